/*
 * Groups a product's nutrition data: three lists of NutritionElement rows, a disclaimer list, and
 * optional serving-size, servings-per-container and contains entries. The whole record is
 * parcelled so that NutritionFactsFragment can receive it through its argument Bundle. The Parcel
 * constructor and writeToParcel must keep the same field order: the four lists first, then the
 * three single objects.
 */
package com.soldavex.android.model.productcatalog.nutritoninfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class NutritionFacts implements Parcelable {

    public final List<NutritionElement> calories;
    public final List<NutritionElement> otherMinerals;
    public final List<NutritionElement> vitamins;
    public final List<Disclaimers> disclaimers;

    /**
     * These three fields are non-final and may be null; the fragment checks each one before using
     * it.
     */
    public ServingSize servingSize;
    public ServingsPerContainer servingSizeContainer;
    public NutritionFactsContains contains;

    protected NutritionFacts(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so after unparcelling
        // any of the four lists can be null if null went in.
        calories = in.createTypedArrayList(NutritionElement.CREATOR);
        otherMinerals = in.createTypedArrayList(NutritionElement.CREATOR);
        vitamins = in.createTypedArrayList(NutritionElement.CREATOR);
        disclaimers = in.createTypedArrayList(Disclaimers.CREATOR);
        // Each single object is read with its own class's loader, and a null written by
        // writeParcelable reads back as null.
        servingSize = in.readParcelable(ServingSize.class.getClassLoader());
        servingSizeContainer = in.readParcelable(ServingsPerContainer.class.getClassLoader());
        contains = in.readParcelable(NutritionFactsContains.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(calories);
        dest.writeTypedList(otherMinerals);
        dest.writeTypedList(vitamins);
        dest.writeTypedList(disclaimers);
        dest.writeParcelable(servingSize, flags);
        dest.writeParcelable(servingSizeContainer, flags);
        dest.writeParcelable(contains, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NutritionFacts> CREATOR = new Creator<NutritionFacts>() {
        @Override
        public NutritionFacts createFromParcel(Parcel in) {
            return new NutritionFacts(in);
        }

        @Override
        public NutritionFacts[] newArray(int size) {
            return new NutritionFacts[size];
        }
    };

    /**
     * Produces an empty record: all four lists are immutable empty lists, and the three single
     * objects are null.
     */
    public NutritionFacts() {
        this.calories = Collections.emptyList();
        this.otherMinerals = Collections.emptyList();
        this.vitamins = Collections.emptyList();
        disclaimers = Collections.emptyList();
        servingSize = null;
        servingSizeContainer = null;
        contains = null;
    }

    /**
     * Stores the three supplied lists as given, without copying them. disclaimers becomes an
     * immutable empty list, while servingSize, servingSizeContainer and contains keep their
     * default null.
     */
    public NutritionFacts(final List<NutritionElement> calories,
                          final List<NutritionElement> otherMinerals,
                          final List<NutritionElement> vitamins) {
        this.calories = calories;
        this.otherMinerals = otherMinerals;
        this.vitamins = vitamins;
        disclaimers = Collections.emptyList();
    }
}
