/*
 * Handles the result of deleting one recipe from its folder. On success it removes the recipe from
 * the activity's adapter, refreshes the list and toasts the recipe's name. An HTTP error goes to
 * ApiErrorLogger, and a transport failure shows an error dialog unless the activity is finishing.
 */
package com.soldavex.android.activities.recipe;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.model.recipebox.recipe.Recipe;
import com.elvivan.gandalf.ApiErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Provides response callback methods for a request to delete a recipe from a folder.
 */
class RecipeDeleteCallback implements Callback<Void> {
    final MyRecipeBoxRecipeList activity;
    final Recipe recipe;

    RecipeDeleteCallback(MyRecipeBoxRecipeList activity, Recipe recipe) {
        this.activity = activity;
        this.recipe = recipe;
    }

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        if (response.isSuccessful()) {
            // Requires myRecipeListRecyclerAdapter to be non-null, which holds only after a
            // successful folder load.
            activity.myRecipeListRecyclerAdapter.remove(recipe);
            activity.myRecipeListRecyclerAdapter.notifyDataSetChanged();
            Toast.makeText(activity.getApplicationContext(), "Deleted " + recipe.name, Toast.LENGTH_SHORT).show();
        } else {
            ApiErrorLogger.showErrors(activity, response);
        }
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, Throwable t) {
        if (!activity.isFinishing()) {
            ErrorMessageDialog.getNewInstance("Recipe Box Error", "Unable to delete recipe from Recipe Box. Please try again.")
                    .show(activity.getFragmentManager(), MyRecipeBoxRecipeList.TAG);
        }
    }
}
