package com.dalnorex.clicktalesdk.config;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.dalnorex.clicktalesdk.CTService;
import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.logging.LogConfig;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory.Component;
import com.dalnorex.clicktalesdk.core.component.ListenerComponent;
import com.dalnorex.clicktalesdk.core.component.ModuleComponent;
import com.dalnorex.clicktalesdk.model.Records;
import com.dalnorex.clicktalesdk.model.Settings2;
import com.dalnorex.clicktalesdk.model.Stopwatch;
import com.dalnorex.clicktalesdk.screenshot.Level;
import com.dalnorex.clicktalesdk.storage.PreferenceStore;
import com.dalnorex.clicktalesdk.utils.DeviceInfo;
import com.dalnorex.clicktalesdk.utils.Logger;
import com.dalnorex.clicktalesdk.utils.ModeEncoder;

/**
 * Configuration module: it holds the downloaded settings, owns the current session stopwatch and
 * reports lifecycle changes to a single ConfigListener. While no configuration has arrived, most
 * getters return fixed defaults.
 */
public class SessionConfigManager extends ModuleComponent {
    private static String savedUserId = "";
    private static String savedSecret = "";
    private Settings2 configuration;
    Stopwatch session;
    ConfigListener listener;
    private boolean cancelled = false;
    int retryCount = 0;
    private String cachedSessionId;
    private Records.SnapshotRecord pendingRequest;

    /**
     * Returns true only for log levels 2, 3 or -1, on a debuggable build, with the write
     * permission granted. Every other case returns false, and the debuggable and permission checks
     * log the reason.
     */
    public static boolean canWriteExternalStorage(Context context) {
        if (SdkManager.logLevel == 2 || SdkManager.logLevel == -1 ||
                SdkManager.logLevel == 3) {
            boolean debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
            if (debuggable) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    Logger.error("No permission to write to external storage");
                }
            } else {
                Logger.error("No permission to write to external storage app is not debuggable");
            }
        }
        return false;
    }

    public static String getSavedUserId() {
        return savedUserId;
    }

    /**
     * The preference store is written before the static copy, so the stored value is updated
     * first.
     */
    public static void setSavedUserId(String savedUserId) {
        PreferenceStore.getInstance(SdkManager.getInstance().getContext()).saveUserId(savedUserId);
        SessionConfigManager.savedUserId = savedUserId;
    }

    public static String getSavedSecret() {
        return savedSecret;
    }

    public static void setSavedSecret(String savedSecret) {
        PreferenceStore.getInstance(SdkManager.getInstance().getContext()).saveSecret(savedSecret);
        SessionConfigManager.savedSecret = savedSecret;
    }

    @Override
    protected final ListenerComponent createDelegate() {
        return new ConfigTask(this);
    }

    @Override
    public final Component getModule() {
        return Component.CONFIGURATION;
    }

    /**
     * Replaces any earlier configuration. The field is set before the listener runs, so getters
     * called from onConfigurationSuccess see the new settings.
     */
    public final void setConfiguration(Settings2 settings) {
        this.configuration = settings;
        if (listener != null) listener.onConfigurationSuccess(settings);
    }

    public final void onConfigurationError() {
        Logger.error("Error getting configuration");
        if (listener != null) listener.onConfigurationError();
    }

    /**
     * The listener gets onStop first. closeSession then pauses and ends the session without
     * upload.
     */
    public final void abortSession() {
        if (listener != null) listener.onStop();
        closeSession(false);
    }

    public interface DeviceIdCallback {
        void onDeviceIdLoaded(String deviceId);
    }

    static void persistAndNotify(String rawDeviceId, DeviceIdCallback callback) {
        PreferenceStore.getInstance(SdkManager.getInstance().getContext()).saveDeviceId(rawDeviceId);
        callback.onDeviceIdLoaded(rawDeviceId);
    }

    static void notifySessionListener(String sessionId, SessionIdCallback callback) {
        callback.onSessionId(sessionId);
    }

    static void notifyFailure(SessionIdCallback callback) {
        callback.onSessionFailed();
    }

    public final void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    public interface SessionIdCallback {
        void onSessionId(String id);

        void onSessionFailed();
    }

    public interface ConfigListener {
        void onStop();

        void onResume();

        void onPause();

        void onConfigurationError();

        void onConfigurationSuccess(Settings2 settings);

        void onSessionStart(String sessionId);

        void onSessionEnd(boolean upload);
    }

    /**
     * Checks memory, then preferences, and asks the network only when both are empty. In that case
     * the callback runs later from the request's response.
     */
    public final void loadCachedSessionId(DeviceIdCallback callback) {
        if (cachedSessionId == null)
            cachedSessionId = PreferenceStore.getInstance(SdkManager.getInstance().getContext()).getDeviceId();
        if (cachedSessionId == null)
            ConfigTask.requestDeviceId(callback);
        else
            callback.onDeviceIdLoaded(cachedSessionId);
    }

    public final void cancel() {
        cancelled = true;
        ((ConfigTask) getDelegate()).startConfigRequest();
    }

    public final int getSamplingLevel() {
        int setting = (configuration != null)
                ? configuration.getQuality()
                : PreferenceStore.getInstance(SdkManager.getInstance().getContext()).getSamplingLevel();
        // Below API 19 the level is raised to at least 3. For example, a setting of 1 returns 3,
        // while 5 stays 5.
        if (Build.VERSION.SDK_INT >= 19) return setting;
        return (setting < 3) ? 3 : setting;
    }

    public final float getMinPanDistance() {
        if (configuration != null) {
            return configuration.getScale();
        } else {
            Logger.info("getMinPanDistance: configuration is null, returning default value");
            return 50.f;
        }
    }

    public final boolean isEnabled2() {
        return configuration != null && configuration.getEnabled();
    }

    /**
     * The default of 1800000 ms is 30 minutes.
     */
    private long getSessionTimeoutMs() {
        return (configuration != null)
                ? configuration.getSessionTimeout()
                : 1800000L;
    }

    /**
     * With no session, this asks for an id unless a request is already pending. With a session, it
     * resumes it.
     */
    final void requestSession() {
        if (session == null) {
            if (!((ConfigTask) getDelegate()).isSessionRequested()) {
                ((ConfigTask) getDelegate()).requestSessionId(new SessionIdCallback() {
                    @Override
                    public final void onSessionId(String sessionId) {
                        // The stopwatch is created and started before the listener runs, so
                        // getSessionId already returns the new id.
                        session = new Stopwatch(sessionId);
                        session.start();
                        if (listener != null) listener.onSessionStart(getSessionId());
                        loadCachedSessionId(new DeviceIdCallback() {
                            @Override
                            public final void onDeviceIdLoaded(String deviceId) {
                                ConfigTask.submitSession(buildRequest(deviceId, sessionId));
                            }
                        });
                        finishSession();
                    }

                    // Retries the session id request once.
                    @Override
                    public final void onSessionFailed() {
                        // Only the first failure retries. Once retryCount is above 0, later
                        // failures are ignored.
                        if (retryCount <= 0) {
                            ++retryCount;
                            requestSession();
                        }
                    }
                });
            }
        } else {
            finishSession();
        }
    }

    /**
     * Resumes a paused session and schedules its end for the time left of the timeout. For
     * example, a timeout of 1800000 ms with 600000 ms elapsed schedules the end in 1200000 ms.
     * Does nothing when there is no session or it is already running.
     */
    final void finishSession() {
        if (session == null || session.getRunning()) return;
        session.resume();
        CTService.scheduleEndSession(getSessionTimeoutMs() - getSessionDuration());
        if (listener != null) listener.onResume();
    }

    private void pauseSession() {
        if (session != null) {
            session.pause();
        }
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * Pausing comes first so the listener always gets onPause, even with no session. The field is
     * cleared before onSessionEnd, so hasActiveSession is already false inside that callback.
     */
    private void closeSession(boolean upload) {
        pauseSession();
        Stopwatch session = this.session;
        if (session == null) return;

        session.stop();
        this.session = null;
        // Marking the record incomplete makes the next buildRequest build a fresh one for the next
        // session.
        if (pendingRequest != null) pendingRequest.complete = false;
        if (listener != null) listener.onSessionEnd(upload);
    }

    public final void start() {
        requestSession();
    }

    public final void scheduleNextUpload() {
        pauseSession();
        // Log level -1 uses 3 s. Otherwise the configured delay is in seconds, so 20 becomes 20000
        // ms, and the default is 15 s.
        long delayMs = (SdkManager.logLevel == -1)
                ? 3_000L
                : (configuration != null ? configuration.getUploadDelay() * 1000L : 15_000L);
        CTService.scheduleEndSession(delayMs);
    }

    public final void endSession() {
        closeSession(true);
    }

    public final String getSessionId() {
        return (session != null) ? session.getLabel() : "NO_SESSION_ID";
    }

    public final long getSessionDuration() {
        return (session == null) ? 0L : session.getElapsedSafely();
    }

    public final boolean hasActiveSession() {
        return session != null;
    }

    /**
     * While the record is complete, repeated calls return the same object. closeSession clears the
     * flag to force a rebuild.
     */
    public final Records.SnapshotRecord buildRequest(String deviceId, String sessionId) {
        if (pendingRequest == null || !pendingRequest.complete) {
            pendingRequest = new Records.SnapshotRecord();
            pendingRequest.complete = true;
            pendingRequest.mimeType = sessionId;
            pendingRequest.header = new Records.HeaderRecord(
                    DeviceInfo.getSource(), deviceId,
                    DeviceInfo.getLevel(), DeviceInfo.getKey(),
                    DeviceInfo.getBuildVersion(),
                    DeviceInfo.getAppVersion(SdkManager.getInstance().getContext()),
                    DeviceInfo.getCarrierName(SdkManager.getInstance().getContext()),
                    DeviceInfo.getNetworkType(SdkManager.getInstance().getContext()),
                    PreferenceStore.getInstance(SdkManager.getInstance().getContext()).getVisitorId());
            pendingRequest.checksum = DeviceInfo.getValue(SdkManager.getInstance().getContext());
            pendingRequest.width = DeviceInfo.getWidth(SdkManager.getInstance().getContext());
            pendingRequest.frameCount = DeviceInfo.getFrameCount(SdkManager.getInstance().getContext());
            pendingRequest.height = DeviceInfo.getHeight(SdkManager.getInstance().getContext());
            pendingRequest.format = DeviceInfo.getFormat();
            pendingRequest.encoding = DeviceInfo.getEncoding();
            pendingRequest.duration = getSamplingLevel();
            pendingRequest.scale = ModeEncoder.encode(getCaptureMode());
            // Seconds since the epoch, not milliseconds.
            pendingRequest.capturedAt = System.currentTimeMillis() / 1000L;
            pendingRequest.sessionKey = PreferenceStore.getInstance(SdkManager.getInstance().getContext()).getSessionKey();
            pendingRequest.userAgent = DeviceInfo.getUserAgent();
        }
        return pendingRequest;
    }

    public final Level getCaptureMode() {
        // The frame rate setting indexes Level. A missing configuration or an out-of-range index
        // falls back to LogConfig.level.
        boolean invalid = (configuration == null
                || (configuration.getFrameRate() < 0
                || configuration.getFrameRate() >= Level.values().length));
        return invalid ? LogConfig.level : Level.values()[configuration.getFrameRate()];
    }

    public final int getUploadPolicy() {
        return (configuration == null) ? 1 : configuration.getMaxSize();
    }

    // Decides from the current network type and the configured upload policy.
    public final boolean shouldCapture() {
        int networkType = DeviceInfo.getNetworkType(SdkManager.getInstance().getContext());
        int level = getUploadPolicy();
        // Policy 3 allows all three listed network types, 2 allows only type 3, and 1 allows only
        // type 2. Any other network type returns false.
        switch (networkType) {
            case 3:
                return level == 3 || level == 2;
            case 2:
                return level == 3 || level == 1;
            case 0:
                return level == 3;
        }
        return false;
    }

    public final boolean isSupported() {
        // True only with a configuration whose recording flag is off, on API 19 or later.
        return configuration != null
                && !configuration.getRecording()
                && Build.VERSION.SDK_INT >= 19;
    }

    public final boolean isAllowed() {
        return configuration != null && configuration.getDebug();
    }

    public final boolean isPrivacyEnabled() {
        return configuration != null && configuration.getWifiOnly();
    }

    public final long getRetentionSeconds() {
        // 259200 s is 3 days.
        return (configuration == null) ? 259_200L : configuration.getLastUpdate();
    }

    public final boolean hasConfiguration() {
        return configuration != null;
    }

    public SessionConfigManager() {
        super(Component.CONFIGURATION);
    }
}
