/*
 * Holds the price breakdown of an order as fifteen Total amounts and lets it travel between
 * Android components as a Parcel. Each amount has a plain getter and setter, and nothing here
 * computes one amount from another. A value goes out exactly as it was set and comes back the same
 * way. writeToParcel flattens the fields in a fixed order, and the protected Parcel constructor,
 * which CREATOR calls, reads them back in that same order. Both sides must change together.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceInfo implements Parcelable {

    /**
     * Every field may be null. A null is carried through parceling as null, not replaced by a zero
     * amount.
     */
    private Total total;
    private Total shippingSurcharge;
    private Total finalDeliveryCharge;
    private Total standardShippingCharge;
    private Total itemTotal;
    private Total totalPromoDiscounts;
    private Total subtotal;
    private Total totalExcludingGiftCards;
    private Total fedexShippingCharge;
    private Total totalDiscounts;
    private Total tax;
    private Total finalShippingCharge;
    private Total totalSpecialHandling;
    private Total rawSubtotal;
    private Total totalTierDiscount;

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public Total getShippingSurcharge() {
        return shippingSurcharge;
    }

    public void setShippingSurcharge(Total shippingSurcharge) {
        this.shippingSurcharge = shippingSurcharge;
    }

    public Total getFinalDeliveryCharge() {
        return finalDeliveryCharge;
    }

    public void setFinalDeliveryCharge(Total finalDeliveryCharge) {
        this.finalDeliveryCharge = finalDeliveryCharge;
    }

    public Total getStandardShippingCharge() {
        return standardShippingCharge;
    }

    public void setStandardShippingCharge(Total standardShippingCharge) {
        this.standardShippingCharge = standardShippingCharge;
    }

    public Total getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(Total itemTotal) {
        this.itemTotal = itemTotal;
    }

    public Total getTotalPromoDiscounts() {
        return totalPromoDiscounts;
    }

    public void setTotalPromoDiscounts(Total totalPromoDiscounts) {
        this.totalPromoDiscounts = totalPromoDiscounts;
    }

    public Total getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Total subtotal) {
        this.subtotal = subtotal;
    }

    public Total getTotalExcludingGiftCards() {
        return totalExcludingGiftCards;
    }

    public void setTotalExcludingGiftCards(Total totalExcludingGiftCards) {
        this.totalExcludingGiftCards = totalExcludingGiftCards;
    }

    public Total getFedexShippingCharge() {
        return fedexShippingCharge;
    }

    public void setFedexShippingCharge(Total fedexShippingCharge) {
        this.fedexShippingCharge = fedexShippingCharge;
    }

    public Total getTotalDiscounts() {
        return totalDiscounts;
    }

    public void setTotalDiscounts(Total totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public Total getTax() {
        return tax;
    }

    public void setTax(Total tax) {
        this.tax = tax;
    }

    public Total getFinalShippingCharge() {
        return finalShippingCharge;
    }

    public void setFinalShippingCharge(Total finalShippingCharge) {
        this.finalShippingCharge = finalShippingCharge;
    }

    public Total getTotalSpecialHandling() {
        return totalSpecialHandling;
    }

    public void setTotalSpecialHandling(Total totalSpecialHandling) {
        this.totalSpecialHandling = totalSpecialHandling;
    }

    public Total getRawSubtotal() {
        return rawSubtotal;
    }

    public void setRawSubtotal(Total rawSubtotal) {
        this.rawSubtotal = rawSubtotal;
    }

    public Total getTotalTierDiscount() {
        return totalTierDiscount;
    }

    public void setTotalTierDiscount(Total totalTierDiscount) {
        this.totalTierDiscount = totalTierDiscount;
    }

    /**
     * Returns 0, which says this object's own flattened form holds no special contents such as
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in PriceInfo(Parcel) exactly. All fifteen
     * fields share the type Total, so a reordering or a missing line does not throw. It quietly
     * puts amounts into the wrong fields on the receiving side, for example tax landing in
     * finalShippingCharge.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents, or a null marker
        // when the field is unset, so the reader can rebuild it or return null. The caller's flags
        // are passed on to each nested Total.
        dest.writeParcelable(this.total, flags);
        dest.writeParcelable(this.shippingSurcharge, flags);
        dest.writeParcelable(this.finalDeliveryCharge, flags);
        dest.writeParcelable(this.standardShippingCharge, flags);
        dest.writeParcelable(this.itemTotal, flags);
        dest.writeParcelable(this.totalPromoDiscounts, flags);
        dest.writeParcelable(this.subtotal, flags);
        dest.writeParcelable(this.totalExcludingGiftCards, flags);
        dest.writeParcelable(this.fedexShippingCharge, flags);
        dest.writeParcelable(this.totalDiscounts, flags);
        dest.writeParcelable(this.tax, flags);
        dest.writeParcelable(this.finalShippingCharge, flags);
        dest.writeParcelable(this.totalSpecialHandling, flags);
        dest.writeParcelable(this.rawSubtotal, flags);
        dest.writeParcelable(this.totalTierDiscount, flags);
    }

    /**
     * Leaves every amount null until the setters fill it in.
     */
    public PriceInfo() {
    }

    /**
     * Used only through CREATOR. Each read consumes the next Total written by writeToParcel, so
     * line order here is the field mapping.
     */
    protected PriceInfo(Parcel in) {
        // Total's class loader lets readParcelable resolve the class name stored by
        // writeParcelable.
        this.total = in.readParcelable(Total.class.getClassLoader());
        this.shippingSurcharge = in.readParcelable(Total.class.getClassLoader());
        this.finalDeliveryCharge = in.readParcelable(Total.class.getClassLoader());
        this.standardShippingCharge = in.readParcelable(Total.class.getClassLoader());
        this.itemTotal = in.readParcelable(Total.class.getClassLoader());
        this.totalPromoDiscounts = in.readParcelable(Total.class.getClassLoader());
        this.subtotal = in.readParcelable(Total.class.getClassLoader());
        this.totalExcludingGiftCards = in.readParcelable(Total.class.getClassLoader());
        this.fedexShippingCharge = in.readParcelable(Total.class.getClassLoader());
        this.totalDiscounts = in.readParcelable(Total.class.getClassLoader());
        this.tax = in.readParcelable(Total.class.getClassLoader());
        this.finalShippingCharge = in.readParcelable(Total.class.getClassLoader());
        this.totalSpecialHandling = in.readParcelable(Total.class.getClassLoader());
        this.rawSubtotal = in.readParcelable(Total.class.getClassLoader());
        this.totalTierDiscount = in.readParcelable(Total.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a PriceInfo,
     * including when PriceInfo sits inside another Parcelable.
     */
    public static final Parcelable.Creator<PriceInfo> CREATOR = new Parcelable.Creator<PriceInfo>() {
        @Override
        public PriceInfo createFromParcel(Parcel source) {
            return new PriceInfo(source);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return new PriceInfo[size];
        }
    };
}
