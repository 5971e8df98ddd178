/*
 * Holds the recipe list of a recipe details reply, read through getRecipes; no setter or
 * constructor assigns it.
 */
package com.soldavex.android.model.responsemodels.recipe;

import com.soldavex.android.model.recipebox.recipe.Recipe;
import java.util.List;

/**
 * The recipe details response.
 */
public class RecipeDetailsResponse {

    private List<Recipe> recipes;

    public List<Recipe> getRecipes() {
        return recipes;
    }
}
