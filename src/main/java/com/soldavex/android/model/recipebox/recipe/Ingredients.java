/*
 * Recipe ingredient carried as a Parcelable, optionally holding its parent Recipe, and convertible
 * into a ShoppingItem in two ways. writeToParcel and the protected constructor move eleven fields
 * in one shared order, using a presence byte for each nullable Integer and a tri-state byte for
 * active. toShoppingItem and toStageShoppingItem differ only in how they pick the item type and in
 * their seventh argument; both pass description, UPCCode, UPCQty and recipeId.
 */
package com.soldavex.android.model.recipebox.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import java.util.ArrayList;

/**
 * Ingredients bean
 */
public class Ingredients implements Parcelable {

    public final Integer generatedId;
    public final String Id;
    public final String name;
    public final String description;
    public final String UPCCode;
    public final Boolean active;
    public final Integer UPCQty;
    public final Recipe recipe;
    /**
     * The only non-final field, so recipeId can be changed after unparceling and before conversion
     * to a ShoppingItem.
     */
    public String recipeId;
    public final String folderId;
    public final String recipeName;

    protected Ingredients(Parcel in) {
        // A 0 byte marks a null generatedId with no int following; any other byte means an int
        // comes next, matching writeToParcel's 0/1 flag.
        if (in.readByte() == 0) {
            generatedId = null;
        } else {
            generatedId = in.readInt();
        }
        Id = in.readString();
        name = in.readString();
        description = in.readString();
        UPCCode = in.readString();
        byte tmpActive = in.readByte();
        active = tmpActive == 0 ? null : tmpActive == 1;
        if (in.readByte() == 0) {
            UPCQty = null;
        } else {
            UPCQty = in.readInt();
        }
        // A recipe written as null reads back as null; the Recipe class loader lets Parcel resolve
        // the class name writeParcelable stored.
        recipe = in.readParcelable(Recipe.class.getClassLoader());
        recipeId = in.readString();
        folderId = in.readString();
        recipeName=in.readString();
    }

    public static final Creator<Ingredients> CREATOR = new Creator<Ingredients>() {
        @Override
        public Ingredients createFromParcel(Parcel in) {
            return new Ingredients(in);
        }

        @Override
        public Ingredients[] newArray(int size) {
            return new Ingredients[size];
        }
    };

    @Override
    public String toString() {
        return "Ingredients{" +
            "Id='" + Id + '\'' +
            ", name='" + name + '\'' +
            ", description='" + description + '\'' +
            ", UPCCode='" + UPCCode + '\'' +
            ", active=" + active +
            '}';
    }

    public ShoppingItem toShoppingItem() {
        String itemType;

        // The item type is "sku" only when SessionManager.isLoggedIn is true and the UPC is
        // non-empty; a logged-out user with UPC "012", or any user with a null or empty UPC, gets
        // "unknownItem".
        if (SessionManager.isLoggedIn && UPCCode != null && !UPCCode.isEmpty()) {
            itemType = "sku";
        } else {
            itemType = "unknownItem";
        }

        return new ShoppingItem(
            description,
            itemType,
            UPCCode,
            null,
            UPCQty,
            "",
            "",
            null,
            null,
            null,
            recipeId,
            false,
            false,
            new ArrayList()
        );
    }

    public ShoppingItem toStageShoppingItem() {
        String itemType;

        // Unlike toShoppingItem, login state is ignored: any non-empty UPC yields "recipe", and
        // the seventh argument is null instead of an empty string.
        if (UPCCode != null && !UPCCode.isEmpty()) {
            itemType = "recipe";
        } else {
            itemType = "unknownItem";
        }

        return new ShoppingItem(
                description,
                itemType,
                UPCCode,
                null,
                UPCQty,
                "",
                null,
                null,
                null,
                null,
                recipeId,
                false,
                false,
                new ArrayList()
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (generatedId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(generatedId);
        }
        dest.writeString(Id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(UPCCode);
        dest.writeByte((byte) (active == null ? 0 : active ? 1 : 2));
        if (UPCQty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(UPCQty);
        }
        dest.writeParcelable(recipe, flags);
        dest.writeString(recipeId);
        dest.writeString(folderId);
        dest.writeString(recipeName);
    }
}
