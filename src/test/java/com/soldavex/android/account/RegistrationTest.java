/*
 * Robolectric tests that walk two sign-up flows screen by screen against the stub backend and then
 * check the static session state. Each step clicks a view, takes the intent the app started with
 * started(...), and opens the next screen from that intent with open(...). The test therefore
 * follows the app's own navigation rather than launching screens directly. The newer flow ends at
 * the home screen. The older one, reached from the recipe box, must reject a submit without a
 * store, take a store back through an activity result, and then sign in.
 */
package com.soldavex.android.account;

import static com.soldavex.android.startscreen.StartPathTest.open;
import static com.soldavex.android.startscreen.StartPathTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.R;
import com.soldavex.android.activities.recipe.MyRecipeBoxColdLanding;
import com.soldavex.android.activities.registration.LetsGetStartedActivity;
import com.soldavex.android.activities.registration.WantMoreRegistrationActivity;
import com.soldavex.android.activities.startscreen.PickStoreSplashActivity;
import com.soldavex.android.activities.startscreen.Registration;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import org.junit.Test;

import java.util.ArrayList;

/** Registration: LetsGetStarted (account created, signed in) -> PickStoreSplash (skip) -> WantMore (Done) -> HomeScreen. */
public class RegistrationTest extends AppTestBase {

    @Test
    public void newAccountIsCreatedSignedInAndReachesHome() throws Exception {
        // isLoggedIn is static and survives earlier tests, so it is cleared first; otherwise the
        // later assertTrue could pass without this flow signing anyone in.
        SessionManager.isLoggedIn = false;
        LetsGetStartedActivity form = open(LetsGetStartedActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.etFirstName)).setText("Robin");
        ((EditText) form.findViewById(R.id.etLastName)).setText("Baker");
        ((EditText) form.findViewById(R.id.etEmail)).setText("robin@example.test");
        ((EditText) form.findViewById(R.id.etPassword)).setText("Breads2024");
        ((CheckBox) form.findViewById(R.id.cbTermsConditions)).setChecked(true);
        form.findViewById(R.id.btnCreateAccount).performClick();
        Intent pick = started(PickStoreSplashActivity.class);
        // The stub logs each request as method plus path; the create call must have been sent by
        // the time the store picker was started.
        assertTrue(backend.log.contains("POST /REST/v1/rest/model/atg/userprofiling/ProfileActor/create"));
        assertTrue(SessionManager.isLoggedIn);
        assertEquals("Robin", SessionManager.profileDetailObj.getFirstName());
        withText(open(PickStoreSplashActivity.class, pick).getWindow().getDecorView(), "Skip for now").performClick();
        WantMoreRegistrationActivity more = open(WantMoreRegistrationActivity.class, started(WantMoreRegistrationActivity.class));
        // The first progress bar on the screen must be hidden, so Done is tapped while nothing is
        // loading.
        assertFalse(first(more.getWindow().getDecorView(), android.widget.ProgressBar.class).isShown());
        ArrayList<View> done = new ArrayList<>();
        more.getWindow().getDecorView().findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT);
        // get(0) takes the first view whose text contains Done; an empty match list would throw
        // here rather than click nothing.
        done.get(0).performClick();
        assertEquals(HomeScreen.class.getName(), started(HomeScreen.class).getComponent().getClassName());
    }

    @Test
    public void olderRegistrationFromTheRecipeBoxNeedsAStoreAndSignsIn() throws Exception {
        SessionManager.isLoggedIn = false;
        MyRecipeBoxColdLanding recipeBox = open(MyRecipeBoxColdLanding.class, new Intent());
        ArrayList<View> register = new ArrayList<>();
        recipeBox.getWindow().getDecorView().findViewsWithText(register, "Go to registration", View.FIND_VIEWS_WITH_TEXT);
        register.get(0).performClick();
        Registration form = open(Registration.class, started(Registration.class));
        ((EditText) form.findViewById(R.id.etFirstName)).setText("Kim");
        ((EditText) form.findViewById(R.id.etEmail)).setText("kim@example.test");
        ((EditText) form.findViewById(R.id.etPassword)).setText("Harvest2024");
        ((CheckBox) form.findViewById(R.id.cbTermsConditions)).setChecked(true);
        ArrayList<View> submit = new ArrayList<>();
        form.getWindow().getDecorView().findViewsWithText(submit, "Register", View.FIND_VIEWS_WITH_TEXT);
        // This first submit has no store picked and no last name typed, and must show the error
        // message; the same button view is clicked again once a store is set.
        submit.get(0).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvErrorMessage).getVisibility());
        form.findViewById(R.id.rlRegistrationSelectStore).performClick();
        Intent locator = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("registration", locator.getStringExtra("intentNavigation"));
        StoreDetail store = new StoreDetail();
        store.setStoreId("691");
        store.setStoreName("Hilltop Market");
        store.setZipCode("78704");
        // The locator screen is never opened: receiveResult hands the form an OK result with a
        // StoreDetail under the store extra, and its id 691 must end up as the profile's preferred
        // store.
        shadowOf(form).receiveResult(locator, Activity.RESULT_OK, new Intent().putExtra("store", store));
        submit.get(0).performClick();
        // The lambda gives null, not false, while the form is still open, so the await only yields
        // true once the form is finishing.
        assertTrue(await(() -> form.isFinishing() ? true : null));
        assertTrue(SessionManager.isLoggedIn);
        assertEquals("Kim", SessionManager.profileDetailObj.getFirstName());
        assertEquals("691", SessionManager.profileDetailObj.getPreferredStoreId());
    }
}
