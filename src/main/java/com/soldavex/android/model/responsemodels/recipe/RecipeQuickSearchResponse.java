/*
 * Holds quick-search results: a total record count kept as a string, a maximum page count kept as
 * an int, and the list of Recipes.
 */
package com.soldavex.android.model.responsemodels.recipe;

import com.soldavex.android.model.recipebox.searchrecipe.Recipes;

import java.util.ArrayList;

public class RecipeQuickSearchResponse {
    /**
     * Stored as a String, so callers must parse it before using it as a number.
     */
    private String totalNumberOfRecords;
    /**
     * Primitive, so it defaults to 0 until set, while the String and list fields default to null.
     */
    private int maxNumberOfRecipePages;
    private ArrayList<Recipes> recipes;

    public String getTotalNumberOfRecords() {
        return totalNumberOfRecords;
    }

    public void setTotalNumberOfRecords(String totalNumberOfRecords) {
        this.totalNumberOfRecords = totalNumberOfRecords;
    }

    public int getMaxNumberOfRecipePages() {
        return maxNumberOfRecipePages;
    }

    public void setMaxNumberOfRecipePages(int maxNumberOfRecipePages) {
        this.maxNumberOfRecipePages = maxNumberOfRecipePages;
    }

    public ArrayList<Recipes> getRecipes() {
        return recipes;
    }

    public void setRecipes(ArrayList<Recipes> recipes) {
        this.recipes = recipes;
    }
}
