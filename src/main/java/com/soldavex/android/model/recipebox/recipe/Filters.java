/*
 * Immutable recipe filter with id, name, key and an optional active flag, written to and rebuilt
 * from an Android Parcel in one fixed field order.
 */
package com.soldavex.android.model.recipebox.recipe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filters bean
 */
public class Filters implements Parcelable {

    public final String id;
    public final String name;
    public final String filterKey;
    public final Boolean active;

    protected Filters(Parcel in) {
        id = in.readString();
        name = in.readString();
        filterKey = in.readString();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, anything else false; a stored
        // false arrives as 2, which is neither 0 nor 1, so false.
        byte tmpActive = in.readByte();
        active = tmpActive == 0 ? null : tmpActive == 1;
    }

    public static final Creator<Filters> CREATOR = new Creator<Filters>() {
        @Override
        public Filters createFromParcel(Parcel in) {
            return new Filters(in);
        }

        @Override
        public Filters[] newArray(int size) {
            return new Filters[size];
        }
    };

    @Override
    public String toString() {
        return "Filters{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", filterKey='" + filterKey + '\'' +
            ", active=" + active +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(filterKey);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false, so null survives
        // the round trip.
        dest.writeByte((byte) (active == null ? 0 : active ? 1 : 2));
    }
}
