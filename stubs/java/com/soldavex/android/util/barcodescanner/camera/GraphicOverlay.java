/*
 * Stand-in for the device's camera (the drawing layer over the barcode scanners' camera preview), which the
 * Robolectric device has none of.
 */
package com.soldavex.android.util.barcodescanner.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay drawn above the camera preview of the barcode capture screen. Stand-in for the
 * device camera's drawing layer: it draws nothing.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
