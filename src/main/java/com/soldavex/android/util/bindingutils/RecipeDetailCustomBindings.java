package com.soldavex.android.util.bindingutils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Snipe;
import com.soldavex.android.model.recipebox.recipe.Recipe;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Custom bindings for the recipe detail views
 */
@SuppressWarnings({"unused"})
public class RecipeDetailCustomBindings {

    private static final String TIME_UNIT = " min";
    public RecipeDetailCustomBindings() {
    }

    public static void loadImage(ImageView imageView, String imageURL){
        // Does nothing when no Activity is found for the view, or when the URL given or derived is
        // null.
        Activity activity = Utils.getRequiredActivity(imageView);
        if(activity != null) {
            // The progress bar is looked up across the whole activity, not under this image view.
            ProgressBar pbRecipeImage = (ProgressBar) activity.findViewById(R.id.pbRecipeImage);
            if (imageURL != null) {
                String url = Utils.setRecipeImageUrl(imageURL);
                if(url != null) {
                    Utils.picassoLoadNoCache(Picasso.with(activity), url)
                            .into(imageView, new PicassoCallback(pbRecipeImage, imageView));
                }
            }
        }

    }

    /**
     * Loads the recipe detail page preparation time value
     *
     * @param  prepTimeValue
     */
    public static void loadRecipeDetailPreparationTime(final TextView textView, int prepTimeValue) {
        if (textView != null) {
            // For example, 15 becomes "15 min" and 0 becomes "0 min".
            String prepTimeVal = prepTimeValue + TIME_UNIT;
            textView.setText(Utils.returnValidString(prepTimeVal));
        }
    }

    /**
     * Loads the recipe detail page total-time value
     *
     * @param  totalTimeValue
     */
    public static void loadRecipeDetailTotalTime(final TextView textView, int totalTimeValue) {
        if (textView != null) {
            String totalVal = totalTimeValue + TIME_UNIT;
            textView.setText(Utils.returnValidString(totalVal));
        }
    }

    /**
     * Loads the recipe detail page ratingBar data fetched from backend
     *
     * @param  ratingBar, ratingCountValue
     */
    public static void loadRecipeDetailRatingBar(final RatingBar ratingBar, String ratingCountValue) {
        Float finalRating = Utils.stringToFloatConversion(ratingCountValue);
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        if (finalRating != null) {
            ratingBar.setRating(finalRating);
            ratingBar.setVisibility(View.VISIBLE);
        }else{
            ratingBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the recipe detail page view count value
     *
     * @param textView
     * @param ratingCountValue
     */
    public static void loadRecipeDetailViewCount(final TextView textView, String ratingCountValue) {

        String viewCount = Utils.returnValidString(ratingCountValue);
        // Emptiness is tested on the raw value, not on viewCount. For example, "42" becomes
        // "(42)".
        if (!TextUtils.isEmpty(ratingCountValue)) {
            textView.setText("(" + viewCount + ")");
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the recipe detail image
     *
     * @param imageView The view to hold the loaded image.
     * @param recipe    The recipe
     */
    public static void loadRecipeDetailImage(ImageView imageView, Recipe recipe) {
        // A null recipe, or no Activity for the view, means nothing is loaded.
        if(recipe != null){

            Activity activity = Utils.getRequiredActivity(imageView);
            if(activity != null) {
                ProgressBar pbTrendingImage = (ProgressBar) activity.findViewById(R.id.pbRecipeDetailImage);
                Utils.picassoLoad(Picasso.with(activity), recipe.recipeImageUrl).into(imageView, new PicassoCallback(pbTrendingImage, imageView));
            }
        }
    }
    /**
     * Loads the recipe detail page recipe note image
     *
     * @param linearLayout The view to hold the loaded image.
     * @param recipe  The recipe

     */
    public static void loadRecipeDetailSnipeImage(LinearLayout linearLayout, Recipe recipe) {
        if(recipe != null) {
            // The layout's context must be an Activity, or the cast throws ClassCastException.
            Activity activity = (Activity) linearLayout.getContext();

            List<Snipe> imagesList = recipe.snipes;

            if (imagesList == null || imagesList.isEmpty()) {
                linearLayout.setVisibility(View.GONE);
            } else {
                // Existing children are removed before the image views are appended.
                linearLayout.removeAllViews();
                for (Snipe imageURL : recipe.snipes) {
                    ImageView noteImage = new ImageView(activity); // Snipes dynamically being created with activity instead of view activity.
                    noteImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    noteImage.setPadding(5, 0, 5, 0);
                    Utils.picassoLoad(Picasso.with(activity), imageURL.largeImgUrl).into(noteImage);
                    linearLayout.addView(noteImage);
                }

            }
        }
    }

    /**
     * Loads the recipe detail page instructions value
     *
     * @param textView
     * @param list
     */
    public static void loadRecipeDetailInstructionsValue(final TextView textView,
                                                         List<String> list) {

        // A null or empty list leaves the previous text in place.
        if(list != null && !list.isEmpty()) {
            StringBuilder text = new StringBuilder();
            // Steps are numbered from 1, and each step is followed by a line holding one space.
            // For example, ["Boil","Drain"] becomes "1. Boil\n \n2. Drain\n \n".
            for (int i = 0; i < list.size(); i++) {
                final int stepNum = i+1;
                String instructionVal = Utils.returnValidString(list.get(i));
                text.append(stepNum+ ". " + instructionVal);
                text.append('\n');
                text.append(" ");
                text.append('\n');
            }
            textView.setText(text);
        }
    }
}
