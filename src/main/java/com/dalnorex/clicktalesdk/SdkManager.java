/*
 * Central state of the SDK, held in a single enum instance. startSdk stores the keys, registers
 * for activity lifecycle callbacks and hooks itself as listener of the configuration component.
 * Until that component reports an enabled configuration with an active session, events are kept in
 * memory and replayed by flushQueuedEvents when onSessionStart fires. Activity callbacks drive the
 * configuration start, page views, orientation changes and background detection. The
 * ConfigListener callbacks resume, pause, end and stop the screen recorder and event recorder.
 * Services started by the system call validateInit to restore a started state from stored keys.
 */
package com.dalnorex.clicktalesdk;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;

import com.dalnorex.clicktalesdk.common.DeviceUtils;
import com.dalnorex.clicktalesdk.storage.PreferenceStore;
import com.dalnorex.clicktalesdk.common.SessionManager;
import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.errors.CrashHandler;
import com.dalnorex.clicktalesdk.core.factory.ApiUrls;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.events.EventRecorder;
import com.dalnorex.clicktalesdk.events.EventType;
import com.dalnorex.clicktalesdk.lifecycle.BackgroundNotifier;
import com.dalnorex.clicktalesdk.model.Settings2;
import com.dalnorex.clicktalesdk.requests.SessionRequests;
import com.dalnorex.clicktalesdk.screenshot.ScreenRecorder;
import com.dalnorex.clicktalesdk.utils.DeviceInfo;
import com.dalnorex.clicktalesdk.utils.Logger;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public enum SdkManager implements
		Application.ActivityLifecycleCallbacks, SessionConfigManager.ConfigListener {
	INSTANCE;

	public static int logLevel = 4;
	public static Gson gson = new Gson();

	/**
	 * Static, so it is only cleared after a session has started and its task posts back; until
	 * then every enabled configuration calls SessionRequests.onFirstLaunch.
	 */
	private static boolean firstLaunch = true;

	private Context appContext;
	private DalnorexCallback callback;
	private String sessionId;
	private boolean started = false;
	private boolean resumed = false;
	/**
	 * startSdk replaces this with the app's current orientation, and onActivityCreated logs a
	 * change whenever a new activity's orientation differs from it.
	 */
	private int orientation = 7455;
	private SessionManager sessionManager;
	private WeakReference<Application> appRef;
	/**
	 * Page views seen before any configuration exists; created lazily and replayed at session
	 * start only when privacy is enabled.
	 */
	private ArrayList<PendingEvent> pendingPageViews;
	/**
	 * Events logged while no session is active; replayed in order and cleared at session start.
	 */
	private ArrayList<PendingEvent> queuedEvents = new ArrayList<>();
	private SessionConfigManager configuration;
	/**
	 * Started minus stopped activities; reaching zero in onActivityStopped is treated as the app
	 * going to background.
	 */
	private int activityCounter = 0;
	/**
	 * Limits APP_BECOME_ACTIVE to once per foreground period: cleared on the first active resume
	 * and set again on going to background.
	 */
	private boolean firstActivity = true;
	private String sessionUrl = "";

	public static SdkManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns false without changing state on an unsupported OS version, on a repeat call after
	 * success, or when either key is empty. started is set only past these checks, so a call
	 * rejected for an empty secret can be retried with valid keys.
	 */
	final boolean startSdk(Application app, DalnorexCallback callback, String apiKey, String secretKey) {
		Logger.notice("start");
		Logger.info(String.valueOf(orientation));

		if (!DeviceUtils.isSupportedSdk()) {
			Logger.error("Dalnorex SDK disabled!, supported Android SDK needs to be bigger than: " +
					DeviceUtils.getMinSdk() + " and smaller than: " + DeviceUtils.getMaxSdk());
			return false;
		}
		if (started) {
			return false;
		}
		if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(secretKey)) {
			Logger.error("Dalnorex SDK disabled!, Access key and SecretKey must not be null or empty!");
			return false;
		}
		started = true;
		this.callback = callback;

		appContext = app.getApplicationContext();
		// Kept only until the configuration answers, so that a disabled or failed configuration
		// can undo the registration on the next line.
		appRef = new WeakReference<>(app);
		app.registerActivityLifecycleCallbacks(this);
		SessionConfigManager.setSavedUserId(apiKey);
		SessionConfigManager.setSavedSecret(secretKey);

		getConfiguration2().setListener(this);
		getConfiguration2().cancel();

		Configuration config = app.getResources().getConfiguration();
		orientation = config.orientation;
		return true;
	}

	public final boolean isResumed() {
		return resumed;
	}

	private boolean isActive() {
		// Needs an enabled configuration; canLogEvents also needs an active session, and logEvent
		// queues events while it is false.
		return started && getConfiguration2().isEnabled2();
	}

	private boolean canLogEvents() {
		return isActive() && getConfiguration2().hasActiveSession();
	}

	public final Context getContext() {
		return appContext;
	}

	private SessionConfigManager getConfiguration2() {
		// Cached after the first lookup, while the recorder and event components are looked up on
		// every call.
		if (configuration == null) {
			configuration = (SessionConfigManager) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.CONFIGURATION);
		}
		return configuration;
	}

	private static ScreenRecorder getRecorder() {
		return (ScreenRecorder) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.RECORDER);
	}

	private static EventRecorder getEvents() {
		return (EventRecorder) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.EVENTS);
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		// Orientation changes while inactive are not logged and do not update the stored value, so
		// the next active creation compares against the older orientation.
		if (isActive()) {
			int newOrientation = activity.getResources().getConfiguration().orientation;
			if (orientation != newOrientation) {
				logEvent(EventType.ORIENTATION_CHANGE, "UIApplicationDidChangeStatusBarOrientationNotification", null);
				orientation = newOrientation;
			}
		}
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}


	@Override
	public final void onActivityStarted(Activity activity) {
		Logger.info("onActivityStarted");
		// Counted in every state so it stays balanced with the decrement in onActivityStopped.
		activityCounter++;
		// The recorder is used only from API 19 (KITKAT) on, as in maskView and the screen-hiding
		// methods.
		if(Build.VERSION.SDK_INT >= 19) {
			getRecorder().updateActivity(activity);
		}
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		// Set before the active check so that onConfigurationSuccess and onSessionEnd can start
		// the configuration for an activity already in the foreground.
		resumed = true;
		if (isActive()) {
			getConfiguration2().start();
			if (firstActivity) {
				logEvent(EventType.APP_BECOME_ACTIVE, "UIApplicationDidBecomeActiveNotification", null);
				firstActivity = false;
			}
			if (getConfiguration2().isPrivacyEnabled()) {
				String name = activity.getClass().getSimpleName();
				logEvent(EventType.PAGE_VIEW, name, "PageView");
			}
		} else if (!getConfiguration2().hasConfiguration()) {
			if (pendingPageViews == null) {
				pendingPageViews = new ArrayList<>();
			}
			pendingPageViews.add(new PendingEvent(EventType.PAGE_VIEW, activity.getClass().getSimpleName(), "PageView"));
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		resumed = false;
		if (isActive()) {
			getConfiguration2().scheduleNextUpload();
		}
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		 activityCounter--;
		Logger.verbose("lifescycle onActivityStopped: " + activity.getClass().getSimpleName() + " counter = " + activityCounter + " isSdkActive: " + isActive());
		// Example: A starts (1), B starts (2), A stops (1), B stops (0); only the last stop logs
		// battery level and background, plus screen deactivation if the screen is off.
		if (activityCounter == 0 && isActive()) {
			firstActivity = true;
			logBatteryLevel();
			logEvent(EventType.MOVED_TO_BACKGROUND, "UIApplicationDidEnterBackgroundNotification", null);
			PowerManager manager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
			if (manager != null && !manager.isScreenOn()) {
				logEvent(EventType.SCREEN_DEACTIVATED, "ScreenDeactivatedEvent", null);
			}
			BackgroundNotifier.onAppBackground();
		}
	}

	@Override
	public final void onConfigurationSuccess(Settings2 settings) {
		Logger.info("onConfigurationSuccess");
		// An enabled configuration starts at once only if an activity is resumed, otherwise
		// onActivityResumed starts it; either way the application reference is then dropped.
		if (settings.getEnabled()) {
			Logger.notice("SDK Enabled");
			if (resumed) {
				getConfiguration2().start();
			}
			if (firstLaunch) {
				SessionRequests.onFirstLaunch();
			}
		} else {
			Logger.error("SDK disabled");
			unregisterLifecycle();
		}
		clearAppRef();
	}

	@Override
	public final void onConfigurationError() {
		Logger.error("onConfigurationError");
		// After an error the lifecycle callbacks are removed, but started stays true.
		unregisterLifecycle();
		clearAppRef();
		SessionRequests.onConfigError();
	}

	private void unregisterLifecycle() {
		if (appRef == null) {
			return;
		}
		Application app = appRef.get();
		if (app != null) {
			app.unregisterActivityLifecycleCallbacks(this);
		}
	}

	private void clearAppRef() {
		if (appRef == null) {
			return;
		}
		appRef.clear();
		appRef = null;
	}

	@Override
	public final void onSessionStart(String id) {
		Logger.debug("session " + id + " start");
		// Queued events are flushed before the callbacks and recorder setup, so they enter the new
		// session first.
		flushQueuedEvents();
		CrashHandler.install();
		sessionUrl = ApiUrls.appUrl(id);

		// sessionId is stored only when a callback exists; a start restored by validateInit passes
		// a null callback.
		if (callback != null) {
			callback.onSessionIDCreated(id);
			callback.onSessionURLCreated(ApiUrls.appUrl(id));
			sessionId = id;
		}

		SessionConfigManager config = getConfiguration2();
		if(config.isSupported()){
			getRecorder().configure(config.getSamplingLevel(), config.getSessionId(), config.getCaptureMode());
		}

		logBatteryLevel();
		// The background step does nothing; the task only defers clearing firstLaunch to
		// onPostExecute, which runs on the main thread.
		AsyncTaskInstrumentation.execute(new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... voids) {
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				// first launch has been handled once a session started
				firstLaunch = false;
			}
		}, new Void[0]);
	}

	@Override
	public final void onResume() {
		getEvents().startIdleTimer();
        if(getConfiguration2().isSupported()) {
            getRecorder().scheduleCapture();
        }

	}

	@Override
	public final void onPause() {
        if(getConfiguration2().isSupported()) {
            getRecorder().stopRecording();
        }
		getEvents().stopIdleTimer();
	}

	@Override
	public final void onSessionEnd(boolean newActive) {
		Logger.debug("session ended");
        if(getConfiguration2().isSupported()) {
            getRecorder().finishRecording();
        }
		// A new session is started again only if the SDK is still active, the end is flagged as
		// new and an activity is in the foreground.
		if (isActive() && newActive && resumed) {
			getConfiguration2().start();
		}
	}

	@Override
	public final void onStop() {
		CrashHandler.uninstall();
        if(getConfiguration2().isSupported()) {
            getRecorder().abortRecording();
        }
		getEvents().endSession();
	}

	private void flushQueuedEvents() {
		if (queuedEvents != null) {
			for (PendingEvent item : queuedEvents) {
				// Only the listed types are recorded; queued events of other types, such as
				// orientation or background events, fall through the switch and are cleared with
				// the rest.
				switch (item.type) {
					case GCM_TOKEN:
						getEvents().recordGcmToken(item.value);
						break;
					case USER_ID:
						getEvents().recordUserId(item.value);
						break;
					case PAGE_VIEW:
					case USER_EVENT:
					case APP_BECOME_ACTIVE:
					case BATTERY_LEVEL:
						getEvents().recordEvent(item.type, item.label, item.value);
						break;
				}
			}
			queuedEvents.clear();
		}
		// Without privacy enabled the pending page views stay in the list.
		if (getConfiguration2().isPrivacyEnabled() && pendingPageViews != null) {
			for (PendingEvent event : pendingPageViews) {
				getEvents().recordEvent(event.type, event.label, event.value);
			}
			pendingPageViews.clear();
		}
	}

	public final void logEvent(EventType type, String label, String value) {
		// Before start, events are dropped rather than queued.
		if (!started) {
			return;
		}
		if (canLogEvents()) {
			Logger.debug("logging event: " + label + ", " + value);
			getEvents().recordEvent(type, label, value);
		} else {
			queuedEvents.add(new PendingEvent(type, label, value));
		}
	}

	private void logBatteryLevel() {
		if (!started) {
			return;
		}
		int level = DeviceInfo.getBatteryLevel(INSTANCE.appContext);
		// Readings outside 0 to 100 are not logged.
		if (level >= 0 && level <= 100) {
			logEvent(EventType.BATTERY_LEVEL, "Battery Update", String.valueOf(level));
		}
	}

	final void maskView(View v) {
		// Before start or below KITKAT the view is not marked.
		if (!started || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}
		getRecorder().markSecureView(v);
	}

	final void startScreenHiding() {
		if (!started) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getRecorder().pauseRecording();
		}
		logEvent(EventType.SCREEN_HIDING_START, "Privacy", "ScreenHidingStart");
	}

	final void stopScreenHiding() {
		if (!started) {
			return;
		}
		// Unlike startScreenHiding, the stop event is logged only from KITKAT on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getRecorder().resumeRecording();
			logEvent(EventType.SCREEN_HIDING_STOPPED, "Privacy", "ScreenHidingStopped");
		}
	}

	public final SessionManager getSessionManager() {
		// Created lazily with appContext, which is null before startSdk or validateInit has set
		// it.
		if (sessionManager == null) {
			sessionManager = new SessionManager(appContext);
		}
		return sessionManager;
	}

	private static class PendingEvent {
		EventType type;
		String label;
		String value;

		PendingEvent(EventType type, String label, String value) {
			this.type = type;
			this.label = label;
			this.value = value;
		}
	}

	public final void validateInit(Service service) {
		if (started) {
			Logger.info("CTManager is alive skipping validateInit.");
			return;
		}

		//dalnorex is not active - init by storage keys
		String accessKey = PreferenceStore.getInstance(service.getApplicationContext()).getAccessKey();
		String secretKey = PreferenceStore.getInstance(service.getApplicationContext()).getSecretKey();
		// With no stored keys only appContext is set and the SDK stays unstarted.
		if (accessKey == null || secretKey == null) {
			Logger.error("Dalnorex has never been initialized, This should never happen. " +
					"Call Dalnorex.start() befaore any other methods of the SDK");
			appContext = service.getApplicationContext();
			return;
		}
		Logger.info("CTManager starting from service with access and secret keys.");
		// Starts with a null callback, so no session id or URL is reported to the app for this
		// start.
		Dalnorex.start(service.getApplication(), null, accessKey, secretKey);
	}
}
