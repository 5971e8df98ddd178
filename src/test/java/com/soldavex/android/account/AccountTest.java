package com.soldavex.android.account;

import static com.soldavex.android.startscreen.StartPathTest.await;
import static com.soldavex.android.startscreen.StartPathTest.open;
import static com.soldavex.android.startscreen.StartPathTest.signIn;
import static com.soldavex.android.startscreen.StartPathTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.accountmanagement.ChangePassword;
import com.soldavex.android.activities.accountmanagement.Faq;
import com.soldavex.android.activities.accountmanagement.HelpActivity;
import com.soldavex.android.activities.accountmanagement.MyAccountActivity;
import com.soldavex.android.activities.accountmanagement.ResetPasswordActivity;
import com.soldavex.android.activities.startscreen.ForgotPasswordActivity;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Account jobs against the stub backend: sign-out, token refresh, password change and reset, help and FAQ. */
public class AccountTest extends AppTestBase {

    @Before
    public void signedOut() {
        SessionManager.isLoggedIn = false;
    }

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void signOutFromTheDrawerEndsTheSession() throws Exception {
        signIn("shopper@example.test", "Groceries1");
        MyAccountActivity account = open(MyAccountActivity.class, new Intent());
        NavigationView nav = account.findViewById(R.id.nav_view);
        account.onNavigationItemSelected(nav.getMenu().findItem(R.id.log_out));
        assertEquals(StartScreen.class.getName(), started(StartScreen.class).getComponent().getClassName());
        assertTrue(backend.log.contains("POST /REST/v2/rest/model/atg/userprofiling/ProfileActor/logout"));
        assertFalse(SessionManager.isLoggedIn);
    }

    @Test
    public void expiredTokenIsRefreshedOn401AndTheCallRetried() throws Exception {
        signIn("shopper@example.test", "Groceries1");
        HebApplication.getSessionManager().saveAccessToken("expired");
        int before = backend.log.size();
        retrofit2.Response<?> answer = HebApplication.getRetrofit().create(ProfileServicesInterface.class)
                .getUserProfile(SessionManager.profileDetailObj.getProfileId()).execute();
        assertTrue(answer.isSuccessful());
        List<String> calls = new ArrayList<>(backend.log.subList(before, backend.log.size()));
        calls.removeIf(c -> !c.contains("/token") && !c.contains("getProfile"));
        assertEquals("POST /auth/oauth/v2/token", calls.get(1));
        assertEquals(calls.get(0), calls.get(2));
        assertNotEquals("expired", HebApplication.getSessionManager().getAccessToken());
    }

    @Test
    public void changePasswordChecksTheCurrentOneAndTheNewOneSignsIn() throws Exception {
        signIn("cook@example.test", "Kitchen22");
        ChangePassword screen = open(ChangePassword.class, new Intent());
        type(screen, R.id.etOldPassword, "Wrong999");
        type(screen, R.id.etNewPassword, "Kitchen33");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals("The current password is incorrect", await(ShadowToast::getTextOfLatestToast));
        assertFalse(screen.isFinishing());
        type(screen, R.id.etOldPassword, "Kitchen22");
        screen.findViewById(R.id.saveButton).performClick();
        assertTrue(await(() -> screen.isFinishing() ? true : null));
        SessionManager.isLoggedIn = false;
        assertEquals(HomeScreen.class.getName(), signIn("cook@example.test", "Kitchen33").getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetFromTheMailedLink() throws Exception {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, new Intent());
        type(forgot, R.id.etEmail, "shopper@example.test");
        forgot.findViewById(R.id.btnResetPw).performClick();
        assertTrue(await(() -> forgot.isFinishing() ? true : null));
        String token = backend.object("outbox").getAsJsonArray("passwordResets").get(0).getAsJsonObject().get("token").getAsString();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.grocer.example/reset?t=" + token));
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, link);
        type(reset, R.id.etNewPassword, "Groceries1");
        type(reset, R.id.etReEnterNewPassword, "Groceries1");
        reset.findViewById(R.id.btnSaveButton).performClick();
        assertEquals(StartScreen.class.getName(), started(StartScreen.class).getComponent().getClassName());
        assertTrue(backend.log.contains("POST /REST/v1/rest/model/atg/userprofiling/ProfileActor/resetPassword"));
    }

    @Test
    public void helpOpensTermsAndTheFaqShowsEverySection() throws Exception {
        HelpActivity help = open(HelpActivity.class, new Intent());
        ArrayList<android.view.View> found = new ArrayList<>();
        help.getWindow().getDecorView().findViewsWithText(found, "Terms and conditions", android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent web = await(() -> org.robolectric.Shadows.shadowOf(help).getNextStartedActivity());
        assertTrue(web.getDataString().endsWith("terms-and-conditions.jsp"));
        Faq faq = open(Faq.class, new Intent());
        androidx.recyclerview.widget.RecyclerView list = faq.findViewById(R.id.lvFaqs);
        int rows = list.getAdapter().getItemCount();
        int expected = 5;
        for (int id : new int[]{R.array.general_questions, R.array.digital_coupons_questions, R.array.product_questions,
                R.array.shopping_list_questions, R.array.pharmacy_questions}) {
            expected += faq.getResources().getStringArray(id).length;
        }
        assertEquals(expected, rows);
    }
}
