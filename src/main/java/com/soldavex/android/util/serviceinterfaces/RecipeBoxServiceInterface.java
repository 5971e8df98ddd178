/*
 * Declares the Retrofit endpoints for a user's recipe box: reading the box and a single folder,
 * adding, removing and moving recipes, and creating, updating or deleting folders. Every write
 * posts the same RecipeFolderRequest type, so which of its fields must be set depends on the
 * endpoint, not on the type.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.requestmodels.recipe.RecipeFolderRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeBoxFolderResponse;
import com.soldavex.android.model.responsemodels.recipe.RecipeBoxResponse;
import com.soldavex.android.model.responsemodels.recipe.RecipeCreateFolderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RecipeBoxServiceInterface{

    @GET("/REST/v2/rest/model/recipe/getbox")
    Call<RecipeBoxResponse> getRecipeCategories();

    @GET("/REST/v2/rest/model/recipe/getfolder")
    Call<RecipeBoxFolderResponse> getRecipeFolders(@Query("folderId") String folderId);

    /**
     * Call<Void> discards any response body, so callers learn the outcome only from the HTTP
     * status.
     */
    @POST("/REST/v2/rest/model/recipe/addrecipe")
    Call<Void> addRecipeToRecipeFolder(@Body RecipeFolderRequest recipeFolderRequest);

    @POST("/REST/v2/rest/model/recipe/deleterecipe")
    Call<Void> deleteRecipeFromRecipeFolder(@Body RecipeFolderRequest recipeFolderRequest);

    @POST("/REST/v2/rest/model/recipe/moverecipe")
    Call<Void> moveRecipeToRecipeFolder(@Body RecipeFolderRequest recipeFolderRequest);

    /**
     * Among the folder writes, only creation returns a parsed body.
     */
    @POST("/REST/v2/rest/model/recipe/folder/createfolder")
    Call<RecipeCreateFolderResponse> createRecipeFolder(@Body RecipeFolderRequest recipeFolderRequest);

    @POST("/REST/v2/rest/model/recipe/folder/updatefolder")
    Call<Void> updateRecipeFolder(@Body RecipeFolderRequest recipeFolderRequest);

    @POST("/REST/v2/rest/model/recipe/folder/deletefolder")
    Call<Void> deleteRecipeFolder(@Body RecipeFolderRequest recipeFolderRequest);

}
