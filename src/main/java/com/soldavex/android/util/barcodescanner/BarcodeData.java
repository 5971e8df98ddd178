package com.soldavex.android.util.barcodescanner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.soldavex.android.HebApplication;
import com.soldavex.android.util.sessionmanagement.SessionManager;

/**
 * Makes the user's store barcode image: the number that the redemption sheet shows under it (the VPP id
 * when VPP is active, else the profile id) as a Code 128 barcode, delivered on the main thread.
 */
public class BarcodeData {

    public interface OnBarcodeGenerated {
        void onBarcodeGenerated(Bitmap barcodeBitmap);
    }

    public static void generateBarcodeAsync(Activity activity, OnBarcodeGenerated callback) {
        String number = SessionManager.profileDetailObj.isVppActive()
                ? HebApplication.getSessionManager().getVppId() : SessionManager.profileDetailObj.getProfileId();
        new Thread(() -> {
            BitMatrix matrix = new Code128Writer().encode(number, BarcodeFormat.CODE_128, 600, 200);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            new Handler(Looper.getMainLooper()).post(() -> callback.onBarcodeGenerated(bitmap));
        }).start();
    }
}
