/*
 * Drives the recording SDK end to end under Robolectric. Each test launches StartScreen so the app
 * starts the SDK, then polls the stub backend's request log and the SDK's SQLite events table
 * until the expected request or event appears. Keys are set as system properties before the class
 * runs and cleared after it. Between tests, resetSdk uses reflection to set SdkManager's fields,
 * the component registry and the storage singletons back to their starting values, and it clears
 * the backend's logs, because this state lives for the whole process. startSession and endSession
 * frame a session: the first waits for the create request, the second stops the activity and waits
 * for both upload jobs to be scheduled.
 */
package com.dalnorex.clicktalesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.storage.EventsDatabaseHelper;
import com.dalnorex.clicktalesdk.storage.PreferenceStore;
import com.dalnorex.clicktalesdk.upload.EventsUploadJob;
import com.dalnorex.clicktalesdk.upload.VideoUploadJob;
import com.dalnorex.clicktalesdk.utils.FileUtils;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.activities.ContactUsActivitiy;
import com.soldavex.android.activities.startscreen.StartScreen;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The recording SDK as the app starts it (HEBAnalytics, with the keys DomainConfig gives), against the stub backend. */
public class RecorderTest extends AppTestBase {

    @BeforeClass
    public static void giveKeys() {
        // DomainConfig reads these properties, so non-empty values here let the app start the SDK.
        System.setProperty("soldavex.dalnorex.accessKey", "test-access");
        System.setProperty("soldavex.dalnorex.secretKey", "test-secret");
    }

    @AfterClass
    public static void takeKeys() {
        // Clearing the properties restores empty keys for classes such as RecorderOffTest.
        System.clearProperty("soldavex.dalnorex.accessKey");
        System.clearProperty("soldavex.dalnorex.secretKey");
    }

    /**
     * The last test's SDK threads may still insert after its reset, which opens the store's helper on that test's
     * files; this test's app has started the SDK by now, so the helper opens again on its own.
     */
    @Before
    public void freshEventStore() {
        ReflectionHelpers.setStaticField(EventsDatabaseHelper.class, "instance", null);
    }

    /** The SDK keeps process-wide state; each test's app starts it afresh. */
    @After
    public void afterEach() {
        resetSdk();
    }

    static void resetSdk() {
        SdkManager sdk = SdkManager.getInstance();
        // Sets the SdkManager fields back to their starting values, so the next launch goes
        // through the full start path again.
        ReflectionHelpers.setField(sdk, "started", false);
        ReflectionHelpers.setField(sdk, "resumed", false);
        ReflectionHelpers.setField(sdk, "configuration", null);
        ReflectionHelpers.setField(sdk, "activityCounter", 0);
        ReflectionHelpers.setField(sdk, "firstActivity", true);
        ReflectionHelpers.setField(sdk, "queuedEvents", new ArrayList<>());
        ReflectionHelpers.setField(sdk, "pendingPageViews", null);
        ReflectionHelpers.setField(sdk, "sessionManager", null);
        // An empty registry makes the next session create its own components.
        ReflectionHelpers.setField(ComponentRegistry.getInstance(), "components", new HashMap<>());
        ReflectionHelpers.setStaticField(PreferenceStore.class, "instance", null);
        // Dropping these singletons makes the next getInstance build them on the next test's
        // application context.
        ReflectionHelpers.setStaticField(EventsDatabaseHelper.class, "instance", null);
        // Cleared so each test's assertions see only its own requests and uploads.
        backend.log.clear();
        backend.uploads.clear();
        // Removes the previous session's crash handler before the next test starts.
        com.dalnorex.clicktalesdk.errors.CrashHandler.uninstall();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 30 seconds, idling the main looper every 50 ms so that posted
        // main-thread work runs while SDK threads make progress.
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A timeout fails the test here instead of letting it hang.
        assertTrue(done.getAsBoolean());
    }

    private static ActivityController<StartScreen> startSession() throws InterruptedException {
        ActivityController<StartScreen> screen = Robolectric.buildActivity(StartScreen.class).setup();
        // Returns only once the backend has logged the session create request.
        waitFor(() -> backend.log.contains("POST /api/session/create"));
        return screen;
    }

    /** The "json" column of the recorded events (none before the store is made). */
    private static List<String> events() {
        return events("json");
    }

    private static List<String> events(String column) {
        Context context = RuntimeEnvironment.getApplication();
        List<String> out = new ArrayList<>();
        // No database file means no event has been written yet. Returning an empty list lets
        // waitFor keep polling instead of failing on open.
        if (!context.getDatabasePath("dalnorex.db").exists()) {
            return out;
        }
        // Through the SDK's own helper, whose open waits while the SDK creates the table: the file
        // alone can exist before the table does.
        SQLiteDatabase db = EventsDatabaseHelper.getInstance(context).getReadableDatabase();
        // The column name is put straight into the SQL, and the callers pass "json" or "url".
        // Try-with-resources closes the cursor.
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM events", null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    private static void endSession(ActivityController<?> screen) throws InterruptedException {
        // Pausing and stopping the only activity ends the session. The main looper's clock is then
        // moved ahead 2 seconds so that delayed work runs.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // Waits until the JobScheduler holds pending jobs under both ids.
        waitFor(() -> jobs.getPendingJob(6932) != null && jobs.getPendingJob(6934) != null);
    }

    @Test
    public void startAsksConfigDeviceIdSessionIdAndCreatesTheSession() throws Exception {
        startSession();
        // Copies the log so all indexes come from one snapshot while SDK threads may still append
        // to it.
        List<String> log = new ArrayList<>(backend.log);
        // The expected order is device id, then configuration, then session id.
        assertTrue(log.indexOf("GET /api/app/generateudid") < log.indexOf("POST /api/app/conf"));
        assertTrue(log.indexOf("POST /api/app/conf") < log.indexOf("GET /api/app/generatesessionid"));
        // The stored device id must be longer than 10 characters.
        assertTrue(PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).getDeviceId().length() > 10);
    }

    @Test
    public void maskedViewsAndScreenHidingAreRecorded() throws Exception {
        startSession();
        // ContactUsActivitiy is opened and paused, then StartScreen comes back. The wait passes
        // once all three event names appear in the stored json.
        Robolectric.buildActivity(ContactUsActivitiy.class).setup().pause();
        Robolectric.buildActivity(StartScreen.class).setup();
        waitFor(() -> {
            String all = String.join("\n", events());
            return all.contains("ScreenHidingStart") && all.contains("ScreenHidingStopped") && all.contains("FRSecureViews");
        });
    }

    @Test
    public void tapsOnTheScreenAreRecordedAsTouches() throws Exception {
        StartScreen screen = startSession().get();
        // Touches are sent only after the SDK has wrapped the window callback in its
        // WindowCallbackProxy, so they pass through the recorder.
        waitFor(() -> screen.getWindow().getCallback() instanceof com.dalnorex.clicktalesdk.screenshot.WindowCallbackProxy);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // Sends a down event and then an up event at (40, 60), both with the same timestamp.
            screen.getWindow().getCallback().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, 40, 60, 0));
        }
        // Touches are matched by the url column of the events table.
        waitFor(() -> events("url").stream().anyMatch(u -> u != null && u.contains("/api/track/add")));
    }

    @Test
    public void uncaughtExceptionInASessionIsRecorded() throws Exception {
        startSession();
        // Waits for the SDK's CrashHandler to be the default handler and for a StartScreen event,
        // so the crash happens inside a recorded session.
        waitFor(() -> Thread.getDefaultUncaughtExceptionHandler() instanceof com.dalnorex.clicktalesdk.errors.CrashHandler
                && String.join("\n", events()).contains("StartScreen"));
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crashed in a session");
        });
        // the installed default handler, given to the thread itself so no thread group stands between
        crashing.setUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        crashing.start();
        // join makes sure the exception has been handled before the events are polled.
        crashing.join();
        waitFor(() -> String.join("\n", events()).contains("crashed in a session"));
    }

    @Test
    public void endedSessionUploadsItsEventsAsABulkZip() throws Exception {
        ActivityController<StartScreen> screen = startSession();
        // Waits for a StartScreen event so the session has something to upload.
        waitFor(() -> String.join("\n", events()).contains("StartScreen"));
        endSession(screen);
        // Runs the events upload job directly, with null job parameters.
        new EventsUploadJob().onStartJob(null);
        // Each upload entry starts with its path followed by a space.
        waitFor(() -> backend.uploads.stream().anyMatch(u -> u.startsWith("/api/track/uploadbulkrequests ")));
    }

    @Test
    public void recordedVideoIsUploaded() throws Exception {
        ActivityController<StartScreen> screen = startSession();
        endSession(screen);
        // Robolectric has no video/avc encoder (the frames reach VideoEncoder.prepare, which finds no
        // codec), so the session's recording file is put where the encoder writes it.
        try (FileOutputStream out = new FileOutputStream(FileUtils.getFile("s1"))) {
            // 512 zero bytes are enough for the video upload job to find a file.
            out.write(new byte[512]);
        }
        new VideoUploadJob().onStartJob(null);
        waitFor(() -> backend.uploads.stream().anyMatch(u -> u.startsWith("/api/session/finish ")));
        // The video directory is expected to be empty once the upload has finished.
        waitFor(() -> FileUtils.getVideoDirectory().listFiles().length == 0);
    }
}
