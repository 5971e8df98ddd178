package com.soldavex.android.model.responsemodels.recipe;

import com.soldavex.android.model.recipebox.recipe.Recipe;
import java.util.List;

/**
 * The recipes of a recipe box folder.
 */
public class RecipeBoxFolderResponse {

    private List<Recipe> recipes;

    public List<Recipe> getRecipes() {
        return recipes;
    }
}
