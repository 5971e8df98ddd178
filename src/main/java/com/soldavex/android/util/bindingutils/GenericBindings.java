package com.soldavex.android.util.bindingutils;

import android.widget.ImageView;

/**
 * Bindings that any layout may use.
 */
@SuppressWarnings("unused")
public class GenericBindings {

    /**
     * shows a drawable given by its resource id; 0 clears the image
     */
    public static void setImageResource(ImageView imageView, int drawableRes) {
        imageView.setImageResource(drawableRes);
    }
}
