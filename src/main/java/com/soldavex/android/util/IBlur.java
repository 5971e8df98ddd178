package com.soldavex.android.util;

import android.graphics.Bitmap;

/**
 * IBlur to be implemented by blur effect wrappers,
 * providing a hook around overridable blur method
 */

public interface IBlur {
    /**
     * Interface fields are implicitly public static final, so every implementation shares this one
     * value.
     */
    int MS_THRESHOLD_FOR_SMOOTH = 16;

    /**
     * blur method allows overriding, giving class instances
     * opportunities to hook around the blur
     * logic
     *
     * @param radius an integer value for blur radius
     * @param src    a bitmap to be blurred
     * @return Bitmap a blurred Bitmap
     */
    Bitmap blur(int radius, Bitmap src);
}
