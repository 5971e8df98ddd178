/*
 * Starts the start screen with recorder keys set, but with the stub backend's "enabled"
 * recorder_config entry changed to false. The test then checks that the SDK fetched its
 * configuration yet never asked for a session id. It reuses RecorderTest's helpers for the keys,
 * the waiting and the SDK reset.
 */
package com.dalnorex.clicktalesdk;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.activities.startscreen.StartScreen;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

/** With keys but a configuration that says "enabled": "false", the SDK switches itself off after the config request. */
public class RecorderDisabledTest extends AppTestBase {

    @BeforeClass
    public static void keysAndDisabledConfig() {
        RecorderTest.giveKeys();
        // Edits the backend's config entries in place, so the configuration it serves carries the
        // false value.
        for (JsonElement tag : backend.array("recorder_config")) {
            if ("enabled".equals(tag.getAsJsonObject().get("name").getAsString())) {
                tag.getAsJsonObject().addProperty("value", "false");
            }
        }
    }

    @After
    public void afterEach() {
        RecorderTest.resetSdk();
        // Keys are cleared after each test, so later test classes start without them.
        RecorderTest.takeKeys();
    }

    @Test
    public void disabledConfigStartsNoSession() throws Exception {
        Robolectric.buildActivity(StartScreen.class).setup();
        RecorderTest.waitFor(() -> backend.log.contains("POST /api/app/conf"));
        // About a second of idling the main looper gives the SDK time to act on the configuration
        // before the log is checked.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(backend.log.contains("GET /api/app/generatesessionid"));
    }
}
