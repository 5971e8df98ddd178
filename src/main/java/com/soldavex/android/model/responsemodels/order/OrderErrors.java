/*
 * Holds one error message and moves it through a Parcel; OrderResponse writes a list of these with
 * writeTypedList and reads it back through this CREATOR.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An error returned by the order service.
 */
public class OrderErrors implements Parcelable {

    private String message;

    public OrderErrors() {
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
    }

    protected OrderErrors(Parcel in) {
        this.message = in.readString();
    }

    /**
     * createTypedArrayList in OrderResponse calls createFromParcel for each element, so this field
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<OrderErrors> CREATOR = new Parcelable.Creator<OrderErrors>() {

        @Override
        public OrderErrors createFromParcel(Parcel source) {
            return new OrderErrors(source);
        }

        @Override
        public OrderErrors[] newArray(int size) {
            return new OrderErrors[size];
        }
    };
}
