/*
 * Stand-in for the device's camera (the barcode scanners' camera preview), which the Robolectric device has none of.
 */
package com.soldavex.android.util.barcodescanner.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Camera preview of the barcode capture screen. Stand-in for the device camera: it holds the
 * preview state (running or stopped, focus and flash settings) and opens no camera.
 */
public class CameraSourcePreview extends FrameLayout {
    private boolean running;
    private boolean autoFocus;
    private boolean useFlash;

    public CameraSourcePreview(Context context) {
        super(context);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(boolean autoFocus, boolean useFlash) {
        this.autoFocus = autoFocus;
        this.useFlash = useFlash;
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void release() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public boolean isUseFlash() {
        return useFlash;
    }
}
