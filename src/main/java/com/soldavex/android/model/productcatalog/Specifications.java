/*
 * Carries a name and value pair that Android can pass in a Parcel: writeToParcel writes both
 * strings, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.soldavex.android.model.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named specification of a product.
 */
public class Specifications implements Parcelable {

    public String name;

    public String value;

    public Specifications() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in Specifications(Parcel); swapping the two lines
        // would exchange name and value on the receiving side.
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected Specifications(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<Specifications> CREATOR = new Parcelable.Creator<Specifications>() {

        @Override
        public Specifications createFromParcel(Parcel source) {
            return new Specifications(source);
        }

        @Override
        public Specifications[] newArray(int size) {
            return new Specifications[size];
        }
    };
}
