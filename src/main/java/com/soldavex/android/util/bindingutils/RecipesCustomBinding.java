package com.soldavex.android.util.bindingutils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.soldavex.android.R;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * Custom bindings for image view and rating bar view binding views
 */
public class RecipesCustomBinding {

    public RecipesCustomBinding() {
    }

    /**
     * Loads the recipe image
     *
     * @param imageView The view to hold the loaded image.
     * @param imageURL  The image url
     */
    public static void loadImage(ImageView imageView, String imageURL) {
        String url;
        Activity activity = Utils.getRequiredActivity(imageView);
        // Loads only when an Activity can be found for the view. The progress bar is found across
        // the whole activity.
        if (activity != null) {
            ProgressBar pbTrendingImage = (ProgressBar) activity.findViewById(R.id.pbRecipeImage);
            url = Utils.setRecipeImageUrl(imageURL);

            Utils.picassoLoadNoCache(Picasso.with(activity), url).into(imageView, new PicassoCallback(pbTrendingImage, imageView));
        }
    }

    public static void loadRating(final RatingBar ratingBar, String ratingVal) {
        Float finalRating = Utils.stringToFloatConversion(ratingVal);
        // INVISIBLE rather than GONE, so the bar keeps its space when there is no rating.
        if (finalRating != null) {
            ratingBar.setRating(finalRating);
            ratingBar.setVisibility(View.VISIBLE);
        } else {
            ratingBar.setVisibility(View.INVISIBLE);
        }

    }


}
