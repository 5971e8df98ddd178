/*
 * Scans barcodes to look up products and hands the found products back to the calling screen as an
 * activity result for a shopping list. Each detection is normalized by the shared formatter, then
 * searched by keyword against a chosen store; the asynchronous callback appends the first match to
 * two running lists. In single-scan mode the first match finishes the screen at once; in
 * multi-scan mode matches accumulate, the camera restarts after each, and the done menu item or
 * back press ends the session. The running lists are saved and restored across recreation, and a
 * restored non-empty session resumes in multi-scan mode.
 */
package com.soldavex.android.activities.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.vision.barcode.Barcode;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.responsemodels.productcatalog.ProductSearchResponse;
import com.soldavex.android.util.DialogBuilder;
import com.soldavex.android.util.barcodescanner.BarcodeCaptureActivity;
import com.soldavex.android.util.serviceinterfaces.ProductServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemScannerActivity extends BarcodeCaptureActivity implements
        CompoundButton.OnCheckedChangeListener {
    private static final String TAG = ItemScannerActivity.class.getSimpleName();
    private ProductServicesInterface productService = HebApplication.getRetrofit().create(ProductServicesInterface.class);
    /**
     * The two lists grow in step, one UPC per accepted product; the UPC count drives the on-screen
     * scanned counter and the products are what gets returned. clearList replaces them rather than
     * emptying them.
     */
    private List<Product> productsToAddToShoppingList = new ArrayList<>();
    private ArrayList<String> upcs = new ArrayList<>();

    private String shoppingListId;
    /**
     * Mirrors the multi-scan switch; it decides whether the done menu item is visible and which
     * path a search response takes.
     */
    private boolean isMultiScan = false;
    /**
     * Sets extras for auto focus, no flash and auto capture; onCreate reads a shoppingListId extra
     * that this intent does not set, so callers add it.
     */
    public static Intent newInstance(Context context) {
        Intent intent = new Intent(context, ItemScannerActivity.class);
        intent.putExtra("AutoFocus", true);
        intent.putExtra("UseFlash", false);
        intent.putExtra("AutoCapture", true);
        return intent;
    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Shows the bottom bar with the multi-scan switch and registers this activity as its
        // listener, so toggling updates isMultiScan.
        binding.rlScannerBottomBar.setVisibility(View.VISIBLE);
        binding.sMultiScan.setOnCheckedChangeListener(this);
        shoppingListId = getIntent().getStringExtra("shoppingListId");
    }

    @Override
    public void onObjectDetected(Barcode barcode) {
        // The formatter prefixes EAN-8 with four zeros (8 digits become 12), expands UPC-E to
        // UPC-A, rebuilds weighed-item PLU codes and leaves other formats unchanged.
        String barcodeVaue = barcodeFormatter.getBarcodeValue(barcode);
        if (isMultiScan) {
            HebApplication.getHebAnalytics().trackAction("productMultiScanShoppingList", null);
            getProductSearchResults(barcodeVaue, shoppingListId, upcs, productsToAddToShoppingList);
        } else {
            HebApplication.getHebAnalytics().trackAction("productScanShoppingList", null);
            getProductSearchResults(barcodeVaue, shoppingListId, upcs, productsToAddToShoppingList);
            // The lists are replaced right after the request is sent; the pending callback still
            // writes into the old lists passed as arguments, so the fields stay empty and back
            // press does not prompt, while the response finishes the screen with its own one-item
            // list.
            clearList();
        }
    }

    /**
     * New list objects leave any in-flight callback's references to the previous lists untouched.
     */
    public void clearList() {
        upcs = new ArrayList<>();
        productsToAddToShoppingList = new ArrayList<>();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
        // Rebuilding the menu lets onCreateOptionsMenu show or hide the done item for the new
        // mode.
        isMultiScan = isSelected;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item id is checked, so any selected item ends the session, returning the accumulated
        // products or a cancelled result when there are none.
        finishProductSearch(shoppingListId, productsToAddToShoppingList);
        clearList();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_scanner_menu,menu);
        menu.findItem(R.id.done).setVisible(isMultiScan);
        Utils.colorMenu(this,menu);

        return true;
    }

    @Override
    public void onBackPressed() {

        // Pending products prompt a confirmation: Ok finishes without setting a result here,
        // Cancel dismisses and restarts the camera. The preview is stopped while the dialog shows
        // so no scan fires behind it.
        if (productsToAddToShoppingList.size() > 0) {
            DialogBuilder dialog = DialogBuilder.getNewInstance(getString(R.string.barcode_scanner_are_you_sure));
            dialog.setMessage(getString(R.string.barcode_scanner_items_will_be_lost));
            dialog.setCustomPositiveButton("Ok", (dialogInterface, i) -> finish());
            dialog.setCustomNegativeButton("Cancel", (dialogInterface, i) -> {
                dialog.dismiss();
                startCameraSource();
            });
            dialog.show(getFragmentManager(), "");
            binding.preview.stop();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putStringArrayList("upcs", upcs);
        // putSerializable needs a Serializable, hence the cast; the list is created as an
        // ArrayList in this class.
        outState.putSerializable("productsToAddToShoppingList", (ArrayList) productsToAddToShoppingList);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        upcs = savedInstanceState.getStringArrayList("upcs");
        productsToAddToShoppingList = (List<Product>) savedInstanceState.getSerializable("productsToAddToShoppingList");
        // A restored session with products refreshes the counter and locks the switch on; checking
        // it fires onCheckedChanged, which sets isMultiScan and refreshes the menu.
        if (productsToAddToShoppingList.size() > 0) {
            ((TextView) findViewById(R.id.tvItemsScanned)).setText(String.valueOf(upcs.size()));
            binding.sMultiScan.setClickable(false);
            binding.sMultiScan.setChecked(true);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void getProductSearchResults(final String upc, final String shoppingListID, final ArrayList<String> upcs, final List<Product> productsToAddToShoppingList) {
        // The mode is captured when the request is sent, so toggling the switch while it is in
        // flight does not change how its response is handled.
        final Boolean ISMULTISCAN = isMultiScan;

        String storeId;
        // Store id comes from the logged-in profile's preferred store, otherwise from the stored
        // store when its id is non-empty, otherwise the literal "691".
        if (SessionManager.isLoggedIn) {
            storeId = SessionManager.profileDetailObj.getPreferredStoreId();
        } else {
            if (HebApplication.getWarmProductStore() == null || (HebApplication.getWarmProductStore() != null && TextUtils.isEmpty(HebApplication.getWarmProductStore().getStoreId()))) {
                storeId = "691";
            } else {
                storeId = HebApplication.getWarmProductStore().getStoreId();
            }
        }
        productService.getProductsByKeyword(upc, storeId, null, null, null, null, null).enqueue(new Callback<ProductSearchResponse>() {
            @Override
            public void onResponse(Call<ProductSearchResponse> call, Response<ProductSearchResponse> response) {

                dismissProgressBar();

                if (response.isSuccessful()) {
                    ProductSearchResponse productSearchResponse = response.body();

                    // Only the first product of a match is kept; a missing body or an empty
                    // product list shows the error dialog and adds nothing.
                    if (productSearchResponse != null && !productSearchResponse.contents.products.isEmpty()) {
                        upcs.add(upc);

                        productsToAddToShoppingList.add(productSearchResponse.contents.products.get(0));
                        ((TextView) findViewById(R.id.tvItemsScanned)).setText(String.valueOf(upcs.size()));
                        Toast.makeText(getBaseContext(), productSearchResponse.contents.products.get(0).displayName + " Scanned.", Toast.LENGTH_SHORT).show();

                        // Locking the switch on keeps the mode fixed once the list holds a
                        // product, and restarting the camera readies the next scan.
                        if (ISMULTISCAN) {
                            binding.sMultiScan.setClickable(false);
                            binding.sMultiScan.setChecked(true);
                            startCameraSource();
                        } else {
                            // Single-scan returns just this product, independent of the running
                            // lists.
                            List<Product> products = new ArrayList<>();
                            products.add(productSearchResponse.contents.products.get(0));
                            finishProductSearch(shoppingListID, products);
                        }
                    } else {
                        showErrorMessageDialog(" products");
                    }
                } else {
                    // A non-success HTTP response records a failure event, shows the API errors
                    // and resumes scanning without adding anything.
                    HebApplication.getHebAnalytics().trackAction("productScanShoppingListFail", null);
                    Log.e("RetrofitErrors", "ItemScannerActivity.getProductSearchResults onResponse");
                    ApiErrorLogger.showErrors(ItemScannerActivity.this, response);
                    startCameraSource();
                }

            }

            @Override
            public void onFailure(Call<ProductSearchResponse> call, Throwable t) {
                // A network or conversion failure toasts a retry message and resumes scanning.
                Log.e("Error", String.valueOf(t.getMessage()));
                Toast.makeText(getBaseContext(), getString(R.string.barcode_scanner_error_please_try_again), Toast.LENGTH_SHORT).show();
                dismissProgressBar();
                startCameraSource();
            }
        });

    }

    public void finishProductSearch(String shoppingListId, List<Product> productsToAddToShoppingList) {
        // With products, the result carries the list id and products under fixed extra keys and is
        // tagged "multiScan" even for single scans; otherwise the result is cancelled. Either way
        // the screen finishes.
        if (!Utils.isEmpty(productsToAddToShoppingList)) {
            Intent data = new Intent(getBaseContext(), ListItems.class);
            data.putExtra("shoppingListId", shoppingListId);
            data.putExtra("barcodeScanned", "com.soldavex.android.util.PRODUCT");
            data.putExtra("productScanType", "multiScan");
            data.putExtra("barcodeData", (ArrayList) productsToAddToShoppingList);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onResume() {
        // Analytics lifecycle collection starts before the base resume and pauses before the base
        // pause.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }
}
