package com.soldavex.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.soldavex.android.HebApplication;
import com.soldavex.android.util.barcodescanner.BarcodeData;

/**
 * Foreground service that makes the signed-in user's coupon barcode image ahead of use and keeps it in
 * HebApplication (read by the coupon redemption sheet).
 */
public class CreateBarcodeService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ForegroundServiceHelper.start(this);
        BarcodeData.generateBarcodeAsync(null, bitmap -> {
            HebApplication.setCouponBarcode(bitmap);
            stopForeground(true);
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
