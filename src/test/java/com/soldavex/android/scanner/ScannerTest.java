/*
 * Drives each barcode scanner screen without a camera. The screen is opened from its own
 * newInstance intent, and a hand-built Barcode is passed straight to onBarcodeDetected. Each test
 * then checks the outcome: which activity starts, which request the backend log records, what text
 * appears on screen, or what result the scanner finishes with. The helpers barcode and scanner
 * build the detector's object and combine opening with one detection, while follow, open, screen
 * and waitFor come from ProductsTest. The receipt tests also sign in and work the dialogs, then
 * check either the locally stored items or that no upload was sent.
 */
package com.soldavex.android.scanner;

import static com.soldavex.android.products.ProductsTest.follow;
import static com.soldavex.android.products.ProductsTest.open;
import static com.soldavex.android.products.ProductsTest.screen;
import static com.soldavex.android.products.ProductsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.soldavex.android.activities.scanner.ReceiptScannerActivity;
import com.soldavex.android.activities.scanner.RecipeScannerActivity;
import com.soldavex.android.data.DBHelpers.ShoppingItemHelper;
import com.soldavex.android.shoppinglist.ListsTest;
import com.soldavex.android.util.barcodescanner.BarcodeCaptureActivity;
import com.soldavex.android.util.barcodescanner.camera.CameraSourcePreview;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ScannerTest extends AppTestBase {

    /** A barcode as the detector hands it over. */
    static Barcode barcode(String value, int format) {
        // rawValue and displayValue get the same string, so the outcome does not depend on which
        // of the two a scanner reads.
        Barcode b = new Barcode();
        b.rawValue = value;
        b.displayValue = value;
        b.format = format;
        return b;
    }

    /**
     * Opens the screen and delivers exactly one detection synchronously, then returns before any
     * lookup the scan starts has finished, so callers must poll or follow.
     */
    static <T extends BarcodeCaptureActivity> T scanner(Class<T> type, Intent intent, String value, int format) {
        T a = open(type, intent);
        a.onBarcodeDetected(barcode(value, format));
        return a;
    }

    @Test
    public void productScanOpensTheProductDetail() throws Exception {
        ProductScannerActivity a = scanner(ProductScannerActivity.class,
                ProductScannerActivity.newInstance(RuntimeEnvironment.getApplication()), "000000020010", Barcode.UPC_A);
        // follow gives the activity the scanner went on to start, which here must be the product
        // detail screen.
        Activity detail = follow(a);
        assertTrue(detail instanceof ProductDetailActivity);
        // The whole log text is the failure message, so a missing catalog search shows what was
        // requested instead.
        assertTrue(backend.log.toString(), backend.log.toString().contains("ProductCatalogActor/searchProducts"));
        // The product name appears only once the detail screen has loaded its data, so it is
        // polled rather than read at once.
        assertTrue(waitFor(() -> screen(detail).contains("Whole Milk")));
    }

    @Test
    public void productScanWithNoMatchShowsDialogAndRestartsCamera() throws Exception {
        ProductScannerActivity a = scanner(ProductScannerActivity.class,
                ProductScannerActivity.newInstance(RuntimeEnvironment.getApplication()), "000000099999", Barcode.UPC_A);
        CameraSourcePreview preview = a.findViewById(R.id.preview);
        // The miss is reported as a dialog; pressing its neutral button is what resumes scanning.
        assertTrue(waitFor(() -> screen(a).contains("Products Not Found")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The camera preview must be running again after the dialog closes, ready for a second
        // scan.
        assertTrue(waitFor(preview::isRunning));
        // No activity was started, so a code with no match never leaves the scanner.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void recipeScanOpensTheRecipesThatUseTheIngredient() throws Exception {
        RecipeScannerActivity a = scanner(RecipeScannerActivity.class,
                RecipeScannerActivity.newInstance(RuntimeEnvironment.getApplication()), "000000020010", Barcode.UPC_A);
        Activity list = follow(a);
        assertTrue(list instanceof RecipeList);
        // The recipe lookup goes through the advanced search endpoint, and the log must hold that
        // exact method and path.
        assertTrue(backend.log.contains("POST /REST/v1/search/advanced"));
        assertTrue(waitFor(() -> screen(list).contains("Veggie Scrambled Eggs") && screen(list).contains("Banana Rice Pudding")));
        // A recipe without the scanned ingredient must be absent, which shows the list holds
        // search results rather than every recipe.
        assertFalse(screen(list).contains("Garlic Butter Spaghetti"));
    }

    @Test
    public void recipeScanOfAnUnknownCodeShowsNoResults() throws Exception {
        RecipeScannerActivity a = scanner(RecipeScannerActivity.class,
                RecipeScannerActivity.newInstance(RuntimeEnvironment.getApplication()), "000000099999", Barcode.UPC_A);
        assertTrue(waitFor(() -> screen(a).contains("No results found for scanned item")));
        // An unknown code leaves the user on the scanner with a message instead of an empty recipe
        // list.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void itemScanReturnsTheProduct() throws Exception {
        ItemScannerActivity a = scanner(ItemScannerActivity.class,
                ItemScannerActivity.newInstance(RuntimeEnvironment.getApplication()), "000000010011", Barcode.UPC_A);
        // This scanner hands its product back to the caller by finishing with a result, rather
        // than starting a screen.
        assertTrue(waitFor(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void pharmacyScanOpensPrescription() throws Exception {
        PharmacyScannerActivity a = scanner(PharmacyScannerActivity.class,
                PharmacyScannerActivity.newInstance(RuntimeEnvironment.getApplication(), 1), "GF77001", Barcode.CODE_128);
        // The prescription screen is started asynchronously after the detection, so the test polls
        // until some activity start is recorded.
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(PrescriptionInformationScan.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receiptScanAddsTheReceiptsProductsToTheList() throws Exception {
        ReceiptScannerActivity a = open(ReceiptScannerActivity.class,
                ReceiptScannerActivity.newInstance(RuntimeEnvironment.getApplication(), "L101"));
        ListsTest.signIn(a);
        // The manual-entry button is shown before any scan; the second receipt test uses it.
        assertTrue(a.findViewById(R.id.btnEnterReceiptNumber).isShown());
        // The last digit of the printed number is its check digit.
        a.onBarcodeDetected(barcode("400012003005", Barcode.ITF));
        // The upload's answer is presented as a dialog, and the next steps need it on screen.
        ListsTest.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.log.contains("POST /REST/v2/rest/model/shoppinglist/receiptupload"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's answer is the list with the receipt's products; the app stores it and goes back to the list.
        ListsTest.until(a::isFinishing);
        // The returned products are stored under the list id given to newInstance, L101, not under
        // the signed-in user's other lists.
        assertNotNull(ShoppingItemHelper.findByName("Long Grain Rice", "L101"));
        assertNotNull(ShoppingItemHelper.findByName("Baby Carrots", "L101"));
    }

    @Test
    public void typedReceiptNumberOfWrongLengthIsRefused() throws Exception {
        ReceiptScannerActivity a = open(ReceiptScannerActivity.class,
                ReceiptScannerActivity.newInstance(RuntimeEnvironment.getApplication(), "L101"));
        a.findViewById(R.id.btnEnterReceiptNumber).performClick();
        // Idling the main looper lets the entry dialog appear before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(R.id.etReciptEntry)).setText("12345");
        // Five digits is shorter than the twelve-digit scanned number above, so this entry has the
        // wrong length.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The refusal is a toast with the invalid-number string, and the scanner then finishes.
        assertEquals(a.getString(R.string.barcode_scanner_invalid_receipt_number), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // No logged request ends in receiptupload, so the bad number never reached the server.
        assertTrue(backend.log.stream().noneMatch(l -> l.endsWith("receiptupload")));
    }

}
