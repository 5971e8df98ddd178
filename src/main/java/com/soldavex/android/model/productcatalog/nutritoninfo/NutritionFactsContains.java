/*
 * Holds the single "contains" entry of a nutrition record and parcels its five fields in a fixed
 * order. NutritionFactsFragment shows its name and value joined by a space.
 */
package com.soldavex.android.model.productcatalog.nutritoninfo;

import android.os.Parcel;
import android.os.Parcelable;

public class NutritionFactsContains implements Parcelable {

    public final String name;
    public final String value;
    public final int position;
    public final String uom;
    public final String percentIntakeValue;

    /**
     * Reads name, value, position, uom and percentIntakeValue in the order writeToParcel writes
     * them. Position is a raw int; the other four are strings that may be null.
     */
    protected NutritionFactsContains(Parcel in) {
        name = in.readString();
        value = in.readString();
        position = in.readInt();
        uom = in.readString();
        percentIntakeValue = in.readString();
    }

    /**
     * The last argument, legalCopy, is stored in percentIntakeValue, since the class has no
     * separate field for it.
     */
    public NutritionFactsContains(String name, String value, int position, String uom, String legalCopy) {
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

    public static final Creator<NutritionFactsContains> CREATOR = new Creator<NutritionFactsContains>() {
        @Override
        public NutritionFactsContains createFromParcel(Parcel in) {
            return new NutritionFactsContains(in);
        }

        @Override
        public NutritionFactsContains[] newArray(int size) {
            return new NutritionFactsContains[size];
        }
    };
}
