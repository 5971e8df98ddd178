/*
 * Carries one nutrient row and parcels it field by field: name, value, display position, unit,
 * intake percentage and a bold flag. The last two are non-final because NutritionFactsFragment
 * rewrites them on each element before the row is rendered.
 */
package com.soldavex.android.model.productcatalog.nutritoninfo;

import android.os.Parcel;
import android.os.Parcelable;

public class NutritionElement implements Parcelable {


    public final String name;
    public final String value;
    public final int position;
    public final String uom;
    /**
     * The fragment sets this to an empty string for nutrients whose percentage is hidden, such as
     * sugars or protein.
     */
    public String percentIntakeValue;
    public boolean bold;

    public NutritionElement(Parcel in) {
        name = in.readString();
        value = in.readString();
        position = in.readInt();
        uom = in.readString();
        percentIntakeValue = in.readString();
        // The boolean is carried as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        bold = in.readByte() != 0;
    }

    public NutritionElement(String name, String value, int position, String uom, String percentIntakeValue) {
        this.name = name;
        this.value = value;
        this.position = position;
        this.uom = uom;
        this.percentIntakeValue = percentIntakeValue;
        // Elements built directly start unbolded; the fragment's mineral preprocessing may set the
        // flag later.
        bold = false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeInt(position);
        dest.writeString(uom);
        dest.writeString(percentIntakeValue);
        dest.writeByte((byte) (bold ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NutritionElement> CREATOR = new Creator<NutritionElement>() {
        @Override
        public NutritionElement createFromParcel(Parcel in) {
            return new NutritionElement(in);
        }

        @Override
        public NutritionElement[] newArray(int size) {
            return new NutritionElement[size];
        }
    };
}
