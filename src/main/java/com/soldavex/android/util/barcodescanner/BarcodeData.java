package com.soldavex.android.util.barcodescanner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

/**
 * Makes the user's store barcode image. Stand-in for the barcode renderer: the image it
 * hands back is a blank white bitmap, delivered on the main thread as the renderer would.
 */
public class BarcodeData {

    public interface OnBarcodeGenerated {
        void onBarcodeGenerated(Bitmap barcodeBitmap);
    }

    public static void generateBarcodeAsync(Activity activity, OnBarcodeGenerated callback) {
        new Thread(() -> {
            Bitmap bitmap = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            new Handler(Looper.getMainLooper()).post(() -> callback.onBarcodeGenerated(bitmap));
        }).start();
    }
}
