package com.soldavex.android.util.barcodescanner;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.vision.barcode.Barcode;
import com.soldavex.android.R;
import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.activities.scanner.BarcodeFormatter;
import com.soldavex.android.databinding.BarcodeCaptureBinding;
import com.soldavex.android.dialog.ErrorMessageDialog;

/**
 * Base of the scanner screens. Shows the camera preview and hands each captured barcode to
 * {@link #onObjectDetected(Barcode)}. The intent extras "AutoFocus" and "UseFlash" set up the
 * camera; with "AutoCapture" a detected barcode is captured at once, else a tap on the preview
 * captures the last one detected. Capturing stops the preview; subclasses restart it with
 * {@link #startCameraSource()}.
 */
public abstract class BarcodeCaptureActivity extends HebBaseActivity {
    private static final String TAG = BarcodeCaptureActivity.class.getSimpleName();

    protected BarcodeCaptureBinding binding;
    protected BarcodeFormatter barcodeFormatter = new BarcodeFormatter();
    private boolean autoFocus;
    private boolean useFlash;
    private boolean autoCapture;
    private Barcode lastDetected;

    /**
     * Called with each captured barcode.
     */
    public abstract void onObjectDetected(Barcode barcode);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.barcode_capture);
        autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
        useFlash = getIntent().getBooleanExtra("UseFlash", false);
        autoCapture = getIntent().getBooleanExtra("AutoCapture", false);
        binding.preview.setOnClickListener(v -> {
            if (lastDetected != null) {
                capture(lastDetected);
            }
        });
        finishOnCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.preview.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.preview.release();
    }

    /**
     * Starts (or restarts) the camera preview, so barcodes are detected again.
     */
    public void startCameraSource() {
        lastDetected = null;
        binding.preview.start(autoFocus, useFlash);
    }

    /**
     * Called by the detector for each barcode it finds while the preview runs.
     */
    public void onBarcodeDetected(Barcode barcode) {
        if (barcode == null || !binding.preview.isRunning()) {
            return;
        }
        if (autoCapture) {
            capture(barcode);
        } else {
            lastDetected = barcode;
        }
    }

    private void capture(Barcode barcode) {
        binding.preview.stop();
        lastDetected = null;
        showProgressBar();
        onObjectDetected(barcode);
    }

    /**
     * Tells the user that nothing of the given kind matched the scan.
     */
    public void showErrorMessageDialog(String itemType) {
        showErrorMessageDialog(getString(R.string.barcode_scanner_not_found_title, itemType.trim()),
                getString(R.string.barcode_scanner_no_results_message), itemType);
    }

    /**
     * Shows the dialog; its Ok button restarts the camera for another scan.
     */
    public void showErrorMessageDialog(String title, String message, String itemType) {
        Log.d(TAG, "No " + itemType.trim() + " for the scanned barcode");
        ErrorMessageDialog.getNewInstance(title, message, (dialog, which) -> {
            dialog.dismiss();
            startCameraSource();
        }).show(getFragmentManager(), TAG);
    }
}
