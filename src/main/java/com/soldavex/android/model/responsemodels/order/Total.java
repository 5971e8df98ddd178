/*
 * Holds an order amount both as a double for arithmetic and as display text, and parcels both in
 * the same order.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An amount of an order, as a number and as the text to show.
 */
public class Total implements Parcelable {

    private double amount;

    private String formattedAmount;

    public Total() {
    }

    public double getAmount() {
        return amount;
    }

    public String getFormattedAmount() {
        return formattedAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The double is written first and read back first with readDouble; an amount that was
        // never filled is 0.0, not null, because the field is primitive.
        dest.writeDouble(this.amount);
        dest.writeString(this.formattedAmount);
    }

    protected Total(Parcel in) {
        this.amount = in.readDouble();
        this.formattedAmount = in.readString();
    }

    public static final Parcelable.Creator<Total> CREATOR = new Parcelable.Creator<Total>() {

        @Override
        public Total createFromParcel(Parcel source) {
            return new Total(source);
        }

        @Override
        public Total[] newArray(int size) {
            return new Total[size];
        }
    };
}
