/*
 * Holds a quantity threshold with its price text and flattens both into a Parcel; CREATOR reads
 * them back in the same order.
 */
package com.soldavex.android.model.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A price that applies from a quantity on.
 */
public class TieredPricing implements Parcelable {

    /**
     * The no-argument constructor leaves this at 0 and price at null.
     */
    private int quantity;

    private String price;

    public TieredPricing() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and the string second, and TieredPricing(Parcel) must read in this
        // order, or the int would be read from the string data.
        dest.writeInt(this.quantity);
        dest.writeString(this.price);
    }

    protected TieredPricing(Parcel in) {
        this.quantity = in.readInt();
        this.price = in.readString();
    }

    public static final Parcelable.Creator<TieredPricing> CREATOR = new Parcelable.Creator<TieredPricing>() {

        @Override
        public TieredPricing createFromParcel(Parcel source) {
            return new TieredPricing(source);
        }

        @Override
        public TieredPricing[] newArray(int size) {
            return new TieredPricing[size];
        }
    };
}
