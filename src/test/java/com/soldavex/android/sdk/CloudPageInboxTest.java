/*
 * Tests the SDK's cloud-page inbox as the app runs it. Before each test the SDK singleton is reset
 * and initialised again with DomainConfig values. Tests then start StartScreen and poll until the
 * messages fetched from the backend are in the SDK's storage, which stored() reads back. One test
 * sends a notification-opened behaviour straight to the inbox manager, stops the screen and waits
 * for the status upload to reach the backend's inbox object. Another checks that
 * DefaultUrlPresenter loads the message's URL in a WebView with JavaScript enabled.
 */
package com.soldavex.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.storage.Storage;
import com.salesforce.marketingcloud.messages.cloudpage.CloudPageMessage;
import com.salesforce.marketingcloud.notifications.DefaultUrlPresenter;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.activities.startscreen.StartScreen;
import com.soldavex.android.util.utils.DomainConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The cloud-page inbox as the app starts it (HebApplication), against the stub backend; the URL presenter. */
public class CloudPageInboxTest extends AppTestBase {

    /** The inbox is started once per process; an earlier test's app may hold it, so start it for this app as HebApplication does. */
    @Before
    public void startInboxForThisApp() {
        // The SDK's private static field is nulled by name through reflection; if that field is
        // not found, ReflectionHelpers throws and every test fails in setup.
        ReflectionHelpers.setStaticField(MarketingCloudSdk.class, "instance", null);
        DomainConfig config = DomainConfig.getInstance();
        MarketingCloudSdk.init(RuntimeEnvironment.getApplication(),
                new MarketingCloudConfig(config.getMarketingCloudAppId(), config.getMarketingCloudServerUrl(), true));
    }

    /**
     * Polls for up to 30 seconds, at most about 600 rounds of 50 ms. Each round idles the main
     * looper so main-thread callbacks run while background work goes on, and the final assert
     * fails the test if the deadline passes first.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a new Storage on every call and reads all stored messages through its crypto, so each
     * poll sees what has been persisted by then.
     */
    private static List<CloudPageMessage> stored() {
        Storage storage = new Storage(RuntimeEnvironment.getApplication());
        return storage.messageStore().getAll(storage.crypto());
    }

    @Test
    public void foregroundFetchesAndKeepsTheMessages() throws Exception {
        Robolectric.buildActivity(StartScreen.class).setup();
        // The backend serves two messages, and the poll ends once both are stored.
        waitFor(() -> stored().size() == 2);
        // The regex takes any one path segment between v1 and messages.
        assertTrue(backend.log.stream().anyMatch(l -> l.matches("GET /inbox/v1/[^/]+/messages")));
        // The first stored message is expected to be the one titled Holiday hours.
        assertEquals("Holiday hours", stored().get(0).subject());
    }

    @Test
    public void openedNotificationIsMarkedReadAndItsStatusUploadedOnBackground() throws Exception {
        ActivityController<StartScreen> screen = Robolectric.buildActivity(StartScreen.class).setup();
        waitFor(() -> stored().size() == 2);
        Bundle extras = new Bundle();
        extras.putSerializable(NotificationManager.EXTRA_MESSAGE, new NotificationMessage("m-100", null, "Holiday hours"));
        // The manager is taken from a private field and cast to BehaviorListener, so the
        // notification-opened behaviour can be delivered directly and synchronously.
        Object inbox = ReflectionHelpers.getField(MarketingCloudSdk.getInstance(), "cloudPageMessageManager");
        ((com.salesforce.marketingcloud.behavior.BehaviorListener) inbox).onBehavior(com.salesforce.marketingcloud.behavior.Behavior.BEHAVIOR_SDK_NOTIFICATION_OPENED, extras);
        assertTrue(new Storage(RuntimeEnvironment.getApplication()).messageStore().find("m-100", new Storage(RuntimeEnvironment.getApplication()).crypto()).q());
        // Pausing and stopping the screen moves the app to the background, which the test expects
        // to trigger the status upload.
        screen.pause().stop();
        // The SDK's preferences file supplies the device id under which the backend files
        // statuses; if the id is absent it defaults to an empty string.
        String deviceId = RuntimeEnvironment.getApplication().getSharedPreferences("mcsdk", Application.MODE_PRIVATE).getString("device_id", "");
        waitFor(() -> backend.object("inbox").getAsJsonObject("statuses").has(deviceId));
        // The upload records message m-100 as Viewed for this device.
        assertEquals("Viewed", backend.object("inbox").getAsJsonObject("statuses").getAsJsonObject(deviceId).get("m-100").getAsString());
    }

    @Test
    public void urlPresenterOpensTheNotificationsUrl() {
        // The page is served by the test backend, so the loaded URL can be compared exactly.
        String url = backend.url() + "/inbox/pages/holiday-hours.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultUrlPresenter.class)
                .putExtra(NotificationManager.EXTRA_MESSAGE, new NotificationMessage("m-100", url, "Holiday hours"));
        DefaultUrlPresenter screen = Robolectric.buildActivity(DefaultUrlPresenter.class, intent).setup().get();
        // The presenter's content view is a LinearLayout whose first child is the WebView, and
        // this lookup depends on that structure.
        LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) layout.getChildAt(0);
        // The WebView shadow records the last URL loaded, so the test needs no real network load.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
