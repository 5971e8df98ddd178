package com.soldavex.android.coupons;

import static com.soldavex.android.recipe.RecipeTest.open;
import static com.soldavex.android.recipe.RecipeTest.screen;
import static com.soldavex.android.recipe.RecipeTest.signIn;
import static com.soldavex.android.recipe.RecipeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.R;
import com.soldavex.android.activities.deeplinking.DeepLinkDispatcher;
import com.soldavex.android.activities.digitalcoupons.CouponDetailsActivity;
import com.soldavex.android.activities.digitalcoupons.CouponListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class CouponsTest extends AppTestBase {

    @Test
    public void browsesAsGuest() throws Exception {
        Activity a = open(CouponListActivity.class, null);
        waitFor(() -> screen(a).contains("Gala Apples"));
        assertTrue(backend.log.contains("GET /REST/v2/coupon/counts"));
        assertTrue(screen(a).contains("Log in to select coupons."));
        assertTrue(screen(a).contains("Save $0.50 on Gala Apples"));
        a.findViewById(R.id.btnLogin).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("StartScreen"));
    }

    @Test
    public void signedInUserSeesSelectedCoupons() throws Exception {
        CouponListActivity first = open(CouponListActivity.class, null);
        signIn(first);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class);
        intent.putExtra("defaultTab", CouponListActivity.SELECTED_COUPON_POSITION);
        Activity a = open(CouponListActivity.class, intent);
        waitFor(() -> backend.log.contains("GET /REST/v2/coupon/customer"));
        waitFor(() -> screen(a).contains("Save $1.00 on Whole Milk"));
        assertTrue(screen(a).contains("Save $1.00 on Whole Milk"));
    }

    @Test
    public void couponLinkOpensDetailAndClips() throws Exception {
        CouponListActivity list = open(CouponListActivity.class, null);
        signIn(list);
        new DeepLinkDispatcher("digital-coupon/coupon-item/5002", list).openDeepLink();
        assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent detail = shadowOf(list).getNextStartedActivity();
        while (detail != null && !CouponDetailsActivity.class.getName().equals(detail.getComponent().getClassName())) {
            detail = shadowOf(list).getNextStartedActivity();
        }
        Activity a = open(CouponDetailsActivity.class, detail);
        assertTrue(screen(a).contains("Save $1.00 on Whole Milk"));
        Button clip = a.findViewById(R.id.btnClip);
        clip.performClick();
        assertTrue(waitFor(() -> backend.log.contains("POST /REST/v2/coupon/clip")));
        waitFor(() -> "Selected".contentEquals(clip.getText()));
        assertEquals("Selected", clip.getText().toString());
    }

    @Test
    public void pushDigitalCouponOpensOlderCoupons() throws Exception {
        Activity a = com.soldavex.android.recipe.RecipeTest.openPushRoute("digitalCoupon");
        assertTrue(a instanceof com.soldavex.android.activities.digitalcoupons.Coupons);
        assertTrue(waitFor(() -> screen(a).contains("ALL COUPONS (6)")));
    }
}
