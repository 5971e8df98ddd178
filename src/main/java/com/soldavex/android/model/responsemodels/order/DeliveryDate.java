/*
 * Holds one preformatted date string and carries it through a Parcel. With a single field the
 * order cannot go wrong, but any added field must be written and read at the same position.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The delivery date of an order line, as the text to show.
 */
public class DeliveryDate implements Parcelable {

    private String formattedDate;

    public DeliveryDate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a date that was never filled comes back as null.
        dest.writeString(this.formattedDate);
    }

    protected DeliveryDate(Parcel in) {
        this.formattedDate = in.readString();
    }

    public static final Parcelable.Creator<DeliveryDate> CREATOR = new Parcelable.Creator<DeliveryDate>() {

        @Override
        public DeliveryDate createFromParcel(Parcel source) {
            return new DeliveryDate(source);
        }

        @Override
        public DeliveryDate[] newArray(int size) {
            return new DeliveryDate[size];
        }
    };
}
