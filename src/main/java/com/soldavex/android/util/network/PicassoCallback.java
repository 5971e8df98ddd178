/*
 * Picasso load callback that hides an optional progress bar when an image load ends, and on
 * failure also puts a placeholder drawable into an optional image view.
 */
package com.soldavex.android.util.network;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.soldavex.android.R;
import com.squareup.picasso.Callback;

public class PicassoCallback implements Callback {

    private ProgressBar progressBar;
    private ImageView imageView;

    /**
     * With no views given, both callbacks do nothing.
     */
    public PicassoCallback() {
    }

    public PicassoCallback(ProgressBar progressBar, ImageView imageView) {
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        // Covers whatever the failed load left in the view.
        if (imageView != null) {
            imageView.setImageResource(R.drawable.no_image_for_item_place_holder);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

    }
}
