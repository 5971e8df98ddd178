/*
 * Carries one digital coupon's data in three ways: Gson parses it from JSON, it moves between
 * Android components as a Parcelable, and toShoppingItem turns it into a ShoppingItem for the
 * shopping list. Both constructors start every String at "" and the category list empty. The
 * String and list setters ignore null, so values set through them stay non-null. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order. A couponID of 0 is read by
 * isEmpty as "no coupon".
 */
package com.soldavex.android.model.digitalcoupons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingItemConvertible;

import java.util.ArrayList;
import java.util.List;

public class Coupon implements Parcelable, ShoppingItemConvertible {

    @SerializedName(value="savingsDescription")
    private String savingsDescription;

    @SerializedName(value="redemptionDescription")
    private String redemptionDescription;

    @SerializedName(value="couponDescription")
    private String couponDescription;

    @SerializedName(value="bubbleCallOut")
    private String bubbleCallOut;

    @SerializedName(value="couponStartDate")
    private String couponStartDate;

    @SerializedName(value="couponExpirationDate")
    private String couponExpirationDate;

    @SerializedName(value="couponDisplayType")
    private String couponDisplayType;

    @SerializedName(value="categoryList")
    private List<CouponCategory> categoryList;

    @SerializedName(value="couponType")
    private String couponType;

    @SerializedName(value="couponLogo")
    private String couponLogo;

    @SerializedName(value="termsAndConditions")
    private String termsAndConditions;

    @SerializedName(value="imageUrl")
    private String imageUrl;

    /**
     * Zero is both the default and the value isEmpty checks for, so a JSON object without couponID
     * produces an empty coupon.
     */
    @SerializedName(value="couponID")
    private int couponID = 0;

    @SerializedName(value="faceValue")
    private double faceValue;

    @SerializedName(value="rewardLimit")
    private int rewardLimit;

    @SerializedName(value="displaySequence")
    private int displaySequence;

    @SerializedName(value="totalClipCount")
    private int totalClipCount;

    @SerializedName(value="yellowCouponSwitch")
    private boolean yellowCouponSwitch;

    @SerializedName(value="socialSharingSwitch")
    private boolean socialSharingSwitch;

    @SerializedName(value="couponGroupId")
    private int couponGroupId;

    /**
     * Unlike isChecked, this flag is mapped from JSON and written to the Parcel, so it survives
     * both routes.
     */
    @SerializedName(value="btnSelected")
    private boolean btnSelected;

    /**
     * Has no SerializedName and is not written by writeToParcel, so a coupon rebuilt from a Parcel
     * always starts unchecked.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isBtnSelected() {
        return btnSelected;
    }

    public void setBtnSelected(boolean btnSelected) {
        this.btnSelected = btnSelected;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so fields absent from the JSON keep
     * these empty defaults instead of null.
     */
    public Coupon(){
        savingsDescription = "";
        redemptionDescription = "";
        couponDescription = "";
        bubbleCallOut = "";
        couponStartDate = "";
        couponExpirationDate = "";
        couponDisplayType = "";
        categoryList = new ArrayList<>();
        couponType = "";
        couponLogo = "";
        termsAndConditions = "";
        imageUrl = "";
    }

    /**
     * Parcel reads are positional: each read must match the type and position of the matching
     * write in writeToParcel. Inserting, removing or swapping one read shifts every later value
     * and corrupts the coupon. The defaults above are all replaced by the values read below.
     */
    private Coupon (Parcel in) {
        savingsDescription = "";
        redemptionDescription = "";
        couponDescription = "";
        bubbleCallOut = "";
        couponStartDate = "";
        couponExpirationDate = "";
        couponDisplayType = "";
        categoryList = new ArrayList<>();
        couponType = "";
        couponLogo = "";
        termsAndConditions = "";
        imageUrl = "";

        couponID = in.readInt();
        savingsDescription = in.readString();
        redemptionDescription = in.readString();
        couponDescription = in.readString();
        faceValue = in.readDouble();
        bubbleCallOut = in.readString();
        rewardLimit = in.readInt();
        couponStartDate = in.readString();
        couponExpirationDate = in.readString();
        couponDisplayType = in.readString();
        // readList appends into the list it is given, so a fresh list is made first.
        // CouponCategory's class loader is passed so the parceled elements can be rebuilt as that
        // type.
        categoryList = new ArrayList<>();
        in.readList(categoryList, CouponCategory.class.getClassLoader());
        displaySequence = in.readInt();
        couponType = in.readString();
        couponLogo = in.readString();
        totalClipCount = in.readInt();
        // Booleans travel as one byte; writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        yellowCouponSwitch = in.readByte() != 0;
        socialSharingSwitch = in.readByte() != 0;
        termsAndConditions = in.readString();
        couponGroupId = in.readInt();
        imageUrl = in.readString();
        btnSelected = in.readByte() != 0;
    }

    /* Mark: getters and setters */

    public int getCouponID() {
        return couponID;
    }

    public void setCouponID(int couponID) {
        this.couponID = couponID;
    }

    public int getCouponGroupId() {
        return couponGroupId;
    }

    public void setCouponGroupId(int couponGroupId) {
        this.couponGroupId = couponGroupId;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    /**
     * Like the other String setters, a null argument is ignored and the earlier value, initially
     * "", is kept.
     */
    public void setTermsAndConditions(String termsAndConditions) {
        if (termsAndConditions != null)
            this.termsAndConditions = termsAndConditions;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        if (imageUrl != null)
            this.imageUrl = imageUrl;
    }

    public boolean isSocialSharingSwitch() {
        return socialSharingSwitch;
    }

    public void setSocialSharingSwitch(boolean socialSharingSwitch) {
        this.socialSharingSwitch = socialSharingSwitch;
    }

    public boolean isYellowCouponSwitch() {
        return yellowCouponSwitch;
    }

    public void setYellowCouponSwitch(boolean yellowCouponSwitch) {
        this.yellowCouponSwitch = yellowCouponSwitch;
    }

    public String getCouponLogo() {
        return couponLogo;
    }

    public void setCouponLogo(String couponLogo) {
        if(couponLogo != null)
            this.couponLogo = couponLogo;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        if(couponType != null)
            this.couponType = couponType;
    }

    public int getTotalClipCount() {
        return totalClipCount;
    }

    public void setTotalClipCount(int totalClipCount) {
        this.totalClipCount = totalClipCount;
    }

    public int getDisplaySequence() {
        return displaySequence;
    }

    public void setDisplaySequence(int displaySequence) {
        this.displaySequence = displaySequence;
    }

    /**
     * Returns the held list itself, not a copy, so a caller who changes it changes this coupon.
     */
    public List<CouponCategory> getCategoryList() {
        return categoryList;
    }

    /**
     * Stores the caller's list reference directly; later changes to that list show up here. Null
     * is ignored.
     */
    public void setCategoryList(List<CouponCategory> categoryList) {
        if(categoryList != null)
            this.categoryList = categoryList;
    }

    public String getCouponDisplayType() {
        return couponDisplayType;
    }

    public void setCouponDisplayType(String couponDisplayType) {
        if(couponDisplayType != null)
            this.couponDisplayType = couponDisplayType;
    }

    public String getCouponExpirationDate() {
        return couponExpirationDate;
    }

    public void setCouponExpirationDate(String couponExpirationDate) {
        if(couponExpirationDate != null)
            this.couponExpirationDate = couponExpirationDate;
    }

    public String getCouponStartDate() {
        return couponStartDate;
    }

    public void setCouponStartDate(String couponStartDate) {
        if(couponStartDate != null)
            this.couponStartDate = couponStartDate;
    }

    public int getRewardLimit() {
        return rewardLimit;
    }

    public void setRewardLimit(int rewardLimit) {
        this.rewardLimit = rewardLimit;
    }

    public String getBubbleCallOut() {
        return bubbleCallOut;
    }

    public void setBubbleCallOut(String bubbleCallOut) {
        if(bubbleCallOut != null)
            this.bubbleCallOut = bubbleCallOut;
    }

    public double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        if(couponDescription != null)
            this.couponDescription = couponDescription;
    }

    public String getRedemptionDescription() {
        return redemptionDescription;
    }

    public void setRedemptionDescription(String redemptionDescription) {
        if(redemptionDescription != null)
            this.redemptionDescription = redemptionDescription;
    }

    public String getSavingsDescription() {
        return savingsDescription;
    }

    public void setSavingsDescription(String savingsDescription) {
        if(savingsDescription != null)
            this.savingsDescription = savingsDescription;
    }

    /**
     * Lists every parceled field except btnSelected; isChecked is also left out.
     */
    @Override
    public String toString() {
        return "Coupon{" +
                "couponID=" + couponID +
                ", savingsDescription='" + savingsDescription + '\'' +
                ", redemptionDescription='" + redemptionDescription + '\'' +
                ", couponDescription='" + couponDescription + '\'' +
                ", faceValue=" + faceValue +
                ", bubbleCallOut='" + bubbleCallOut + '\'' +
                ", rewardLimit=" + rewardLimit +
                ", couponStartDate='" + couponStartDate + '\'' +
                ", couponExpirationDate='" + couponExpirationDate + '\'' +
                ", couponDisplayType='" + couponDisplayType + '\'' +
                ", categoryList=" + categoryList +
                ", displaySequence=" + displaySequence +
                ", couponType='" + couponType + '\'' +
                ", couponLogo='" + couponLogo + '\'' +
                ", totalClipCount=" + totalClipCount +
                ", yellowCouponSwitch=" + yellowCouponSwitch +
                ", socialSharingSwitch=" + socialSharingSwitch +
                ", termsAndConditions='" + termsAndConditions + '\'' +
                ", couponGroupId=" + couponGroupId +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    /* Mark: implement Parcelable methods */
    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors.
        return 0;
    }

    /**
     * Write order is the contract read back by the Parcel constructor: when a field is added, it
     * must go in the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(couponID);
        dest.writeString(savingsDescription);
        dest.writeString(redemptionDescription);
        dest.writeString(couponDescription);
        dest.writeDouble(faceValue);
        dest.writeString(bubbleCallOut);
        dest.writeInt(rewardLimit);
        dest.writeString(couponStartDate);
        dest.writeString(couponExpirationDate);
        dest.writeString(couponDisplayType);
        // writeList writes each CouponCategory element, so the elements must be of a type Parcel
        // can write.
        dest.writeList(categoryList);
        dest.writeInt(displaySequence);
        dest.writeString(couponType);
        dest.writeString(couponLogo);
        dest.writeInt(totalClipCount);
        // Booleans are stored as a byte of 1 or 0 because the constructor reads them back with
        // readByte.
        dest.writeByte((byte) (yellowCouponSwitch ? 1 : 0));
        dest.writeByte((byte) (socialSharingSwitch ? 1 : 0));
        dest.writeString(termsAndConditions);
        dest.writeInt(couponGroupId);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (btnSelected ? 1 : 0));

    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds a Coupon from a Parcel.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {

        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    @Override
    public ShoppingItem toShoppingItem() {
        // Maps the coupon onto a new ShoppingItem. It uses the description and imageUrl, turns the
        // numeric id into text (1234 becomes "1234"), and passes the start date unchanged. The
        // expiration date gets a midnight time suffix, so "X" becomes "X 00:00:00.0". An empty
        // expiration gives " 00:00:00.0", and a null one gives "null 00:00:00.0". A new empty list
        // is created on each call.
        return new ShoppingItem(couponDescription, "unknownItem", String.valueOf(couponID), null, 1, "", null, null, imageUrl, null, null, couponStartDate, couponExpirationDate + " 00:00:00.0", false, false, new ArrayList());
    }

    public boolean isEmpty() {
        // True only when couponID is 0, whatever the other fields hold. A coupon with a
        // description but no id still counts as empty.
        return couponID == 0;
    }
}
