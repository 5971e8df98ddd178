// Entry point. getInstance() gives the push, region and registration managers (in-memory switches
// and values); init() also starts the in-tree cloud-page inbox component with a SQLite store, HTTP
// requests to the configured server, retry alarms and foreground/background behaviours.
package com.salesforce.marketingcloud;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.salesforce.marketingcloud.messages.RegionMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.UUID;

/**
 * Process-wide singleton. The three managers exist from construction, while the cloud-page manager
 * stays null until init runs.
 */
public class MarketingCloudSdk {

    /** The initialization flag bit that turns the cloud-page inbox on. */
    private static final int INBOX_FLAG = 128;
    private static final String TAG = Logger.tag(MarketingCloudSdk.class);
    private static MarketingCloudSdk instance;

    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final RegionMessageManager regionMessageManager = new RegionMessageManager();
    private final RegistrationManager registrationManager = new RegistrationManager();
    /**
     * Null until init, and init uses it as its run-once flag.
     */
    private com.salesforce.marketingcloud.messages.cloudpage.CloudPageMessageManagerImpl cloudPageMessageManager;

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    public static synchronized MarketingCloudSdk getInstance() {
        if (instance == null) {
            instance = new MarketingCloudSdk();
        }
        return instance;
    }

    /**
     * Calls the listener at once on the caller's thread, without waiting for init.
     */
    public static void requestSdk(WhenReadyListener listener) {
        listener.ready(getInstance());
    }

    /** Starts the cloud-page inbox once; later calls do nothing. */
    public static synchronized void init(Context context, MarketingCloudConfig config) {
        MarketingCloudSdk sdk = getInstance();
        // A second init returns here, so its config is ignored.
        if (sdk.cloudPageMessageManager != null) {
            return;
        }
        // The cast throws ClassCastException if the application context is not an Application.
        Application application = (Application) context.getApplicationContext();
        // Each collaborator is created here and handed to the inbox manager; the last argument, a
        // lambda, only logs the j() id of each message it receives.
        sdk.cloudPageMessageManager = new com.salesforce.marketingcloud.messages.cloudpage.CloudPageMessageManagerImpl(config,
                new com.salesforce.marketingcloud.storage.Storage(application), deviceId(application),
                new com.salesforce.marketingcloud.behavior.BehaviorManager(application), new com.salesforce.marketingcloud.alarm.AlarmScheduler(),
                new com.salesforce.marketingcloud.http.RequestManager(),
                message -> Logger.debug(TAG, "Cloud page message %s is new or changed.", message.j()));
        // Passes SUCCESS with flags holding only INBOX_FLAG (bit 128); the field is assigned
        // before this call, so a re-entrant init already returns early.
        sdk.cloudPageMessageManager.onInit(InitializationStatus.a.SUCCESS, INBOX_FLAG);
    }

    /**
     * Gives a device id that stays the same across launches: a random UUID made on the first call
     * and stored in the mcsdk preferences under device_id.
     */
    private static String deviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("mcsdk", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // apply writes in the background, and the new id is returned at once from memory.
            preferences.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public RegionMessageManager getRegionMessageManager() {
        return regionMessageManager;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }
}
