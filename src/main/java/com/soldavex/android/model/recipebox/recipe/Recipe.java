/*
 * Full recipe record with times, star and review counts, servings, source, nutrition,
 * classification, ingredients, snipes and instructions, carried between Android components as a
 * Parcelable. writeToParcel and the protected constructor process twenty-two fields in one shared
 * order: primitives and strings directly, single nested objects with writeParcelable and
 * readParcelable, and lists with typed-list helpers that use each element type's CREATOR.
 * Ingredients parcels a nested Recipe the same way. Only recipeImageUrl and FolderId are non-final
 * and can be changed after unparceling.
 */
package com.soldavex.android.model.recipebox.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldavex.android.model.productcatalog.Snipe;
import com.soldavex.android.model.productcatalog.nutritoninfo.NutritionFacts;

import java.util.List;

/**
 * Recipe bean
 */
public class Recipe implements Parcelable {

    public final Integer generatedId;
    public final String recipeId;
    public String recipeImageUrl;
    public final String name;
    public final String noOfSelectedStars;
    public final int noOfStars;
    public final String noOfReviews;
    public final int preparationTime;
    public final int totalTime;
    public final String noOfServings;
    public final Source source;
    public final NutritionFacts nutritionFacts;
    public final CookingTechnique cookingTechnique;
    public final MealType mealType;
    public final MainIngredient mainIngredient;
    public final List<ParentRecipeCategories> parentRecipeCategoriesList;
    public final List<Filters> filtersList;
    public final List<Ingredients> ingredients;
    public final List<Snipe> snipes;
    public final List<String> instructions;
    public final NutritionFacts recipeNutritionFactObj;
    public String FolderId;

    protected Recipe(Parcel in) {
        // Presence byte: 0 means generatedId was null and no int follows; 1 means the next int is
        // the id.
        if (in.readByte() == 0) {
            generatedId = null;
        } else {
            generatedId = in.readInt();
        }
        recipeId = in.readString();
        recipeImageUrl = in.readString();
        name = in.readString();
        noOfSelectedStars = in.readString();
        // noOfStars, preparationTime and totalTime are primitive ints, so they need no presence
        // byte and are never null.
        noOfStars = in.readInt();
        noOfReviews = in.readString();
        preparationTime = in.readInt();
        totalTime = in.readInt();
        noOfServings = in.readString();
        // Each nested object is read with its own class loader so Parcel can resolve the class
        // name writeParcelable stored; an object written as null reads back as null.
        source = in.readParcelable(Source.class.getClassLoader());
        nutritionFacts = in.readParcelable(NutritionFacts.class.getClassLoader());
        cookingTechnique = in.readParcelable(CookingTechnique.class.getClassLoader());
        mealType = in.readParcelable(MealType.class.getClassLoader());
        mainIngredient = in.readParcelable(MainIngredient.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so each
        // list field may be null after unparceling.
        parentRecipeCategoriesList = in.createTypedArrayList(ParentRecipeCategories.CREATOR);
        filtersList = in.createTypedArrayList(Filters.CREATOR);
        ingredients = in.createTypedArrayList(Ingredients.CREATOR);
        snipes = in.createTypedArrayList(Snipe.CREATOR);
        instructions = in.createStringArrayList();
        // FolderId comes before recipeNutritionFactObj here and in writeToParcel, the reverse of
        // the field declarations; both methods must keep this order.
        FolderId = in.readString();
        recipeNutritionFactObj = in.readParcelable(NutritionFacts.class.getClassLoader());
    }

    public static final Creator<Recipe> CREATOR = new Creator<Recipe>() {
        @Override
        public Recipe createFromParcel(Parcel in) {
            return new Recipe(in);
        }

        @Override
        public Recipe[] newArray(int size) {
            return new Recipe[size];
        }
    };

    /**
     * Debug text covering every field except recipeNutritionFactObj.
     */
    @Override
    public String toString() {
        return "Recipe{" +
            "generatedId=" + generatedId +
            ", recipeId='" + recipeId + '\'' +
            ", recipeImageUrl='" + recipeImageUrl + '\'' +
            ", name='" + name + '\'' +
            ", noOfSelectedStars='" + noOfSelectedStars + '\'' +
            ", noOfStars=" + noOfStars +
            ", noOfReviews='" + noOfReviews + '\'' +
            ", preparationTime=" + preparationTime +
            ", totalTime=" + totalTime +
            ", noOfServings='" + noOfServings + '\'' +
            ", source=" + source +
            ", nutritionFacts='" + nutritionFacts + '\'' +
            ", cookingTechnique=" + cookingTechnique +
            ", mealType=" + mealType +
            ", mainIngredient=" + mainIngredient +
            ", parentRecipeCategoriesList=" + parentRecipeCategoriesList +
            ", filtersList=" + filtersList +
            ", ingredients=" + ingredients +
            ", snipes=" + snipes +
            ", instructions=" + instructions +
            ", FolderId='" + FolderId + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write exactly the sequence the Parcel constructor reads; a new field has to go in at
     * the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (generatedId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(generatedId);
        }
        dest.writeString(recipeId);
        dest.writeString(recipeImageUrl);
        dest.writeString(name);
        dest.writeString(noOfSelectedStars);
        dest.writeInt(noOfStars);
        dest.writeString(noOfReviews);
        dest.writeInt(preparationTime);
        dest.writeInt(totalTime);
        dest.writeString(noOfServings);
        dest.writeParcelable(source, flags);
        dest.writeParcelable(nutritionFacts, flags);
        dest.writeParcelable(cookingTechnique, flags);
        dest.writeParcelable(mealType, flags);
        dest.writeParcelable(mainIngredient, flags);
        // writeTypedList writes the size and then each element through its own writeToParcel, so
        // elements must match the CREATOR used when reading.
        dest.writeTypedList(parentRecipeCategoriesList);
        dest.writeTypedList(filtersList);
        dest.writeTypedList(ingredients);
        dest.writeTypedList(snipes);
        dest.writeStringList(instructions);
        dest.writeString(FolderId);
        dest.writeParcelable(recipeNutritionFactObj, flags);
    }
}
