/*
 * Two-level holder: the response wraps a RecipesEntity, which holds the list of recipe folders, so
 * callers reach the folders via getRecipes().getFolders().
 */
package com.soldavex.android.model.responsemodels.recipe;

import com.soldavex.android.model.recipebox.RecipeFolder;

import java.util.List;

public class RecipeBoxResponse {
    private RecipesEntity recipes;

    public RecipesEntity getRecipes() {
        return recipes;
    }

    public void setRecipes(RecipesEntity recipes) {
        this.recipes = recipes;
    }

    /**
     * Static, so it can be created without an outer instance.
     */
    public static class RecipesEntity {
        private List<RecipeFolder> folders;

        public List<RecipeFolder> getFolders() {
            return folders;
        }

        public void setFolders(List<RecipeFolder> folders) {
            this.folders = folders;
        }
    }
}
