/*
 * Immutable cooking-technique record carried between Android components as a Parcelable.
 * writeToParcel writes its five strings and the protected constructor, reached through CREATOR,
 * reads them back in the same order. Recipe nests it with writeParcelable and readParcelable.
 */
package com.soldavex.android.model.recipebox.recipe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CookingTechnique bean
 */
public class CookingTechnique implements Parcelable {

    public final String id;
    public final String cookingTechniqueName;
    public final String firstLevelCategory;
    public final String secondLevelCategory;
    public final String active;

    /**
     * Reads must follow writeToParcel's order exactly; Parcel stores no field names, so swapping
     * two lines would silently put one string into another's field.
     */
    protected CookingTechnique(Parcel in) {
        id = in.readString();
        cookingTechniqueName = in.readString();
        firstLevelCategory = in.readString();
        secondLevelCategory = in.readString();
        active = in.readString();
    }

    public static final Creator<CookingTechnique> CREATOR = new Creator<CookingTechnique>() {
        @Override
        public CookingTechnique createFromParcel(Parcel in) {
            return new CookingTechnique(in);
        }

        @Override
        public CookingTechnique[] newArray(int size) {
            return new CookingTechnique[size];
        }
    };

    @Override
    public String toString() {
        return "CookingTechnique{" +
            "id='" + id + '\'' +
            ", cookingTechniqueName='" + cookingTechniqueName + '\'' +
            ", firstLevelCategory='" + firstLevelCategory + '\'' +
            ", secondLevelCategory='" + secondLevelCategory + '\'' +
            ", active='" + active + '\'' +
            '}';
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cookingTechniqueName);
        dest.writeString(firstLevelCategory);
        dest.writeString(secondLevelCategory);
        dest.writeString(active);
    }
}
