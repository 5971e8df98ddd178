/*
 * Carries one recipe search result between Android components through a Parcel: six strings for
 * the feature flag URL, image URL, display name, id, review count and average rating. The getters
 * expose five of them under recipe-prefixed names, while featureFlagURL is read only through the
 * public field or toString. Review count and rating stay strings, so any numeric use must parse
 * them.
 */
package com.soldavex.android.model.recipebox.searchrecipe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  Model object for Recipes
 */

public class Recipes implements Parcelable {
    /**
     * The only constructor reads from a Parcel, so instances come from CREATOR or a subclass. The
     * final fields never change after that; recipesImageUrl can be replaced through its setter.
     */
    public final String featureFlagURL;
    public String recipesImageUrl;
    public final String displayName;
    public final String id;
    public final String numberOfReviews;
    public final String averageRating;

    /**
     * The field order here must match writeToParcel exactly, because a Parcel holds values by
     * position: six strings are written and the same six are read back.
     */
    protected Recipes(Parcel in) {
        featureFlagURL = in.readString();
        recipesImageUrl = in.readString();
        displayName = in.readString();
        id = in.readString();
        numberOfReviews = in.readString();
        averageRating = in.readString();
    }

    public static final Creator<Recipes> CREATOR = new Creator<Recipes>() {
        @Override
        public Recipes createFromParcel(Parcel in) {
            return new Recipes(in);
        }

        @Override
        public Recipes[] newArray(int size) {
            return new Recipes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the current recipesImageUrl, so a value replaced through setRecipesImageUrl is what
     * the receiving side reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(featureFlagURL);
        dest.writeString(recipesImageUrl);
        dest.writeString(displayName);
        dest.writeString(id);
        dest.writeString(numberOfReviews);
        dest.writeString(averageRating);
    }

    public String getRecipesId() {
        return id;
    }

    public String getRecipesDisplayName() {
        return displayName;
    }

    public String getRecipesImageUrl() {
        return recipesImageUrl;
    }

    public void setRecipesImageUrl(String recipesImageUrl) {
        this.recipesImageUrl = recipesImageUrl;
    }

    public String getRecipesNumOfReviews() {
        return numberOfReviews;
    }

    public String getRecipesAverageRating() {
        return averageRating;
    }

    /**
     * Puts a newline before the closing brace, unlike the other model toString methods here.
     */
    @Override
    public String toString() {
        return "Recipes{" +
                "featureFlagURL='" + featureFlagURL + '\'' +
                ", recipesImageUrl='" + recipesImageUrl + '\'' +
                ", displayName='" + displayName + '\'' +
                ", id='" + id + '\'' +
                ", numberOfReviews='" + numberOfReviews + '\'' +
                ", averageRating='" + averageRating + '\'' +
                "\n}";
    }
}
