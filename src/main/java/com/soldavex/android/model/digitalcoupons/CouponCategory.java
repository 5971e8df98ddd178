/*
 * Carries one coupon category, a code and a description, readable by Gson under fixed keys and
 * passable between Android components as a Parcelable.
 */
package com.soldavex.android.model.digitalcoupons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponCategory implements Parcelable {

    /**
     * Rebuilds instances through the private Parcel constructor, which must read fields in the
     * same order writeToParcel writes them.
     */
    public static final Creator<CouponCategory> CREATOR = new Creator<CouponCategory>() {
        public final CouponCategory createFromParcel(final Parcel parcel) {
            return new CouponCategory(parcel);
        }

        public final CouponCategory[] newArray(final int size) {
            return new CouponCategory[size];
        }
    };
    /**
     * SerializedName pins the JSON key, so renaming the field leaves the key unchanged.
     */
    @SerializedName("categoryCode")
    private String categoryCode = "";
    @SerializedName("categoryDescription")
    private String categoryDescription = "";

    /**
     * Unlike the setters, this stores its arguments without a null check, so a null argument
     * replaces the empty-string default.
     */
    public CouponCategory(String categoryCode, String categoryDescription) {
        this.categoryCode = categoryCode;
        this.categoryDescription = categoryDescription;
    }

    private CouponCategory(final Parcel in) {
        categoryCode = in.readString();
        categoryDescription = in.readString();
    }

    public String getCategoryDescription() {
        return categoryDescription;
    }

    /**
     * A null argument is ignored and the current value is kept.
     */
    public void setCategoryDescription(String categoryDescription) {
        if(categoryDescription != null) {
            this.categoryDescription = categoryDescription;
        }
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        if(categoryCode != null) {
            this.categoryCode = categoryCode;
        }
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags) {
		// Order must match the Parcel constructor, code first and then description; swapping
		// either side swaps the two values on read.
		out.writeString(categoryCode);
		out.writeString(categoryDescription);
	}
}
