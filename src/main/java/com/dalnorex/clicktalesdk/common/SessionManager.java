package com.dalnorex.clicktalesdk.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalnorex.clicktalesdk.CTJobService;
import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.utils.Logger;

/**
 * Ends the session after a delay in process and hands the uploads to CTJobService. Used instead of
 * UploadService where background services can't be started (DeviceUtils.useSessionLauncher).
 */
public class SessionManager {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable endTask = new Runnable() {
		@Override
		public void run() {
			endSession();
		}
	};

	public SessionManager(Context context) {
		this.context = context;
	}

	/**
	 * A new request restarts the delay.
	 */
	public final void scheduleEndSession(long delay) {
		handler.removeCallbacks(endTask);
		handler.postDelayed(endTask, Math.max(delay, 0L));
	}

	public final void endSession() {
		handler.removeCallbacks(endTask);
		Logger.debug("SessionManager: end session");
		SessionConfigManager config = (SessionConfigManager) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.CONFIGURATION);
		if (config.isEnabled()) {
			config.endSession();
		}
		CTJobService.scheduleJobs(context, 10);
	}
}
