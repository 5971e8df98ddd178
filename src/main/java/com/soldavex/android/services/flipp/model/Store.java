/*
 * Holds one store's location, contact details and daily opening and closing strings as final
 * public fields, and lets Android copy the object across a Parcel. writeToParcel writes each field
 * in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same sequence. The two must stay in step, field for field and type for type.
 */
package com.soldavex.android.services.flipp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Store implements Parcelable {
    public final int id;
    public final String address;
    public final String city;
    /**
     * Coordinates are the only non-string fields besides id, so they use writeDouble and
     * readDouble; mixing these up with the string calls would corrupt every later field.
     */
    public final double latitude;
    public final double longitude;
    public final String merchant_store_code;
    public final String name;
    public final String phone_number;
    public final String postal_code;
    public final String province;
    /**
     * Hours are kept as raw strings with no parsing here, so whatever format they arrive in is
     * carried through unchanged.
     */
    public final String sat_close;
    public final String sat_open;
    public final String sun_close;
    public final String sun_open;
    public final String mon_close;
    public final String mon_open;
    public final String tue_close;
    public final String tue_open;
    public final String wed_close;
    public final String wed_open;
    public final String thu_close;
    public final String thu_open;
    public final String fri_close;
    public final String fri_open;

    /**
     * Parcel carries no field names, so each read takes the next value written. Reordering, adding
     * or dropping a field on one side shifts every later value; for example, swapping the
     * sat_close and sat_open reads puts the closing string into sat_open.
     */
    protected Store(Parcel in) {
        id = in.readInt();
        address = in.readString();
        city = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        merchant_store_code = in.readString();
        name = in.readString();
        phone_number = in.readString();
        postal_code = in.readString();
        province = in.readString();
        // Days run Saturday first, with the closing string before the opening string, matching
        // writeToParcel.
        sat_close = in.readString();
        sat_open = in.readString();
        sun_close = in.readString();
        sun_open = in.readString();
        mon_close = in.readString();
        mon_open = in.readString();
        tue_close = in.readString();
        tue_open = in.readString();
        wed_close = in.readString();
        wed_open = in.readString();
        thu_close = in.readString();
        thu_open = in.readString();
        fri_close = in.readString();
        fri_open = in.readString();
    }

    /**
     * flags is not used, so the output depends only on the field values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(merchant_store_code);
        dest.writeString(name);
        dest.writeString(phone_number);
        dest.writeString(postal_code);
        dest.writeString(province);
        dest.writeString(sat_close);
        dest.writeString(sat_open);
        dest.writeString(sun_close);
        dest.writeString(sun_open);
        dest.writeString(mon_close);
        dest.writeString(mon_open);
        dest.writeString(tue_close);
        dest.writeString(tue_open);
        dest.writeString(wed_close);
        dest.writeString(wed_open);
        dest.writeString(thu_close);
        dest.writeString(thu_open);
        dest.writeString(fri_close);
        dest.writeString(fri_open);
    }

    /**
     * Zero says the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild Store instances, so it must stay
     * public and static.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };
}
