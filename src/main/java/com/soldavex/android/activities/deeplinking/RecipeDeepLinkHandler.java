/*
 * Opens the recipe detail screen for a deep-link path beginning with "recipe/recipe-item/",
 * passing the trailing id as a string extra. The screen is started through a task stack that first
 * places its manifest-declared parents, so Back returns through them. Ids are checked as longs,
 * unlike the int check in the other handlers.
 */
package com.soldavex.android.activities.deeplinking;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.crashlytics.android.Crashlytics;
import com.soldavex.android.activities.recipe.RecipeDetailView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecipeDeepLinkHandler implements DeepLinkHandler {

    private Context activity;

    RecipeDeepLinkHandler(Context activity) {
        this.activity = activity;
    }

    @Override
    public boolean canHandle(String path) {
        return fitsScheme(path);
    }

    @Override
    public void openTo(String path) {
        String recipeId = getRecipeId(path);
        Intent intent = makeIntentWithRecipeExtra(recipeId);
        startRecipeActivityWithProperBackStack(intent);
    }

    private Intent makeIntentWithRecipeExtra(String recipeId) {
        Intent intent = new Intent(activity, RecipeDetailView.class);
        intent.putExtra("recipeId", recipeId);
        return intent;
    }

    private void startRecipeActivityWithProperBackStack(Intent intent) {
        // The parent chain comes from the manifest's parent declarations for the detail screen,
        // and the recipe intent is placed on top of it.
        TaskStackBuilder.create(activity)
                .addParentStack(RecipeDetailView.class)
                .addNextIntent(intent)
                .startActivities();
    }
    private boolean fitsScheme(String path) {
        String patternString = "recipe/recipe-item/";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(path);
        if(!matcher.find()){
            return false;
        }
        int indexOfMatch = matcher.start();
        // A match elsewhere in the path, as in "x/recipe/recipe-item/5", fails this prefix test.
        if(indexOfMatch != 0){
            return false;
        }
        return true;
    }

    private String getRecipeId(String path) {
        String id = path.replace("recipe/recipe-item/","");

        try{
            // The long range accepts ids past the int limit, such as "3000000000"; a parse failure
            // is only logged, and the id is still returned.
            Long.valueOf(id);
        }
        catch(NumberFormatException e){
            Crashlytics.logException(e);
        }
        return id;
    }
}
