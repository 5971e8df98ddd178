/*
 * Declares the Retrofit endpoints for finding recipes: fetching one recipe by id, a quick search,
 * the categories offered to quick search, and an advanced search. These paths sit under v1, while
 * the recipe box endpoints use v2.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.recipebox.Category;
import com.soldavex.android.model.requestmodels.recipe.RecipeQuickSearchRequest;
import com.soldavex.android.model.requestmodels.recipe.RecipeSearchRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeDetailsResponse;
import com.soldavex.android.model.responsemodels.recipe.RecipeQuickSearchResponse;
import com.soldavex.android.model.responsemodels.recipe.RecipeSearchResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RecipeSearchServiceInterface {

    /**
     * Retrofit encodes recipeId into a single path segment, so a "/" inside an id is escaped and
     * does not add a segment.
     */
    @GET("/REST/v1/recipe/getrecipe/{recipeId}")
    Call<RecipeDetailsResponse> getRecipeDetails(@Path("recipeId") String recipeId);

    @POST("/REST/v1/recipe/quickSearchRecipe")
    Call<RecipeQuickSearchResponse> getRecipeQuickSearch(@Body RecipeQuickSearchRequest recipeQuickSearchRequest);

    /**
     * The response is a bare JSON array of categories, not an object that wraps them.
     */
    @GET("/REST/v1/recipe/quickSearchParameters")
    Call<ArrayList<Category>> getRecipeCategories();

    @POST("/REST/v1/search/advanced")
    Call<RecipeSearchResponse> getRecipeSearch(@Body RecipeSearchRequest recipeSearchRequest);
}
