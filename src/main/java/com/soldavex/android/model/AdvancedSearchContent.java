/*
 * Carries one advanced search result across Android Parcel boundaries: the search term and
 * category value, product and recipe counts with their page limits, and the product, recipe and
 * dimension lists. The constructor reads fields back in the same order writeToParcel writes them,
 * and CREATOR is how the platform rebuilds instances.
 */
package com.soldavex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.recipebox.searchrecipe.Recipes;

import java.util.ArrayList;

public class AdvancedSearchContent implements Parcelable {
    @SuppressWarnings("CanBeFinal")
    public final String searchTerm;
    @SuppressWarnings("CanBeFinal")
    public final String categoryNValue;
    @SuppressWarnings("CanBeFinal")
    public final int      numberOfProducts;
    @SuppressWarnings("CanBeFinal")
    public final int      maxNumberOfProductPages;
    @SuppressWarnings("CanBeFinal")
    public final int      numberOfRecipes;
    @SuppressWarnings("CanBeFinal")
    public final int      maxNumberOfRecipePages;
    @SuppressWarnings("CanBeFinal")
    public final ArrayList<Product> products;
    @SuppressWarnings("CanBeFinal")
    public final ArrayList<Recipes>  recipes;
    @SuppressWarnings("CanBeFinal")
    public final ArrayList<Dimensions> dimensionList;

    /**
     * Reads must follow writeToParcel's order exactly (two strings, four ints, then three typed
     * lists); swapping any pair would shift every later value.
     */
    protected AdvancedSearchContent(final Parcel in) {
        searchTerm = in.readString();
        categoryNValue = in.readString();
        numberOfProducts = in.readInt();
        maxNumberOfProductPages = in.readInt();
        numberOfRecipes = in.readInt();
        maxNumberOfRecipePages = in.readInt();
        // createTypedArrayList rebuilds each element with the element type's CREATOR, and a list
        // written as null comes back null.
        products = in.createTypedArrayList(Product.CREATOR);
        recipes = in.createTypedArrayList(Recipes.CREATOR);
        dimensionList = in.createTypedArrayList(Dimensions.CREATOR);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(searchTerm);
        dest.writeString(categoryNValue);
        dest.writeInt(numberOfProducts);
        dest.writeInt(maxNumberOfProductPages);
        dest.writeInt(numberOfRecipes);
        dest.writeInt(maxNumberOfRecipePages);
        dest.writeTypedList(products);
        dest.writeTypedList(recipes);
        dest.writeTypedList(dimensionList);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field; newArray only allocates, leaving every
     * slot null.
     */
    public static final Creator<AdvancedSearchContent> CREATOR = new Creator<AdvancedSearchContent>() {
        @Override
        public AdvancedSearchContent createFromParcel(final Parcel in) {
            return new AdvancedSearchContent(in);
        }

        @Override
        public AdvancedSearchContent[] newArray(final int size) {
            return new AdvancedSearchContent[size];
        }
    };
}
