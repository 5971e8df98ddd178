/*
 * Immutable meal-type record of id, name and a string active value, moved between Android
 * components as a Parcelable and nested inside Recipe.
 */
package com.soldavex.android.model.recipebox.recipe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MealType bean
 */
public class MealType implements Parcelable {

    public final String id;
    public final String name;
    public final String mealTypeActive;

    /**
     * Field order here must mirror writeToParcel, because Parcel reads values by position, not by
     * name.
     */
    protected MealType(Parcel in) {
        id = in.readString();
        name = in.readString();
        mealTypeActive = in.readString();
    }

    /**
     * Parcel.readParcelable uses this to rebuild single MealType objects, and newArray supplies
     * arrays of them.
     */
    public static final Creator<MealType> CREATOR = new Creator<MealType>() {
        @Override
        public MealType createFromParcel(Parcel in) {
            return new MealType(in);
        }

        @Override
        public MealType[] newArray(int size) {
            return new MealType[size];
        }
    };

    @Override
    public String toString() {
        return "MealType{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", mealTypeActive='" + mealTypeActive + '\'' +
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
        dest.writeString(mealTypeActive);
    }
}
