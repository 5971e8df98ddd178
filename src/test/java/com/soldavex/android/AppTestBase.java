package com.soldavex.android;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.StubBackend;

/**
 * Base of the tests that run the app against the stub backend: starts it on a free loopback port before the app's
 * Application is created and points the app at it through the backend setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new StubBackend(StubBackend.defaultDataDir());
        backend.start(0);
        System.setProperty("soldavex.backend", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("soldavex.backend");
    }
}
