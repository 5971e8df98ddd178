/*
 * Immutable main-ingredient record with id, name and a string active value, passed as an Android
 * Parcelable; Recipe nests it through writeParcelable and readParcelable.
 */
package com.soldavex.android.model.recipebox.recipe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MainIngredient bean
 */
public class MainIngredient implements Parcelable {

    public final String id;
    public final String name;
    public final String active;

    /**
     * Reads id, name and active in the order writeToParcel writes them; readString returns null
     * where null was written, so null fields survive the round trip.
     */
    protected MainIngredient(Parcel in) {
        id = in.readString();
        name = in.readString();
        active = in.readString();
    }

    public static final Creator<MainIngredient> CREATOR = new Creator<MainIngredient>() {
        @Override
        public MainIngredient createFromParcel(Parcel in) {
            return new MainIngredient(in);
        }

        @Override
        public MainIngredient[] newArray(int size) {
            return new MainIngredient[size];
        }
    };

    @Override
    public String toString() {
        return "MainIngredient{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", active='" + active + '\'' +
            '}';
    }

    /**
     * Zero: the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(active);
    }
}
