package com.soldavex.android.host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.activities.startscreen.StartScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.StubBackend;
import stubs.device.DeviceKeyStore;

/**
 * The start command's host (README, "Start"): does what Android does for the app and nothing more. It starts the stub
 * backend and points the app at it, lets Robolectric create the app's Application, opens the launcher activity (or the
 * one given with -Dhost.activity, with -Dhost.extras=key=value,bundle/key=value and -Dhost.data=URI; a URI with no
 * activity opens through the manifest's intent filters), runs each service that the app starts, then follows each
 * activity that a screen starts (refusing, as Android does, one that the manifest doesn't declare), printing each screen's
 * class and visible texts and writing a PNG of it under target/screens.
 * With -Dhost.user=email:password it first signs in as a person would: types them into StartScreen and taps Log in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new StubBackend(StubBackend.defaultDataDir());
        backend.start(0);
        System.setProperty("soldavex.backend", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void run() throws Exception {
        DeviceKeyStore.install(); // the device's keystore provider, which Android installs at start
        String start = System.getProperty("host.activity");
        String data = System.getProperty("host.data");
        // a link opens as VIEW with its URI (from a browser: BROWSABLE); else the launcher's MAIN
        Intent intent = data != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(data)) : new Intent(Intent.ACTION_MAIN);
        if (start == null) {
            intent.addCategory(data != null ? Intent.CATEGORY_BROWSABLE : Intent.CATEGORY_LAUNCHER);
        }
        String extras = System.getProperty("host.extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            int slash = pair.indexOf('/');
            if (eq > 0 && slash > 0 && slash < eq) {
                // bundle/key=value: a string in the Bundle extra named bundle (a push's payload)
                String name = pair.substring(0, slash);
                Bundle bundle = intent.hasExtra(name) ? intent.getBundleExtra(name) : new Bundle();
                bundle.putString(pair.substring(slash + 1, eq), pair.substring(eq + 1));
                intent.putExtra(name, bundle);
            } else if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        if (start != null) {
            intent.setClassName("com.soldavex.android", start);
        } else {
            // as Android does: the manifest's intent filters choose the activity (a link's also need DEFAULT)
            intent.setPackage("com.soldavex.android");
            ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent,
                    data != null ? PackageManager.MATCH_DEFAULT_ONLY : 0);
            if (found == null) {
                throw new ActivityNotFoundException("No Activity found to handle " + intent);
            }
            intent.setClassName("com.soldavex.android", found.activityInfo.name);
        }
        String user = System.getProperty("host.user");
        if (user != null) {
            signIn(user.substring(0, user.indexOf(':')), user.substring(user.indexOf(':') + 1));
        }
        int max = Integer.getInteger("host.screens", 6);
        for (int n = 1; intent != null && n <= max; n++) {
            Activity activity = open(intent);
            show(n, activity);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                System.out.println("  -> leaves the app: " + intent);
                intent = null;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new ActivityNotFoundException("Unable to find explicit activity class " + intent.getComponent().toShortString()
                    + "; have you declared this activity in your AndroidManifest.xml?");
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** Lets the main looper run while the app's background calls answer and the services it starts run. */
    private static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            runStartedServices();
            Thread.sleep(50);
        }
    }

    /** The services that run, by class name. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;

    /**
     * Runs each service that the app started, as Android does: a declared one is created once, handed each start
     * (an IntentService works on its own thread), and destroyed once it stops itself; an undeclared one doesn't start.
     */
    @SuppressWarnings("unchecked")
    private static void runStartedServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent started; (started = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo found = app.getPackageManager().resolveService(started, 0);
            if (found == null) {
                System.out.println("  service not started (not declared): " + started);
                continue;
            }
            ServiceController<? extends Service> service = services.get(found.serviceInfo.name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(found.serviceInfo.name), started).create();
                services.put(found.serviceInfo.name, service);
            }
            service.withIntent(started).startCommand(0, ++startId);
        }
        services.values().removeIf(service -> {
            if (Shadows.shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                return true;
            }
            return false;
        });
    }

    private static void signIn(String email, String password) throws Exception {
        Activity start = Robolectric.buildActivity(StartScreen.class).setup().get();
        ((EditText) start.findViewById(R.id.etEmail)).setText(email);
        ((EditText) start.findViewById(R.id.etPassword)).setText(password);
        start.findViewById(R.id.btnLoginSS).performClick();
        settle();
        System.out.println("== signed in as " + email + ": " + (Shadows.shadowOf(start).getNextStartedActivity() != null));
    }

    private static void show(int n, Activity activity) throws Exception {
        System.out.println("== screen " + n + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String t : texts) {
            System.out.println("   " + t);
        }
        int w = 1080;
        int h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file.getPath() + ")");
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
