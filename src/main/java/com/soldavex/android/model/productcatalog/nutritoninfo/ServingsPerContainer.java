/*
 * Holds the servings-per-container entry of a nutrition record and parcels its five fields in a
 * fixed order. NutritionFactsFragment formats its value into a string resource and shows the
 * result whenever this object is present, even if the value itself is null.
 */
package com.soldavex.android.model.productcatalog.nutritoninfo;

import android.os.Parcel;
import android.os.Parcelable;

public class ServingsPerContainer implements Parcelable {

    public final String name;
    public final String value;
    public final int position;
    public final String uom;
    public final String percentIntakeValue;

    /**
     * The read order must mirror writeToParcel exactly: string, string, int, string, string;
     * reordering either side corrupts every later field.
     */
    protected ServingsPerContainer(Parcel in) {
        name = in.readString();
        value = in.readString();
        position = in.readInt();
        uom = in.readString();
        percentIntakeValue = in.readString();
    }

    /**
     * The legalCopy argument is stored as percentIntakeValue, since the class has no separate
     * field for it.
     */
    public ServingsPerContainer(String name, String value, int position, String uom, String legalCopy) {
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

    public static final Creator<ServingsPerContainer> CREATOR = new Creator<ServingsPerContainer>() {
        @Override
        public ServingsPerContainer createFromParcel(Parcel in) {
            return new ServingsPerContainer(in);
        }

        @Override
        public ServingsPerContainer[] newArray(int size) {
            return new ServingsPerContainer[size];
        }
    };
}
