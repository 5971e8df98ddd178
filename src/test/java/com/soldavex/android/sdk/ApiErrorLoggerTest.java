/*
 * Builds a real ContactUsActivitiy and a Retrofit error Response with status 401 and a JSON errors
 * array, then hands both to ApiErrorLogger.showErrors. After the main looper is drained, the test
 * checks the toast text and that a fragment tagged LoginDialog.LOGIN_TITLE was added.
 */
package com.soldavex.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvivan.gandalf.ApiErrorLogger;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.activities.ContactUsActivitiy;
import com.soldavex.android.dialog.LoginDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** A failed call's errors shown as toasts, and the drawer screens' hook asking to sign in again on HTTP 401. */
public class ApiErrorLoggerTest extends AppTestBase {

    @Test
    public void errorsAreToastedAndA401AsksToSignInAgain() {
        ContactUsActivitiy screen = Robolectric.buildActivity(ContactUsActivitiy.class).setup().get();
        Response<Object> response = Response.error(401, ResponseBody.create(MediaType.parse("application/json"),
                "{\"errors\":[{\"code\":\"unauthorized\",\"message\":\"Sign in again\"}]}"));
        ApiErrorLogger.showErrors(screen, response);
        // The toast and the sign-in fragment are checked only after pending main-thread work has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        // The toast shows the error's message field, not its code.
        assertEquals("Sign in again", ShadowToast.getTextOfLatestToast());
        assertNotNull(screen.getFragmentManager().findFragmentByTag(LoginDialog.LOGIN_TITLE));
    }
}
