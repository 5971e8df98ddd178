package com.soldavex.android.activities.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.gms.vision.barcode.Barcode;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.recipe.RecipeList;
import com.soldavex.android.model.requestmodels.recipe.RecipeSearchRequest;
import com.soldavex.android.model.responsemodels.recipe.RecipeSearchResponse;
import com.soldavex.android.util.Constants;
import com.soldavex.android.util.barcodescanner.BarcodeCaptureActivity;
import com.soldavex.android.util.serviceinterfaces.RecipeSearchServiceInterface;
import com.elvivan.gandalf.ApiErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class controls the Recipe Scanner, which searches recipes for a scanned barcode
 */

public class RecipeScannerActivity extends BarcodeCaptureActivity {
    private static final String TAG = RecipeScannerActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Refer to superclass for the rest.
        super.onCreate(savedInstanceState);
    }

    /**
     * Used to create new instances of RecipeScannerActivity. When called by an
     * activity, finish() will return back to the previous activity.
     *
     * @param callingActivity Pass in the calling activity as a context
     * @return An intent used to start a new  activity
     */
    public static Intent newInstance(Context callingActivity) {
        // Same capture settings as the receipt scanner; this screen needs no other input.
        Intent startNewActivity = new Intent(callingActivity, RecipeScannerActivity.class);
        startNewActivity.putExtra("AutoFocus", true);
        startNewActivity.putExtra("UseFlash", false);
        startNewActivity.putExtra("AutoCapture", true);
        return startNewActivity;
    }

    /**
     * The on detected object does not run any more code than a recipe search
     *
     * @param returnedBarcode Barcode data returned by the Android API
     */
    @Override
    public void onObjectDetected(Barcode returnedBarcode) {
        // The formatted barcode value becomes the recipe search term.
        getRecipesForSearch(barcodeFormatter.recipeBarcodeFormatter(returnedBarcode));
    }

    /**
     * Set up analytics
     */
    @Override
    protected void onResume() {
        // Set the HebAnalytics object page data for this activity
        HebApplication.getHebAnalytics().collectLifecycleData(this);

        // Refer to superclass for the rest of it
        super.onResume();
    }

    /**
     * Pause Analytics
     */
    @Override
    protected void onPause() {
        // Pause all analytics data for this activity.
        HebApplication.getHebAnalytics().pauseLifecycleData();

        // Refer to superclass for the rest of it
        super.onPause();
    }

    /**
     * Simple method that gets the recipes that match the users search
     *
     * @param searchTerm String used to search for recipes
     */
    public void getRecipesForSearch(String searchTerm) {
        HebApplication.getHebAnalytics().trackAction("Recipe Scan Search");

        RecipeSearchRequest searchRequest = new RecipeSearchRequest(searchTerm, "RECIPESEARCH");
        Call<RecipeSearchResponse> recipeRequest = HebApplication.getRetrofit().create(RecipeSearchServiceInterface.class).getRecipeSearch(searchRequest);
        recipeRequest.enqueue(new Callback<RecipeSearchResponse>() {
            @Override
            public void onResponse(Call<RecipeSearchResponse> call, Response<RecipeSearchResponse> response) {
                if(response.isSuccessful()) {
                    // Assumes a successful response always has a body; an empty contents list
                    // falls through to the no-results dialog.
                    if(!response.body().getContents().isEmpty()) {
                        Intent resultList = new Intent(getBaseContext(), RecipeList.class);
                        resultList.putExtra("recipeListType", "recipeScan");
                        // Only the first result is passed on; its element type must implement
                        // Parcelable or this cast throws.
                        resultList.putExtra("AdvancedContent", (Parcelable) response.body().getContents().get(0));
                        startActivity(resultList);
                        // Finished so that going back from the recipe list skips the scanner.
                        finish();
                    } else {
                        showErrorMessageDialog(Constants.RECIPE_SEARCH_NO_RESULTS_FOUND_TITLE,
                                "No results found for scanned item. Please try another search.",
                                getString(R.string.barcode_scanner_recipes));
                    }
                } else {
                    Log.e("RetrofitErrors", "RecipeScannerActivity.getRecipesForSearch onResponse");
                    // Non-success responses are logged and shown by ApiErrorLogger rather than the
                    // no-results dialog.
                    ApiErrorLogger.showErrors(RecipeScannerActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<RecipeSearchResponse> call, Throwable t) {
                // Network failures show the same no-results message as an empty search.
                showErrorMessageDialog(Constants.RECIPE_SEARCH_NO_RESULTS_FOUND_TITLE,
                        "No results found for scanned item. Please try another search.",
                        getString(R.string.barcode_scanner_recipes));
            }
        });
    }
}
