/*
 * Drives the app's account screens against the stub backend and checks each result in three
 * places: the intents the screens start, the backend's request log and stored JSON records, and
 * the app's session state. Each test either signs in through the imported signIn helper or stays
 * signed out after the @Before reset. It then opens activities with open, or recovers a launched
 * intent with started, and acts on views or dialogs directly. Background replies are waited for
 * with await, which idles the main looper until a non-null value appears, so every condition is
 * wrapped as "true or null".
 */
package com.soldavex.android.account;

import static com.soldavex.android.startscreen.StartPathTest.open;
import static com.soldavex.android.startscreen.StartPathTest.signIn;
import static com.soldavex.android.startscreen.StartPathTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.accountmanagement.ChangePassword;
import com.soldavex.android.activities.accountmanagement.EditProfileActivity;
import com.soldavex.android.activities.accountmanagement.Faq;
import com.soldavex.android.activities.accountmanagement.HelpActivity;
import com.soldavex.android.activities.accountmanagement.MyAccountActivity;
import com.soldavex.android.activities.accountmanagement.MyNotificationsActivity;
import com.soldavex.android.activities.accountmanagement.MyProfile;
import com.soldavex.android.activities.ShowDetailsActivity;
import com.soldavex.android.activities.accountmanagement.ResetPasswordActivity;
import com.soldavex.android.activities.recipe.MyRecipeBoxColdLanding;
import com.soldavex.android.activities.startscreen.ForgotPassword;
import com.soldavex.android.activities.startscreen.ForgotPasswordActivity;
import com.soldavex.android.activities.startscreen.ForgotPasswordRxUser;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.dialog.LoginDialog;
import com.soldavex.android.util.FingerprintAuthStateManager;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Account jobs against the stub backend: sign-out, token refresh, password change and reset, help and FAQ. */
public class AccountTest extends AppTestBase {

    /**
     * Runs before every test, so each one starts signed out.
     */
    @Before
    public void signedOut() {
        // The flag is a static field, so a sign-in left over from an earlier test could otherwise
        // make a screen behave as signed in.
        SessionManager.isLoggedIn = false;
    }

    /**
     * Fills an EditText by id; a view of another type fails with ClassCastException, and a missing
     * id fails with NullPointerException.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Sign-out must leave three marks: the start screen is launched, the backend logs the logout
     * POST, and the static session flag is cleared.
     */
    @Test
    public void signOutFromTheDrawerEndsTheSession() throws Exception {
        signIn("shopper@example.test", "Groceries1");
        // An empty intent is enough here because the screen reads the session that signIn left in
        // SessionManager.
        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        NavigationView nav = account.findViewById(R.id.nav_view);
        // Selecting the menu item is called on the activity directly, so the drawer never has to
        // be opened or tapped.
        account.onNavigationItemSelected(nav.getMenu().findItem(R.id.log_out));
        assertEquals(StartScreen.class.getName(), started(StartScreen.class).getComponent().getClassName());
        // The backend log holds one "METHOD path" string per request, so contains needs the exact
        // method and path.
        assertTrue(backend.log.contains("POST /REST/v2/rest/model/atg/userprofiling/ProfileActor/logout"));
        assertFalse(SessionManager.isLoggedIn);
    }

    /**
     * Robolectric reports no fingerprint support by default, so the next lines add the system
     * feature, the permission, a secure keyguard, detected hardware and one enrolled print before
     * the app checks for them.
     */
    @Test
    public void fingerprintSavedAtSignInSignsInNextTime() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        shadowOf(app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        org.robolectric.shadows.ShadowFingerprintManager finger = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        HomeScreen home = open(HomeScreen.class, signIn("shopper@example.test", "Groceries1"));
        // Fires a successful authentication on the shadow, which the home screen's pending
        // fingerprint prompt receives.
        finger.authenticationSucceeds();
        // await returns null on timeout, and unboxing that null for assertTrue throws
        // NullPointerException instead of giving an assertion message.
        assertTrue(await(() -> FingerprintAuthStateManager.hasCredentialsStored(home) ? true : null));
        String saved = android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString(FingerprintAuthStateManager.PREFERENCES_KEY_PASS, null);
        // The stored preference must differ from the typed password, so it is not kept in plain
        // form.
        assertNotEquals("Groceries1", saved);
        SessionManager.isLoggedIn = false;
        StartScreen start = open(StartScreen.class, new Intent());
        assertEquals(android.view.View.VISIBLE, start.findViewById(R.id.tvUseTouchIdLogin).getVisibility());
        // The start screen must both show the touch-sign-in label and have the fingerprint
        // fragment attached under its tag; the second success below is delivered to that fragment.
        assertTrue(start.getFragmentManager().findFragmentByTag("fingerprintLoginFragment").isAdded());
        finger.authenticationSucceeds();
        Intent next = await(() -> shadowOf(start).getNextStartedActivity());
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionManager.isLoggedIn);

        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        android.widget.Switch toggle = account.findViewById(R.id.swFingerprintLogin);
        assertTrue(toggle.isShown() && toggle.isChecked());
        // Unchecking the switch must clear the stored credentials at once, since the next line
        // checks without waiting.
        toggle.setChecked(false);
        assertFalse(FingerprintAuthStateManager.hasCredentialsStored(account));
        SessionManager.isLoggedIn = false;
        StartScreen again = open(StartScreen.class, new Intent());
        // With no stored credentials, the label is GONE rather than merely hidden.
        assertEquals(android.view.View.GONE, again.findViewById(R.id.tvUseTouchIdLogin).getVisibility());
    }

    @Test
    public void profileIsEditedFromMyAccount() throws Exception {
        signIn("shopper@example.test", "Groceries1");
        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        account.findViewById(R.id.myProfile).performClick();
        // The profile row only starts an intent, so the edit screen is opened from the intent the
        // account screen recorded.
        EditProfileActivity edit = open(EditProfileActivity.class, shadowOf(account).getNextStartedActivity());
        EditText last = edit.findViewById(R.id.etLastName);
        // Waits until the fetched last name has been filled in, so the edit lands after the load
        // and is not replaced by it; the wait itself is not asserted.
        await(() -> "Shopper".equals(last.getText().toString()) ? true : null);
        last.setText("Grocer");
        edit.findViewById(R.id.btnSaveProfile).performClick();
        assertTrue(await(() -> edit.isFinishing() ? true : null));
        // The first stored user is the one signed in above, so its profile must carry the saved
        // name.
        JsonObject saved = backend.array("users").get(0).getAsJsonObject().getAsJsonObject("profile");
        assertEquals("Grocer", saved.get("lastName").getAsString());
        // The session's cached profile must match too, not just the backend.
        assertEquals("Grocer", SessionManager.getProfileDetail(edit).getLastName());
    }

    @Test
    public void notificationChoicesAreSavedToTheProfile() throws Exception {
        signIn("shopper@example.test", "Groceries1");
        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        account.findViewById(R.id.ivMyNotifications).performClick();
        Intent notifications = shadowOf(account).getNextStartedActivity();
        MyNotificationsActivity screen = open(MyNotificationsActivity.class, notifications);
        android.widget.Switch weeklyAd = screen.findViewById(R.id.weeklyAdSwitch);
        android.widget.Switch promotions = screen.findViewById(R.id.promotioanlSwitch);
        // Weekly-ad starts on and promotions off in the stub data; waiting on the first switch
        // also waits for the profile to load.
        assertTrue(await(() -> weeklyAd.isChecked() ? true : null));
        assertFalse(promotions.isChecked());
        promotions.setChecked(true);
        // Waits for the update call to reach the backend before reopening; reusing the same intent
        // means the new screen reads state only from the backend.
        await(() -> backend.log.stream().anyMatch(c -> c.endsWith("/ProfileActor/updateDetails")) ? true : null);
        MyNotificationsActivity again = open(MyNotificationsActivity.class, notifications);
        android.widget.Switch promotionsAgain = again.findViewById(R.id.promotioanlSwitch);
        assertTrue(await(() -> promotionsAgain.isChecked() ? true : null));
        assertTrue(((android.widget.Switch) again.findViewById(R.id.weeklyAdSwitch)).isChecked());
    }

    @Test
    public void weeklyAdEmailsWithNoStoreAreSavedOnceAStoreIsPicked() throws Exception {
        // Gives the second stub user a known password before signing in with it.
        backend.array("users").get(1).getAsJsonObject().addProperty("password", "Kitchen22");
        signIn("cook@example.test", "Kitchen22");
        MyNotificationsActivity screen = open(MyNotificationsActivity.class, new Intent());
        // Waits until the window drops FLAG_NOT_TOUCHABLE, which means it takes touches again,
        // before flipping the switch.
        await(() -> (screen.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0 ? true : null);
        ((android.widget.Switch) screen.findViewById(R.id.weeklyAdSwitch)).setChecked(true);
        android.app.DialogFragment select = await(() -> (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("selectStore"));
        select.getDialog().findViewById(R.id.btnActionButton).performClick();
        Intent locator = started(com.soldavex.android.activities.storelocator.EnhancedStoreLocator.class);
        // Plays back the store locator's result with an empty StoreDetail extra, which is what
        // lets the pending subscription be saved.
        shadowOf(screen).receiveResult(locator, android.app.Activity.RESULT_OK, new Intent().putExtra("Store", new com.soldavex.android.model.storelocator.StoreDetail()));
        // The whole record of the second user is searched as text for this id, rather than one
        // named field.
        assertTrue(await(() -> backend.array("users").get(1).toString().contains("200007") ? true : null));
    }

    @Test
    public void pushOpensTheOlderProfileScreenWhichSavesEdits() throws Exception {
        signIn("shopper@example.test", "Groceries1");
        android.os.Bundle payload = new android.os.Bundle();
        payload.putString("pageName", "myProfile");
        // A push-style bundle under "payload" with pageName set is given to the routing activity,
        // which is expected to start the profile screen next.
        ShowDetailsActivity router = open(ShowDetailsActivity.class, new Intent().putExtra("payload", payload));
        MyProfile profile = open(MyProfile.class, shadowOf(router).getNextStartedActivity());
        EditText first = profile.findViewById(R.id.etFirstName);
        await(() -> "Sam".equals(first.getText().toString()) ? true : null);
        assertTrue(((android.widget.Switch) profile.findViewById(R.id.weeklyAdSwitch)).isChecked());
        // Fields are edited only after the edit menu item is clicked, and the done item saves
        // them.
        shadowOf(profile).clickMenuItem(R.id.edit_button);
        first.setText("Samuel");
        ((android.widget.Switch) profile.findViewById(R.id.monthlyNWSwitch)).setChecked(true);
        shadowOf(profile).clickMenuItem(R.id.done_button);
        assertTrue(await(() -> profile.isFinishing() ? true : null));
        JsonObject saved = backend.array("users").get(0).getAsJsonObject().getAsJsonObject("profile");
        assertEquals("Samuel", saved.get("firstName").getAsString());
        StringBuilder subscribed = new StringBuilder();
        // Each id is followed by a space, so contains below matches a whole id and not the start
        // of a longer one.
        saved.getAsJsonArray("emailSubscription").forEach(e -> subscribed.append(e.getAsJsonObject().get("id").getAsString()).append(' '));
        // The joined id list is also the failure message, so a failing run shows what was stored.
        assertTrue(subscribed.toString(), subscribed.toString().contains("200007 ") && subscribed.toString().contains("200003 "));
    }

    @Test
    public void expiredSessionOnAnAccountScreenAsksToSignInAgain() throws Exception {
        signIn("shopper@example.test", "Groceries1");
        // Both tokens are set to "expired", so the refresh fails as well and the screen must fall
        // back to asking for the password.
        HebApplication.getSessionManager().saveAccessToken("expired");
        HebApplication.getSessionManager().saveRefreshTokenSecurely("expired");
        EditProfileActivity edit = open(EditProfileActivity.class, new Intent());
        LoginDialog login = await(() -> (LoginDialog) edit.getFragmentManager().findFragmentByTag(LoginDialog.LOGIN_TITLE));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) login.getDialog();
        // The dialog comes prefilled with the signed-in email; only the password is typed.
        assertEquals("shopper@example.test", ((EditText) dialog.findViewById(R.id.etLoginEmail)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etLoginPassword)).setText("Groceries1");
        // Only requests after this index count, because signIn may itself have fetched the
        // profile.
        int before = backend.log.size();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> !"expired".equals(HebApplication.getSessionManager().getAccessToken()) ? true : null));
        // A successful re-login must be followed by a fresh profile fetch.
        assertTrue(await(() -> backend.log.subList(before, backend.log.size()).stream().anyMatch(c -> c.endsWith("/getProfile")) ? true : null));
    }

    @Test
    public void expiredTokenIsRefreshedOn401AndTheCallRetried() throws Exception {
        signIn("shopper@example.test", "Groceries1");
        // Only the access token is spoiled here, so the refresh token can still obtain a new one.
        HebApplication.getSessionManager().saveAccessToken("expired");
        int before = backend.log.size();
        // The call runs synchronously on the test thread through the app's own Retrofit instance,
        // so token handling is exercised without any screen.
        retrofit2.Response<?> answer = HebApplication.getRetrofit().create(ProfileServicesInterface.class)
                .getUserProfile(SessionManager.profileDetailObj.getProfileId()).execute();
        assertTrue(answer.isSuccessful());
        List<String> calls = new ArrayList<>(backend.log.subList(before, backend.log.size()));
        // Keeps only token and profile requests, so the expected sequence is profile (answered
        // 401), token POST, and the same profile request again: index 0 equals index 2.
        calls.removeIf(c -> !c.contains("/token") && !c.contains("getProfile"));
        assertEquals("POST /auth/oauth/v2/token", calls.get(1));
        assertEquals(calls.get(0), calls.get(2));
        assertNotEquals("expired", HebApplication.getSessionManager().getAccessToken());
    }

    @Test
    public void changePasswordChecksTheCurrentOneAndTheNewOneSignsIn() throws Exception {
        signIn("cook@example.test", "Kitchen22");
        ChangePassword screen = open(ChangePassword.class, new Intent());
        // The first attempt uses a wrong current password, so the screen must toast and stay open.
        type(screen, R.id.etOldPassword, "Wrong999");
        type(screen, R.id.etNewPassword, "Kitchen33");
        screen.findViewById(R.id.saveButton).performClick();
        // The toast text doubles as the wait condition, since await returns it as soon as it is
        // non-null.
        assertEquals("The current password is incorrect", await(ShadowToast::getTextOfLatestToast));
        assertFalse(screen.isFinishing());
        type(screen, R.id.etOldPassword, "Kitchen22");
        screen.findViewById(R.id.saveButton).performClick();
        assertTrue(await(() -> screen.isFinishing() ? true : null));
        SessionManager.isLoggedIn = false;
        // Signing in with the new password must land on the home screen, proving the change
        // reached the backend.
        assertEquals(HomeScreen.class.getName(), signIn("cook@example.test", "Kitchen33").getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetFromTheMailedLink() throws Exception {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, new Intent());
        type(forgot, R.id.etEmail, "cook@example.test");
        forgot.findViewById(R.id.btnResetPw).performClick();
        assertTrue(await(() -> forgot.isFinishing() ? true : null));
        // The stub backend records mailed reset links in its outbox; the last entry belongs to
        // this request.
        com.google.gson.JsonArray resets = backend.object("outbox").getAsJsonArray("passwordResets");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(resets.get(resets.size() - 1).getAsJsonObject().get("link").getAsString()));
        // Checks that the manifest routes the mailed link's VIEW intent to the reset screen before
        // opening it.
        assertEquals(ResetPasswordActivity.class.getName(), forgot.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, link);
        type(reset, R.id.etNewPassword, "Kitchen22");
        type(reset, R.id.etReEnterNewPassword, "Kitchen22");
        reset.findViewById(R.id.btnSaveButton).performClick();
        assertEquals(StartScreen.class.getName(), started(StartScreen.class).getComponent().getClassName());
        // The reset is a v1 endpoint, while logout above is a v2 one.
        assertTrue(backend.log.contains("POST /REST/v1/rest/model/atg/userprofiling/ProfileActor/resetPassword"));
    }

    @Test
    public void loginDialogLeadsToTheOlderForgotPasswordScreen() throws Exception {
        // Signed out, the recipe box landing page offers a login entry found by its text.
        MyRecipeBoxColdLanding recipeBox = open(MyRecipeBoxColdLanding.class, new Intent());
        ArrayList<android.view.View> login = new ArrayList<>();
        recipeBox.getWindow().getDecorView().findViewsWithText(login, "Recipe box login", android.view.View.FIND_VIEWS_WITH_TEXT);
        login.get(0).performClick();
        LoginDialog dialog = await(() -> (LoginDialog) recipeBox.getFragmentManager().findFragmentByTag(LoginDialog.LOGIN_TITLE));
        dialog.getDialog().findViewById(R.id.tvForgotPassword).performClick();
        ForgotPassword forgot = open(ForgotPassword.class, started(ForgotPassword.class));
        type(forgot, R.id.etEmail, "nobody@example.test");
        forgot.findViewById(R.id.btnResetPw).performClick();
        // An unknown email must raise a dialog and leave the screen open.
        assertTrue(await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null);
        assertFalse(forgot.isFinishing());
        type(forgot, R.id.etEmail, "shopper@example.test");
        forgot.findViewById(R.id.btnResetPw).performClick();
        // A known email leads on to the pharmacy-user step, carrying the email as an extra.
        Intent rx = started(ForgotPasswordRxUser.class);
        assertEquals("shopper@example.test", rx.getStringExtra("email"));
        ForgotPasswordRxUser pharmacyUser = open(ForgotPasswordRxUser.class, rx);
        type(pharmacyUser, R.id.etDateOfBirth, "04/12/1985");
        type(pharmacyUser, R.id.etPhoneDigits, "0100");
        pharmacyUser.findViewById(R.id.btnResetPw).performClick();
        assertTrue(await(() -> pharmacyUser.isFinishing() ? true : null));
        com.google.gson.JsonArray resets = backend.object("outbox").getAsJsonArray("passwordResets");
        // The last outbox reset must be for the known email, not the unknown one tried first.
        assertEquals("shopper@example.test", resets.get(resets.size() - 1).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void loginDialogOutlivesARotationAndSignsIn() throws Exception {
        // Built through a controller rather than open, so the activity can be recreated, as it
        // would be on rotation.
        org.robolectric.android.controller.ActivityController<MyRecipeBoxColdLanding> controller =
                org.robolectric.Robolectric.buildActivity(MyRecipeBoxColdLanding.class, new Intent()).setup();
        ArrayList<android.view.View> login = new ArrayList<>();
        controller.get().getWindow().getDecorView().findViewsWithText(login, "Recipe box login", android.view.View.FIND_VIEWS_WITH_TEXT);
        login.get(0).performClick();
        await(() -> controller.get().getFragmentManager().findFragmentByTag(LoginDialog.LOGIN_TITLE));
        // Recreation replaces the activity; the dialog must then be found again through the new
        // instance's fragment manager.
        controller.recreate();
        LoginDialog dialog = await(() -> (LoginDialog) controller.get().getFragmentManager().findFragmentByTag(LoginDialog.LOGIN_TITLE));
        androidx.appcompat.app.AlertDialog shown = (androidx.appcompat.app.AlertDialog) dialog.getDialog();
        ((EditText) shown.findViewById(R.id.etLoginEmail)).setText("shopper@example.test");
        ((EditText) shown.findViewById(R.id.etLoginPassword)).setText("Groceries1");
        shown.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Signing in from the re-created dialog must still set the session flag.
        assertTrue(await(() -> SessionManager.isLoggedIn ? true : null));
    }

    @Test
    public void helpOpensTermsAndTheFaqShowsEverySection() throws Exception {
        HelpActivity help = open(HelpActivity.class, new Intent());
        ArrayList<android.view.View> found = new ArrayList<>();
        help.getWindow().getDecorView().findViewsWithText(found, "Terms and conditions", android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Confirming the dialog's positive button is what launches the browser intent.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent web = await(() -> org.robolectric.Shadows.shadowOf(help).getNextStartedActivity());
        assertTrue(web.getDataString().endsWith("terms-and-conditions.jsp"));
        // The visible texts of the help screen must not include this label.
        assertFalse(texts(help.getWindow().getDecorView()).contains("Production"));
        ((android.view.View) withText(help.getWindow().getDecorView(), "FAQs").getParent()).performClick();
        Faq faq = open(Faq.class, shadowOf(help).getNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView list = faq.findViewById(R.id.lvFaqs);
        int rows = list.getAdapter().getItemCount();
        // Starts at 5, one extra row for each of the five arrays below, and then adds each array's
        // length; arrays of 4, 3, 2, 2 and 3 questions would give 5 + 14 = 19 rows.
        int expected = 5;
        for (int id : new int[]{R.array.general_questions, R.array.digital_coupons_questions, R.array.product_questions,
                R.array.shopping_list_questions, R.array.pharmacy_questions}) {
            expected += faq.getResources().getStringArray(id).length;
        }
        assertEquals(expected, rows);
    }
}
