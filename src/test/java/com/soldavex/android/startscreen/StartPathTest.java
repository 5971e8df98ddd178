/*
 * Tests the start path under Robolectric: the launcher SplashScreen routes to StartScreen,
 * HomeScreen or SunsetActivity depending on the session and the backend's remote config, and
 * StartScreen's login form signs in. launch and signIn each return the Intent that the app starts,
 * and the tests check its class name and may then open that screen with open. State carries
 * between steps and tests through the static SessionManager fields and the backend's log and
 * stored objects. For that reason each test first sets isLoggedIn to false, and the sunset test
 * puts the remote config back in a finally block.
 */
package com.soldavex.android.startscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.R;
import com.soldavex.android.activities.accountmanagement.ChangeTemporaryPassword;
import com.soldavex.android.activities.startscreen.SplashScreen;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.activities.sunset.SunsetActivity;
import com.soldavex.android.dialog.LoginDialog;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** The start job: launcher SplashScreen routing on the session, and sign-in from StartScreen against the stub backend. */
public class StartPathTest extends AppTestBase {

    /**
     * These credentials are accepted by the backend, as
     * signInReachesHomeScreenAndSplashThenGoesHome shows.
     */
    static final String USER = "shopper@example.test";
    static final String PASSWORD = "Groceries1";

    @Before
    public void signedOut() {
        // isLoggedIn is static, so resetting it keeps a sign-in from an earlier test from changing
        // where the splash screen routes.
        SessionManager.isLoggedIn = false;
    }

    /** Opens the launcher activity as Android does and returns the screen it starts. */
    public static Intent launch() throws InterruptedException {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent a home-screen launcher sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        return await(() -> shadowOf(splash).getNextStartedActivity());
    }

    /** Signs in through StartScreen's own form and returns the screen it opens. */
    public static Intent signIn(String user, String password) throws InterruptedException {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        ((EditText) start.findViewById(R.id.etEmail)).setText(user);
        ((EditText) start.findViewById(R.id.etPassword)).setText(password);
        // The login button must already be enabled once both fields are filled.
        assertTrue(start.findViewById(R.id.btnLoginSS).isEnabled());
        start.findViewById(R.id.btnLoginSS).performClick();
        return await(() -> shadowOf(start).getNextStartedActivity());
    }

    /** Waits for the app to start the given screen, passing over others it starts meanwhile. */
    public static Intent started(Class<? extends Activity> type) throws InterruptedException {
        Intent started = await(() -> {
            // Reads the activities started anywhere in the application and consumes each one it
            // passes over, so a screen skipped here can no longer be found through the same queue.
            // Returns null while nothing of the wanted type has been started.
            for (Intent i; (i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    return i;
                }
            }
            return null;
        });
        assertNotNull(type.getSimpleName() + " started", started);
        return started;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void newUserGoesFromSplashToStartScreen() throws Exception {
        Intent next = launch();
        assertEquals(StartScreen.class.getName(), next.getComponent().getClassName());
        // resolveActivity finds the intent only if the manifest declares StartScreen.
        assertNotNull("declared in the manifest", org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0));
        // The splash screen fetched the remote config on the way.
        assertTrue(backend.log.contains("GET /remoteconfig"));
        StartScreen start = open(StartScreen.class, next);
        assertNotNull(start.findViewById(R.id.etEmail));
        assertTrue(start.findViewById(R.id.btnLoginSS).isShown());
    }

    @Test
    public void signInReachesHomeScreenAndSplashThenGoesHome() throws Exception {
        Intent home = signIn(USER, PASSWORD);
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        // HomeScreen receives an extra marking that it was reached by a successful login.
        assertTrue(home.getBooleanExtra("reachedFromSuccessfulLogin", false));
        assertTrue(backend.log.contains("POST /auth/oauth/v2/token"));
        assertTrue(SessionManager.isLoggedIn);
        assertEquals("Sam", SessionManager.profileDetailObj.getFirstName());
        // Launching again after the sign-in routes straight to HomeScreen because the session is
        // still set.
        Intent next = launch();
        assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
        HomeScreen screen = open(HomeScreen.class, next);
        assertTrue(screen.getWindow().getDecorView().isShown());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        ((EditText) start.findViewById(R.id.etEmail)).setText(USER);
        ((EditText) start.findViewById(R.id.etPassword)).setText("wrong");
        start.findViewById(R.id.btnLoginSS).performClick();
        String toast = await(ShadowToast::getTextOfLatestToast);
        // The toast shows the server's own error text.
        assertEquals("The e-mail address or password is incorrect", toast);
        shadowOf(Looper.getMainLooper()).idle();
        // A password failure, not an expired session: no re-login dialog.
        assertEquals(null, start.getFragmentManager().findFragmentByTag(LoginDialog.LOGIN_TITLE));
        assertEquals(null, shadowOf(start).getNextStartedActivity());
        assertTrue(!SessionManager.isLoggedIn);
    }

    /** Types the temporary password and the new one twice, and taps Save. */
    private static void changePassword(ChangeTemporaryPassword screen, String temporary, String next) {
        ((EditText) screen.findViewById(R.id.etTemporaryPassword)).setText(temporary);
        ((EditText) screen.findViewById(R.id.etNewPassword)).setText(next);
        ((EditText) screen.findViewById(R.id.etReEnterNewPassword)).setText(next);
        screen.findViewById(R.id.btnSaveButton).performClick();
    }

    @Test
    public void temporaryPasswordIsChangedBeforeHome() throws Exception {
        // An account with a temporary password is sent to ChangeTemporaryPassword instead of
        // HomeScreen.
        Intent change = signIn("newcomer@example.test", "Temporary9");
        assertEquals(ChangeTemporaryPassword.class.getName(), change.getComponent().getClassName());
        ChangeTemporaryPassword screen = open(ChangeTemporaryPassword.class, change);
        // A wrong temporary password shows an error toast and opens no screen.
        changePassword(screen, "Temporary0", "Groceries7");
        // showedToast checks every toast shown so far, not just the latest one.
        assertTrue(await(() -> ShadowToast.showedToast("The current password is incorrect") ? true : null));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        changePassword(screen, "Temporary9", "Groceries7");
        assertEquals(HomeScreen.class.getName(), await(() -> shadowOf(screen).getNextStartedActivity()).getComponent().getClassName());
        // Clearing the flag makes the next sign-in go through the form, which now succeeds with
        // the new password and goes straight to HomeScreen.
        SessionManager.isLoggedIn = false;
        assertEquals(HomeScreen.class.getName(), signIn("newcomer@example.test", "Groceries7").getComponent().getClassName());
    }

    @Test
    public void remoteConfigRoutesToSunsetAndAsksForAnUpdate() throws Exception {
        // The remote config object is changed in place on the backend; the finally block sets both
        // keys back even if an assertion fails, so tests that run later route normally.
        com.google.gson.JsonObject config = backend.object("remote_config");
        config.addProperty("sunset_screen_enabled", true);
        try {
            assertEquals(SunsetActivity.class.getName(), launch().getComponent().getClassName());
            // With 2.8 set as the latest version, a splash screen built without the launcher
            // intent shows a dialog and starts no activity.
            config.addProperty("latest_app_version", "2.8");
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            android.app.Dialog dialog = await(org.robolectric.shadows.ShadowDialog::getLatestDialog);
            assertTrue(dialog.isShowing());
            assertEquals(null, shadowOf(splash).getNextStartedActivity());
        } finally {
            config.addProperty("sunset_screen_enabled", false);
            config.addProperty("latest_app_version", "2.7");
        }
    }
}
