/*
 * Immutable parent recipe category with id, name and a nullable active flag, parcelled so Recipe
 * can carry a list of them through writeTypedList and createTypedArrayList. writeToParcel and the
 * constructor share one field order.
 */
package com.soldavex.android.model.recipebox.recipe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ParentRecipeCategories bean
 */
public class ParentRecipeCategories implements Parcelable {

    public final String id;
    public final String name;
    public final Boolean active;

    protected ParentRecipeCategories(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Inverse of the writeToParcel byte: 0 gives null, 1 gives true, and 2 (a written false)
        // gives false.
        byte tmpActive = in.readByte();
        active = tmpActive == 0 ? null : tmpActive == 1;
    }

    public static final Creator<ParentRecipeCategories> CREATOR = new Creator<ParentRecipeCategories>() {
        @Override
        public ParentRecipeCategories createFromParcel(Parcel in) {
            return new ParentRecipeCategories(in);
        }

        @Override
        public ParentRecipeCategories[] newArray(int size) {
            return new ParentRecipeCategories[size];
        }
    };

    @Override
    public String toString() {
        return "ParentRecipeCategories{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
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
        // Three byte values keep null distinct from false: 0 for null, 1 for true, 2 for false.
        dest.writeByte((byte) (active == null ? 0 : active ? 1 : 2));
    }
}
