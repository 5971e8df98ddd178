package com.soldavex.android.activities.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.vision.barcode.Barcode;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.IntentServiceError;
import com.soldavex.android.model.requestmodels.receipt.ReceiptUploadRequest;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.services.ShoppingItemService;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.barcodescanner.BarcodeCaptureActivity;
import com.soldavex.android.util.serviceinterfaces.ReceiptServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scans or accepts a typed receipt number, syncs the shopping list, uploads the receipt, then
 * offers to add its products to the list identified by the launch intent.
 */
public class ReceiptScannerActivity extends BarcodeCaptureActivity {
    private static final String TAG = ReceiptScannerActivity.class.getSimpleName();
    private BroadcastReceiver shoppingListSyncAndUpdateReceiver;
    private List<Call<ShoppingList>> receiptUploadRequests;
    private String shoppingListId;
    /**
     * Shared by every registration; getReceipt also adds the PUT_FINISHED action, so after the
     * first receipt the filter matches both broadcasts.
     */
    IntentFilter filter = new IntentFilter("com.soldavex.android.SHOPPING_LIST_ITEM_SYNC_FINISHED");

    /**
     * Used to create new instances of ReceiptScannerActivity. When called by an
     * activity, finish() will return back to the previous activity.
     *
     * @param callingActivity Pass in the calling activity as a context
     * @return An intent used to start the new activity
     */
    public static Intent newInstance(Context callingActivity, String shoppingListId) {
        // shoppingListId is read back in onCreate; the other three extras configure the capture
        // screen.
        Intent startNewActivity = new Intent(callingActivity, ReceiptScannerActivity.class);
        startNewActivity.putExtra("AutoFocus", true);
        startNewActivity.putExtra("UseFlash", false);
        startNewActivity.putExtra("AutoCapture", true);
        startNewActivity.putExtra("shoppingListId", shoppingListId);
        return startNewActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the intent carries no shoppingListId extra.
        this.shoppingListId = getIntent().getStringExtra("shoppingListId");

        binding.btnEnterReceiptNumber.setVisibility(View.VISIBLE);
    }

    /**
     * Called automatically when an object has been detected
     *
     * @param returnedBarcode Barcodes data from the android API
     */
    @Override
    public void onObjectDetected(Barcode returnedBarcode) {
        String receiptId = returnedBarcode.rawValue;
        // The last character of the scanned value is not part of the receipt number
        getReceipt(receiptId.substring(0, (receiptId.length() - 1)), this.shoppingListId);


    }

    @Override
    protected void onResume() {
        // Set the HebAnalytics object page data for this activity
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        // The receiver exists only after a receipt has been started, so it is re-registered only
        // after the first scan or entry.
        if (shoppingListSyncAndUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(shoppingListSyncAndUpdateReceiver, filter);
        }
        // Rebuilt on each resume because onPause cancels and clears every tracked upload.
        receiptUploadRequests = new ArrayList<>();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pause all analytics data for this activity.
        HebApplication.getHebAnalytics().pauseLifecycleData();
        if (shoppingListSyncAndUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(shoppingListSyncAndUpdateReceiver);
        }
        // A cancelled Retrofit call still reports through onFailure, which restarts the camera.
        for (Call<ShoppingList> call : receiptUploadRequests) {
            call.cancel();
        }
        receiptUploadRequests.clear();
        super.onPause();
    }

    /**
     * Syncs the shopping list items, then uploads the receipt so its products can be added to the list
     *
     * @param receiptNum String of the receipt number
     */
    private void getReceipt(String receiptNum, String shoppingListId) {
        HebApplication.getHebAnalytics().trackAction("receiptUpload");

        // Kept in the field so onPause and onResume can unregister and re-register it.
        if (shoppingListSyncAndUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(shoppingListSyncAndUpdateReceiver);
        }
        shoppingListSyncAndUpdateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                // Every matching broadcast hides the progress bar and surfaces any error it
                // carries, whichever action it is.
                dismissProgressBar();
                showIntentServiceErrorToast(intent);

                String action = intent.getAction();
                if ("com.soldavex.android.SHOPPING_LIST_ITEM_SYNC_FINISHED".equals(action)) {
                    // Needs SessionManager.profileDetailObj to be set, i.e. a loaded profile.
                    ReceiptUploadRequest receiptUploadRequest = new ReceiptUploadRequest(SessionManager.profileDetailObj.getProfileId(), receiptNum, shoppingListId);
                    Call<ShoppingList> uploadRequest = HebApplication.getRetrofit().create(ReceiptServiceInterface.class).uploadReceipt(receiptUploadRequest);
                    // Tracked so onPause can cancel it if the screen leaves before the response.
                    receiptUploadRequests.add(uploadRequest);
                    uploadRequest.enqueue(new Callback<ShoppingList>() {
                        @Override
                        public void onResponse(final Call<ShoppingList> call, final Response<ShoppingList> response) {
                            dismissProgressBar();
                            if (response.isSuccessful()) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ReceiptScannerActivity.this, R.style.HebDialogStyle)
                                        .setTitle("Add to List")
                                        .setMessage(R.string.barcode_scanner_do_you_want_to_add_products)
                                        .setCancelable(false)
                                        .setPositiveButton("Add to List", (dialog, which) -> {
                                            Toast.makeText(context, R.string.barcode_scanner_successfully_added_products, Toast.LENGTH_SHORT).show();
                                            // Receiving the PUT_FINISHED broadcast afterwards
                                            // finishes this screen in the branch below.
                                            ShoppingItemService.startShoppingItemService(ReceiptScannerActivity.this, 2, shoppingListId, response.body());
                                        })
                                        .setNegativeButton("Cancel", (dialog, which) -> {
                                            // Declining returns to scanning.
                                            startCameraSource();
                                        });
                                alertDialogBuilder.create();
                                alertDialogBuilder.show();
                            } else {
                                // Attaches the failed receipt number to crash reports.
                                Crashlytics.getInstance().core.setString(getString(R.string.barcode_scanner_failed_scan_receipt), receiptNum);
                                Log.e("RetrofitErrors", "ReceiptScannerActivity.getReceipt onResponse");
                                ApiErrorLogger.showErrors(context, response);
                                startCameraSource();
                            }
                        }

                        @Override
                        public void onFailure(Call<ShoppingList> call, Throwable t) {
                            dismissProgressBar();
                            startCameraSource();
                        }
                    });
                } else if ("com.soldavex.android.SHOPPING_LIST_ITEMS_PUT_FINISHED".equals(action)) {
                    Intent intentSendBack = new Intent();
                    finish();
                    // The receiver unregisters itself so no later broadcast reaches a finished
                    // activity.
                    Utils.unregisterReceiverSafe(ReceiptScannerActivity.this, this);
                }
            }
        };

        filter.addAction("com.soldavex.android.SHOPPING_LIST_ITEMS_PUT_FINISHED");
        // Registered before the service starts so the sync broadcast cannot arrive unheard; the
        // upload is only sent once that sync finishes.
        LocalBroadcastManager.getInstance(this).registerReceiver(shoppingListSyncAndUpdateReceiver, filter);
        ShoppingItemService.startShoppingItemService(this, 1, null, null);
    }

    /**
     * Gets called when a user presses the enter receipt number button. It will
     * allow the user to input the number manually instead of scanning the number
     */
    public void onEnterReceiptClicked(View view) {
        final DialogBuilder manualEntryDialog = DialogBuilder.getNewInstance(getString(R.string.barcode_scanner_enter_receipt_number));
        //sets the layout of the dialog to our custom layout
        View manualEntryLayout = getLayoutInflater().inflate(R.layout.manual_receipt_entry, null, false);
        manualEntryDialog.setView(manualEntryLayout);

        // Preview stays stopped while the dialog is open; Cancel and the failure paths restart it
        // via startCameraSource.
        binding.preview.stop();

        final EditText manualEntry = manualEntryLayout.findViewById(R.id.etReciptEntry);
        final TextView tvCharacterCount = manualEntryLayout.findViewById(R.id.tvCharacterCount);
        manualEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows characters left out of 23: 20 typed shows 3. Nothing here caps the length,
                // so over 23 the count goes negative.
                tvCharacterCount.setText(String.valueOf(23 - charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });


        // This listener sends the receipt number if the user presses next on the virtual keyboard
        manualEntry.setOnEditorActionListener(((v, actionId, event) -> {
            boolean editorAction;
            // Only the Next action submits; returning false leaves other actions to default
            // handling.
            if(actionId == EditorInfo.IME_ACTION_NEXT) {
                sendReceiptNumber(manualEntry, manualEntryDialog);
                editorAction = true;
            } else {
                editorAction = false;
            }
            return editorAction;
        }));

        // This listener does the operation we want when the positive button is clicked
        manualEntryDialog.setCustomPositiveButton("Add", (dialogInterface, i) -> sendReceiptNumber(manualEntry, manualEntryDialog));

        // This listener closes the dialog and starts the preview
        manualEntryDialog.setCustomNegativeButton("Cancel", (dialogInterface, i) -> {
            Utils.hideKeyboard(ReceiptScannerActivity.this);
            manualEntryDialog.dismiss();
            startCameraSource();
        });
        // Only the Add and Cancel buttons close the dialog.
        manualEntryDialog.setCancelable(false);
        manualEntryDialog.show(getFragmentManager(), getString(R.string.barcode_scanner_enter_receipt_number));
    }

    /**
     * Used by DialogInterface listeners to send a receipt number to be processed
     *
     * @param receiptNumber EditText containing the receipt number the user entered
     * @param dialog The managing dialog from DialogBuilder
     */
    private void sendReceiptNumber(EditText receiptNumber, DialogBuilder dialog) {
        // Fewer than 23 characters is rejected; 23 or more is accepted and sent whole, without the
        // trailing-character trim applied to scans.
        if (receiptNumber.length() < 23) {
            Toast.makeText(ReceiptScannerActivity.this, R.string.barcode_scanner_invalid_receipt_number, Toast.LENGTH_SHORT).show();
            // Closes the keyboard and restarts the scanner
            Utils.hideKeyboard(ReceiptScannerActivity.this);
            startCameraSource();
            finish();
            // The replacement activity starts through newInstance, so it keeps the shoppingListId
            // and the scanner extras.
            startActivity(newInstance(getBaseContext(), this.shoppingListId));
        } else {
            Utils.hideKeyboard(ReceiptScannerActivity.this);
            dialog.dismiss();
            getReceipt(receiptNumber.getText().toString(), this.shoppingListId);
        }
    }

    /**
     * Shows the error sent by the intent service, if the intent carries one
     *
     * @param intent Intent received from the intent service
     */
    private void showIntentServiceErrorToast(Intent intent) {
        // No extra under this key yields null and no toast.
        IntentServiceError intentServiceError = (IntentServiceError) intent.getSerializableExtra("intentServiceError");

        if (intentServiceError != null) {
            Log.e(TAG, getString(R.string.barcode_scanner_server_error));
            Toast.makeText(this, intentServiceError.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
