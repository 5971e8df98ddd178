/*
 * IntentService that fetches the featured content synchronously on its worker thread and keeps the
 * recipe-typed entries in two static fields. needToUpdateFeaturedServices tells callers whether to
 * start it: only when online and not already running. A successful reply goes through
 * setFeaturedContent, which replaces both fields. A failed reply is only logged and leaves them as
 * they were.
 */
package com.soldavex.android.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.soldavex.android.HebApplication;
import com.soldavex.android.util.serviceinterfaces.Content;
import com.soldavex.android.util.serviceinterfaces.ContentWrapper;
import com.soldavex.android.util.serviceinterfaces.FeaturedContentInterface;
import com.soldavex.android.util.utils.Utils;

import java.io.IOException;

import retrofit2.Response;

/**
 * Loads the featured content (GET content/getcontent) and keeps the featured recipe entries that the recipe
 * screens show.
 */
public class FeaturedContentService extends IntentService {

    private static final String TAG = FeaturedContentService.class.getSimpleName();
    public static final String TYPE_RECIPE = "recipe";
    public static final String TYPE_RECIPE_LIST = "recipeList";

    /**
     * Static and shared across the process; null until a reply is applied, and cleared again at
     * the start of each setFeaturedContent.
     */
    public static Content featureContentRecipe;
    public static Content featureContentRecipeList;

    public FeaturedContentService() {
        super(TAG);
    }

    /** Only when online and the service is not already running. */
    public static boolean needToUpdateFeaturedServices(Context context) {
        return Utils.isNetworkOnline(HebApplication.getContext()) && !Utils.isMyServiceRunning(context, FeaturedContentService.class);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // execute() blocks, which is acceptable because onHandleIntent runs on the service's
            // background thread. An IOException is caught and logged like a failed status.
            Response<ContentWrapper> response = HebApplication.getRetrofit().create(FeaturedContentInterface.class).getContent().execute();
            if (response.isSuccessful() && response.body() != null) {
                setFeaturedContent(this, response.body());
            } else {
                Log.e(TAG, "Featured content not loaded: " + response.code());
            }
        } catch (IOException e) {
            Log.e(TAG, "Featured content not loaded", e);
        }
    }

    public static void setFeaturedContent(Context context, ContentWrapper contentWrapper) {
        // Both fields are cleared before the scan, so a reply without recipe entries removes
        // earlier ones. With several entries of one type the last one wins; for example recipe A,
        // recipeList L, recipe B leave B and L.
        featureContentRecipe = null;
        featureContentRecipeList = null;
        if (contentWrapper == null || contentWrapper.content == null) {
            return;
        }
        for (Content content : contentWrapper.content) {
            // Comparing from the constant side skips entries whose type is null instead of
            // throwing.
            if (TYPE_RECIPE.equals(content.type)) {
                featureContentRecipe = content;
            } else if (TYPE_RECIPE_LIST.equals(content.type)) {
                featureContentRecipeList = content;
            }
        }
    }
}
