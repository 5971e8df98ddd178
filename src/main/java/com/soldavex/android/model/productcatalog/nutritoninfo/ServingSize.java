/*
 * Holds the serving-size entry of a nutrition record and parcels its five fields in a fixed order.
 * NutritionFactsFragment displays only its value, and hides the serving-size row when the value is
 * null or empty.
 */
package com.soldavex.android.model.productcatalog.nutritoninfo;

import android.os.Parcel;
import android.os.Parcelable;

public class ServingSize implements Parcelable {

    public final String name;
    public final String value;
    public final int position;
    public final String uom;
    public final String percentIntakeValue;

    /**
     * The read order must mirror writeToParcel exactly: string, string, int, string, string; any
     * mismatch shifts every later field.
     */
    protected ServingSize(Parcel in) {
        name = in.readString();
        value = in.readString();
        position = in.readInt();
        uom = in.readString();
        percentIntakeValue = in.readString();
    }

    /**
     * The legalCopy argument is stored as percentIntakeValue.
     */
    public ServingSize(String name, String value, int position, String uom, String legalCopy) {
        this.name = name;
        this.value = value;
        this.position = position;
        this.uom = uom;
        this.percentIntakeValue = legalCopy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeInt(position);
        dest.writeString(uom);
        dest.writeString(percentIntakeValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServingSize> CREATOR = new Creator<ServingSize>() {
        @Override
        public ServingSize createFromParcel(Parcel in) {
            return new ServingSize(in);
        }

        @Override
        public ServingSize[] newArray(int size) {
            return new ServingSize[size];
        }
    };
}
