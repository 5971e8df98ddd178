/*
 * Robolectric tests of the coupon screens, driven against the stub backend. They cover guest
 * browsing with paging, category filter, sort and search; signed-in selected coupons; coupon links
 * that open a detail screen to clip, share or add to a list; phone and PIN enrollment; and the
 * redemption sheet's barcode. Tests sign in through shared helpers from the recipe tests and then
 * open a fresh screen to check. Backend JSON is read and in two tests changed in place to shape
 * responses, with the change undone inside the test. The session is cleared around every test.
 */
package com.soldavex.android.coupons;

import static com.soldavex.android.recipe.RecipeTest.open;
import static com.soldavex.android.recipe.RecipeTest.screen;
import static com.soldavex.android.recipe.RecipeTest.signIn;
import static com.soldavex.android.recipe.RecipeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.activities.accountmanagement.MyAccountActivity;
import com.soldavex.android.activities.digitalcoupons.CouponRedemptionFragment;
import com.soldavex.android.activities.digitalcoupons.DCRegistration;
import com.soldavex.android.model.digitalcoupons.CategoryMap;
import com.soldavex.android.activities.deeplinking.DeepLinkDispatcher;
import com.soldavex.android.activities.digitalcoupons.CouponDetailsActivity;
import com.soldavex.android.activities.digitalcoupons.CouponListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Tests run in ascending name order, so on every run each one meets the backend and session state
 * left by the same predecessors.
 */
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class CouponsTest extends AppTestBase {

    /** Each test starts and ends signed out: the session's flags are static and outlive a test. */
    @Before
    @After
    public void signedOut() {
        HebApplication.getSessionManager().logoutUser();
    }

    @Test
    public void allCouponsLoadTheNextPageOnScroll() throws Exception {
        // The stub serves this array, so appending to it changes the next coupon responses; thirty
        // copies of the first coupon, with ids 6001 to 6030 and numbered descriptions, make the
        // list long enough to need more than one coupons request.
        com.google.gson.JsonArray coupons = backend.object("coupons").getAsJsonArray("coupons");
        int given = coupons.size();
        for (int k = 1; k <= 30; k++) {
            // deepCopy keeps addProperty from overwriting the id and description of the original
            // first coupon.
            com.google.gson.JsonObject c = coupons.get(0).getAsJsonObject().deepCopy();
            c.addProperty("couponID", 6000 + k);
            c.addProperty("couponDescription", "Paged deal " + k);
            coupons.add(c);
        }
        try {
            Activity a = open(CouponListActivity.class, null);
            androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.rvAllCoupons);
            // Only 25 rows are awaited, fewer than given + 30, so this passes once the first batch
            // is bound.
            assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 25));
            screen(a); // laid out on a phone-sized screen, so whole rows show
            // Scrolling 4000 px past the bound rows must make the list fetch more: the item count
            // must reach exactly given + 30 and the coupons GET must appear at least twice in the
            // log.
            rv.scrollBy(0, 4000);
            assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == given + 30));
            assertTrue(backend.log.stream().filter(l -> l.equals("GET /REST/v2/coupon/coupons")).count() >= 2);
        } finally {
            // Trimming from the end back to the starting size runs even when an assertion fails,
            // so later tests get the original coupon array.
            while (coupons.size() > given) {
                coupons.remove(coupons.size() - 1);
            }
        }
    }

    @Test
    public void browsesAsGuest() throws Exception {
        Activity a = open(CouponListActivity.class, null);
        // The result of this wait is not asserted; the checks that follow fail instead if the list
        // never showed the coupon.
        waitFor(() -> screen(a).contains("Gala Apples"));
        assertTrue(backend.log.contains("GET /REST/v2/coupon/counts"));
        assertTrue(screen(a).contains("Log in to select coupons."));
        assertTrue(screen(a).contains("Save $0.50 on Gala Apples"));
        a.findViewById(R.id.btnLogin).performClick();
        // getNextStartedActivity removes the intent it returns, so the register check below sees
        // only the intent its own click started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("StartScreen"));
        a.findViewById(R.id.btnRegister).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("LetsGetStartedActivity"));
    }

    @Test
    public void signedInUserSeesSelectedCoupons() throws Exception {
        CouponListActivity first = open(CouponListActivity.class, null);
        signIn(first);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class);
        // The second list is opened on the selected tab through the defaultTab extra; the first
        // one exists only to sign in from.
        intent.putExtra("defaultTab", CouponListActivity.SELECTED_COUPON_POSITION);
        Activity a = open(CouponListActivity.class, intent);
        waitFor(() -> backend.log.contains("GET /REST/v2/coupon/customer"));
        waitFor(() -> screen(a).contains("Save $1.00 on Whole Milk"));
        assertTrue(screen(a).contains("Save $1.00 on Whole Milk"));
    }

    /** Signs in and follows a coupon link to its detail screen. */
    private static Activity openCouponLink(String couponId) throws Exception {
        CouponListActivity list = open(CouponListActivity.class, null);
        signIn(list);
        new DeepLinkDispatcher("digital-coupon/coupon-item/" + couponId, list).openDeepLink();
        // peek waits without consuming; the loop then pops started intents until the one for the
        // detail screen, dropping any others, and ends on null if none was started.
        assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent detail = shadowOf(list).getNextStartedActivity();
        while (detail != null && !CouponDetailsActivity.class.getName().equals(detail.getComponent().getClassName())) {
            detail = shadowOf(list).getNextStartedActivity();
        }
        return open(CouponDetailsActivity.class, detail);
    }

    @Test
    public void couponLinkOpensDetailAndClips() throws Exception {
        Activity a = openCouponLink("5003");
        assertTrue(screen(a).contains("Save $0.75 on Large Brown Eggs"));
        Button clip = (Button) withText(a.getWindow().getDecorView(), "Select");
        clip.performClick();
        // contentEquals is used because getText returns a CharSequence, not necessarily a String.
        assertTrue(waitFor(() -> "Selected".contentEquals(clip.getText())));
        assertTrue(backend.log.contains("POST /REST/v2/coupon/clip"));
        // The clip must change the stub's first user record, not only the button label.
        assertTrue(backend.array("users").get(0).getAsJsonObject().getAsJsonArray("clippedCoupons").toString().contains("5003"));
    }

    @Test
    public void couponWhoseClipIsRefusedStaysSelectable() throws Exception {
        Activity a = openCouponLink("5004");
        // The fourth coupon entry, which the test treats as 5004, gets id 9004 after the detail
        // screen has loaded it, so the clip request names an id the stub no longer lists and the
        // app must show the refusal toast.
        com.google.gson.JsonObject coupon = backend.object("coupons").getAsJsonArray("coupons").get(3).getAsJsonObject();
        coupon.addProperty("couponID", 9004);
        Button clip = (Button) withText(a.getWindow().getDecorView(), "Select");
        clip.performClick();
        assertTrue(waitFor(() -> "Unable to select coupon".equals(ShadowToast.getTextOfLatestToast())));
        // The id is restored right after the toast, before the button checks, so later tests see
        // 5004 again.
        coupon.addProperty("couponID", 5004);
        assertEquals("Select", clip.getText().toString());
        // After a refused clip the activity result must still be RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void clipsACouponFromItsRow() throws Exception {
        // Signing in happens on a throwaway list; the list checked is opened afterwards.
        signIn(open(CouponListActivity.class, null));
        Activity a = open(CouponListActivity.class, null);
        assertTrue(waitFor(() -> screen(a).contains("Save $0.50 on Gala Apples")));
        clipFromRow(a, "Save $0.50 on Gala Apples");
        assertTrue(backend.array("users").get(0).getAsJsonObject().getAsJsonArray("clippedCoupons").toString().contains("5001"));
    }

    /** Taps the clip icon on the row that shows the coupon and waits until the row no longer offers it (the clip answered). */
    public static void clipFromRow(Activity a, String coupon) throws InterruptedException {
        // The icon is looked up again on every call, starting from the view showing the coupon
        // text and searching its parent, since row views can be rebound after a clip and a held
        // reference could then point at another row.
        java.util.function.Supplier<View> clip = () -> ((View) withText(a.getWindow().getDecorView(), coupon).getParent()).findViewById(R.id.ivDcClip);
        // A non-zero height checks that the row is really laid out, not just flagged visible.
        assertTrue(clip.get().isShown() && clip.get().getHeight() > 0);
        clip.get().performClick();
        assertTrue(waitFor(() -> {
            // Each poll advances the main looper 200 ms and calls screen(a) so the list is laid
            // out again before the icon's visibility is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            screen(a);
            return !clip.get().isShown();
        }));
    }

    @Test
    public void couponDetailSharesTheCouponsLink() throws Exception {
        Activity a = openCouponLink("5003");
        shadowOf(a).clickMenuItem(R.id.share_button);
        // The shared text must be the coupon-link string resource followed by the coupon id, so
        // the link carries the id.
        assertEquals(a.getString(R.string.social_media_digital_coupons) + "5003", com.soldavex.android.recipe.RecipeTest.shared(a, "Save $0.75 on Large Brown Eggs"));
        // The resource ends with the same path openCouponLink follows, so the shared link ends in
        // the path that opens this coupon's detail screen.
        assertTrue(a.getString(R.string.social_media_digital_coupons).endsWith("/digital-coupon/coupon-item/"));
    }

    @Test
    public void couponDetailAddsSelectedCouponToList() throws Exception {
        Activity a = openCouponLink("5002");
        assertTrue(screen(a).contains("Save $1.00 on Whole Milk"));
        // Coupon 5002 is the Whole Milk coupon that the signed-in stub user already has selected,
        // as the selected tab test shows, so its detail hides the clip button.
        assertEquals(View.GONE, a.findViewById(R.id.btnClip).getVisibility());
        a.findViewById(R.id.btnAddToList).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Adding is checked by the coupon's description appearing in the stub's shopping lists.
        assertTrue(waitFor(() -> backend.object("shopping_lists").toString().contains("Save $1.00 on Whole Milk")));
    }


    /** How many coupon items ("Save ...") the stub user's shopping lists hold. */
    private static int couponItems() {
        // Counts occurrences of the name prefix in the serialized lists: n matches split the
        // string into n + 1 pieces, so two coupon items give three pieces and a result of 2.
        return backend.object("shopping_lists").toString().split("\"name\":\"Save ").length - 1;
    }

    private static boolean logged(String pattern) {
        // String.matches needs the whole log line to fit the pattern, which is why callers start
        // theirs with .*.
        return backend.log.stream().anyMatch(l -> l.matches(pattern));
    }

    /** Signs in through the app's own getToken on the given screen as the given stub user. */
    private static void signInAs(HebBaseActivity activity, String user, String password) throws Exception {
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda
        // reads, since captured locals must stay effectively final.
        boolean[] ok = {false};
        activity.getToken(user, password, new HebBaseActivity.CustomOnSuccess() {
            @Override
            public void performAfterLogin() {
                ok[0] = true;
            }
        }, null);
        assertTrue(waitFor(() -> ok[0]));
    }

    @Test
    public void browsesSortsAndFiltersAsGuest() throws Exception {
        Activity a = open(CouponListActivity.class, null);
        Spinner categories = a.findViewById(R.id.spinner1);
        // The spinner must hold more than one entry before the categories are checked.
        assertTrue(waitFor(() -> screen(a).contains("Gala Apples") && categories.getCount() > 1));
        // The app adds "All Coupons" itself; the server sends only the real categories.
        assertEquals(1, java.util.stream.IntStream.range(0, categories.getCount()).filter(i ->
                "ALL COUPONS".equalsIgnoreCase(((CategoryMap) categories.getItemAtPosition(i)).getCategoryDescription())).count());
        int dairy = 0;
        // Finds Dairy by scanning the spinner from index 0; if no item has that description the
        // loop runs past the end and the lookup fails.
        while (!"Dairy".equals(((CategoryMap) categories.getItemAtPosition(dairy)).getCategoryDescription())) {
            dairy++;
        }
        categories.setSelection(dairy);
        // With Dairy selected, eggs must show and apples must be gone; milk is expected in the
        // same category.
        assertTrue(waitFor(() -> screen(a).contains("Large Brown Eggs") && !screen(a).contains("Gala Apples")));
        assertTrue(backend.log.contains("GET /REST/v2/coupon/ordered"));
        assertTrue(screen(a).contains("Whole Milk"));

        categories.setSelection(0);
        assertTrue(waitFor(() -> screen(a).contains("Gala Apples")));
        shadowOf(a).clickMenuItem(R.id.sort_button);
        assertTrue(waitFor(() -> backend.log.contains("GET /REST/v2/coupon/sort/options") && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lvSortOptions) != null));
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.lvSortOptions);
        // The sort is picked by list position 2, so the expected order depends on the order of the
        // stub's sort options.
        shadowOf(options).performItemClick(2);
        // highest value first: Whole Milk ($1.00), Large Brown Eggs ($0.75) ... Baby Carrots ($0.40)
        assertTrue(waitFor(() -> screen(a).indexOf("Whole Milk") >= 0 && screen(a).indexOf("Whole Milk") < screen(a).indexOf("Large Brown Eggs")
                && screen(a).indexOf("Large Brown Eggs") < screen(a).indexOf("Gala Apples") && screen(a).indexOf("Gala Apples") < screen(a).indexOf("Baby Carrots")));

        ((CouponListActivity) a).couponSearch("eggs");
        // couponSearch is called directly on the activity instead of through the search field.
        assertTrue(waitFor(() -> screen(a).contains("Large Brown Eggs") && !screen(a).contains("Whole Milk")));
        assertTrue(backend.log.contains("GET /REST/v2/coupon/search"));
        ((CouponListActivity) a).couponSearch("caviar");
        // A term with no match must show the no-results text.
        assertTrue(waitFor(() -> screen(a).contains(a.getString(R.string.coupons_no_search_results))));
    }

    @Test
    public void dcRegistrationEnrollsPhoneAndPin() throws Exception {
        DCRegistration a = open(DCRegistration.class, null);
        // Sign-in is done on one instance; the screen under test is a second one opened with
        // dcRegFlow 2.
        signInAs(a, "cook@example.test", "Kitchen22");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DCRegistration.class).putExtra("dcRegFlow", 2);
        DCRegistration reg = open(DCRegistration.class, intent);
        assertTrue(waitFor(() -> backend.log.contains("GET /REST/v2/CustomerAccountService/accountInformation")));
        ((EditText) reg.findViewById(R.id.etPhone)).setText("512555012");
        ((EditText) reg.findViewById(R.id.etPin)).setText("1234");
        ((CheckBox) reg.findViewById(R.id.cbTermsConditions)).setChecked(true);
        reg.findViewById(R.id.btnSubmitDcRegistration).performClick();
        // Nine digits are one short of a phone number, so submit must put the phone_format error
        // on the layout; String.valueOf turns a missing error into the text null, so the assertion
        // fails instead of throwing.
        assertEquals(reg.getString(R.string.phone_format), String.valueOf(((TextInputLayout) reg.findViewById(R.id.tipPhoneNumber)).getError()));

        ((EditText) reg.findViewById(R.id.etPhone)).setText("5125550123");
        // Ten digits are shown in the bracketed area-code format, while the request sent carries
        // the bare digits under AMS_ALTERNATE_ID.
        assertEquals("(512) 555-0123", ((EditText) reg.findViewById(R.id.etPhone)).getText().toString());
        ((CheckBox) reg.findViewById(R.id.cbTermsConditions)).setChecked(true);
        reg.findViewById(R.id.btnSubmitDcRegistration).performClick();
        // The stub's outbox records what the enrollment sent.
        assertTrue(waitFor(() -> backend.object("outbox").getAsJsonArray("couponRegistrations").toString().contains("\"AMS_ALTERNATE_ID\":\"5125550123\"")));
        assertTrue(logged("POST .*/SmsService/listSubscriptions"));
        // The success toast uses a custom view, so its text is read from tvCustomToastMsg rather
        // than through getTextOfLatestToast.
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null));
        assertEquals(reg.getString(R.string.text_message_success_toast),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvCustomToastMsg)).getText().toString());
        // After two seconds of main looper time the screen must be finishing and report RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(reg.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
    }

    @Test
    public void redemptionSheetShowsBarcodeNumber() throws Exception {
        MyAccountActivity a = open(MyAccountActivity.class, null);
        signIn(a);
        // The value from getVppId is set after sign-in and is what the sheet shows as its barcode
        // number, so the account screen is opened only once it is there.
        assertTrue(waitFor(() -> "880000001".equals(HebApplication.getSessionManager().getVppId())));
        MyAccountActivity account = open(MyAccountActivity.class, null);
        account.findViewById(R.id.tvDigitalCoupon).performClick();
        // The sheet is a fragment found by its TAG, and its dialog must exist before views are
        // looked up in it.
        assertTrue(waitFor(() -> account.getSupportFragmentManager().findFragmentByTag(CouponRedemptionFragment.TAG) != null
                && ((CouponRedemptionFragment) account.getSupportFragmentManager().findFragmentByTag(CouponRedemptionFragment.TAG)).getDialog() != null));
        Dialog sheet = ((CouponRedemptionFragment) account.getSupportFragmentManager().findFragmentByTag(CouponRedemptionFragment.TAG)).getDialog();
        TextView number = sheet.findViewById(R.id.tvCouponBarcodeNumber);
        assertTrue(waitFor(() -> "880000001".contentEquals(number.getText())));
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("Sam Shopper"));
        // The printed number alone is not enough: the bitmap itself must decode to the same value.
        assertEquals("880000001", barcode(sheet));
    }

    /** The number that the redemption sheet's barcode image holds once it shows, read back as a scanner would. */
    public static String barcode(Dialog sheet) throws Exception {
        ImageView view = sheet.findViewById(R.id.ivCouponBarcode);
        // Waits until the image view holds a BitmapDrawable; any other drawable counts as not yet
        // ready.
        Bitmap image = await(() -> view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null);
        // getPixels fills one ARGB int per pixel, row by row with a stride of the image width,
        // which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer turns luminance into black and white and MultiFormatReader tries its
        // known barcode formats; decode throws if none is found, failing the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    @Test
    public void selectedCouponsAddCheckedToList() throws Exception {
        CouponListActivity first = open(CouponListActivity.class, null);
        signIn(first);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class);
        intent.putExtra("defaultTab", CouponListActivity.SELECTED_COUPON_POSITION);
        Activity a = open(CouponListActivity.class, intent);
        assertTrue(waitFor(() -> screen(a).contains("Save $1.00 on Whole Milk")));
        // The count is taken first so the check is relative; earlier tests may already have added
        // coupon items to the shared lists.
        int before = couponItems();
        a.findViewById(R.id.fabAddToList).performClick();
        // With nothing checked, the add button must only show this toast.
        assertEquals(a.getString(R.string.no_coupons_checked), ShadowToast.getTextOfLatestToast());

        // The tap must flip the label to unselect_all, and after the add it must read select_all
        // again.
        a.findViewById(R.id.btnSelectAll).performClick();
        assertEquals(a.getString(R.string.unselect_all), ((Button) a.findViewById(R.id.btnSelectAll)).getText().toString());
        a.findViewById(R.id.fabAddToList).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> couponItems() > before));
        assertTrue(backend.log.contains("POST /REST/v2/rest/model/shoppinglist/additem"));
        assertEquals(a.getString(R.string.select_all), ((Button) a.findViewById(R.id.btnSelectAll)).getText().toString());
    }
}
