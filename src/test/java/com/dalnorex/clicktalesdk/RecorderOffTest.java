/*
 * Starts the start screen without setting the recorder key properties. After letting the main
 * looper and background work run for about a second, it checks that the stub backend logged no
 * request under /api/app/.
 */
package com.dalnorex.clicktalesdk;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.activities.startscreen.StartScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Without keys (the default setting) the recording SDK stays off: nothing reaches its paths. */
public class RecorderOffTest extends AppTestBase {

    @Test
    public void emptyKeysLeaveTheSdkOff() throws Exception {
        Robolectric.buildActivity(StartScreen.class).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(backend.log.stream().anyMatch(l -> l.contains("/api/app/")));
    }
}
