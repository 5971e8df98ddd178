package com.soldavex.android.util.bindingutils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * Bindings for featured content (the home screen's hero image).
 */
@SuppressWarnings("unused")
public class ContentBinding {

    /**
     * loads the content's image; nothing is loaded while there is no url
     */
    public static void setImage(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Utils.picassoLoad(Picasso.with(imageView.getContext()), imageUrl).into(imageView);
    }

    /**
     * reads the content's description out to accessibility services
     */
    public static void setContentDescription(View view, String description) {
        view.setContentDescription(description);
    }
}
