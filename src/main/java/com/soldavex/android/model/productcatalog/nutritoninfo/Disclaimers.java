/*
 * Holds one name/value disclaimer pair and lets it travel through an Android Parcel as two
 * strings.
 */
package com.soldavex.android.model.productcatalog.nutritoninfo;

import android.os.Parcel;
import android.os.Parcelable;

public class Disclaimers implements Parcelable {

    public final String name;
    public final String value;

    /**
     * Reads name first and then value, in the order writeToParcel writes them; swapping either
     * side would exchange the two strings when the object is rebuilt.
     */
    protected Disclaimers(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Disclaimers> CREATOR = new Creator<Disclaimers>() {
        @Override
        public Disclaimers createFromParcel(Parcel in) {
            return new Disclaimers(in);
        }

        @Override
        public Disclaimers[] newArray(int size) {
            return new Disclaimers[size];
        }
    };
}
