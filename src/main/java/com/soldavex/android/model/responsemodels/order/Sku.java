/*
 * Holds a size label, a store id and nullable list and sale prices, and parcels them in one fixed
 * order. The prices are boxed Doubles, so they go through writeValue and readValue, which keep a
 * null price as null instead of turning it into 0.0.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SKU of an ordered product, with its prices and the store it is picked up from.
 */
public class Sku implements Parcelable {

    private String customerFriendlySize;

    private String storeId;

    private Double listPrice;

    private Double salePrice;

    public Sku() {
    }

    public String getCustomerFriendlySize() {
        return customerFriendlySize;
    }

    public String getStoreId() {
        return storeId;
    }

    public Double getListPrice() {
        return listPrice;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerFriendlySize);
        dest.writeString(this.storeId);
        dest.writeValue(this.listPrice);
        dest.writeValue(this.salePrice);
    }

    protected Sku(Parcel in) {
        this.customerFriendlySize = in.readString();
        this.storeId = in.readString();
        // readValue returns Object, so the cast to Double is needed; it matches the writeValue of
        // a Double or null above.
        this.listPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.salePrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<Sku> CREATOR = new Parcelable.Creator<Sku>() {

        @Override
        public Sku createFromParcel(Parcel source) {
            return new Sku(source);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };
}
