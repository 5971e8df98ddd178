package com.soldavex.android.scanner;

import static com.soldavex.android.products.ProductsTest.follow;
import static com.soldavex.android.products.ProductsTest.open;
import static com.soldavex.android.products.ProductsTest.screen;
import static com.soldavex.android.products.ProductsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.vision.barcode.Barcode;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.R;
import com.soldavex.android.activities.pharmacy.PrescriptionInformationScan;
import com.soldavex.android.activities.products.ProductDetailActivity;
import com.soldavex.android.activities.recipe.RecipeList;
import com.soldavex.android.activities.scanner.ItemScannerActivity;
import com.soldavex.android.activities.scanner.PharmacyScannerActivity;
import com.soldavex.android.activities.scanner.ProductScannerActivity;
import com.soldavex.android.activities.scanner.RecipeScannerActivity;
import com.soldavex.android.util.barcodescanner.BarcodeCaptureActivity;
import com.soldavex.android.util.barcodescanner.camera.CameraSourcePreview;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ScannerTest extends AppTestBase {

    /** A barcode as the detector hands it over. */
    static Barcode barcode(String value, int format) {
        Barcode b = new Barcode();
        b.rawValue = value;
        b.displayValue = value;
        b.format = format;
        return b;
    }

    static <T extends BarcodeCaptureActivity> T scanner(Class<T> type, Intent intent, String value, int format) {
        T a = open(type, intent);
        a.onBarcodeDetected(barcode(value, format));
        return a;
    }

    @Test
    public void productScanOpensTheProductDetail() throws Exception {
        ProductScannerActivity a = scanner(ProductScannerActivity.class,
                ProductScannerActivity.newInstance(RuntimeEnvironment.getApplication()), "000000020010", Barcode.UPC_A);
        Activity detail = follow(a);
        assertTrue(detail instanceof ProductDetailActivity);
        assertTrue(backend.log.toString(), backend.log.toString().contains("ProductCatalogActor/searchProducts"));
        assertTrue(waitFor(() -> screen(detail).contains("Whole Milk")));
    }

    @Test
    public void productScanWithNoMatchShowsDialogAndRestartsCamera() throws Exception {
        ProductScannerActivity a = scanner(ProductScannerActivity.class,
                ProductScannerActivity.newInstance(RuntimeEnvironment.getApplication()), "000000099999", Barcode.UPC_A);
        CameraSourcePreview preview = a.findViewById(R.id.preview);
        assertTrue(waitFor(() -> screen(a).contains("Products Not Found")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(waitFor(preview::isRunning));
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void recipeScanOpensRecipeList() throws Exception {
        RecipeScannerActivity a = scanner(RecipeScannerActivity.class,
                RecipeScannerActivity.newInstance(RuntimeEnvironment.getApplication()), "000000030019", Barcode.UPC_A);
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(RecipeList.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.log.contains("POST /REST/v1/search/advanced"));
    }

    @Test
    public void itemScanReturnsTheProduct() throws Exception {
        ItemScannerActivity a = scanner(ItemScannerActivity.class,
                ItemScannerActivity.newInstance(RuntimeEnvironment.getApplication()), "000000010011", Barcode.UPC_A);
        assertTrue(waitFor(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void pharmacyScanOpensPrescription() throws Exception {
        PharmacyScannerActivity a = scanner(PharmacyScannerActivity.class,
                PharmacyScannerActivity.newInstance(RuntimeEnvironment.getApplication(), 1), "GF77001", Barcode.CODE_128);
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(PrescriptionInformationScan.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
