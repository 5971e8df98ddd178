/*
 * Sends a request to delete one recipe folder of the signed-in profile and reports any problem on
 * the given activity. The request carries the folder id and the profile id held in
 * SessionManager.profileDetailObj, so that profile must be loaded before the call. Retrofit runs
 * the call asynchronously, so the method returns before any answer arrives.
 */
package com.soldavex.android.services;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.requestmodels.recipe.RecipeFolderRequest;
import com.soldavex.android.util.serviceinterfaces.RecipeBoxServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recipe box folder calls made from the recipe box screen.
 */
public class RecipeBoxService {

    /** Deletes the folder on the server; a rejected call shows the API's errors on the activity. */
    public void callDeleteFolder(final Activity activity, String folderId) {
        RecipeFolderRequest request = new RecipeFolderRequest(null, folderId, SessionManager.profileDetailObj.getProfileId());
        HebApplication.getRetrofit().create(RecipeBoxServiceInterface.class).deleteRecipeFolder(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // A successful answer has no body (Void) and needs no action, so only HTTP error
                // answers reach the user.
                if (!response.isSuccessful()) {
                    ApiErrorLogger.showErrors(activity, response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // Retrofit calls onFailure when no HTTP answer could be processed, such as on a
                // network error, so a generic no-connection toast is shown instead of API errors.
                Utils.displayLongToast(activity.getString(R.string.network_no_connection));
            }
        });
    }
}
