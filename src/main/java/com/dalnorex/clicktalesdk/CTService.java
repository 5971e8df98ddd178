/*
 * Hosts the SDK's upload work as a started service and delegates each lifecycle callback to an
 * UploadServiceController. The controller is chosen in onCreate by DeviceUtils.useSessionLauncher:
 * SessionServiceLauncher or UploadService. The same check routes scheduleEndSession, so static
 * scheduling and the running service use the same implementation. When the controller reports a
 * finished start through onResult, the service stops itself for that start id.
 */
package com.dalnorex.clicktalesdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalnorex.clicktalesdk.common.DeviceUtils;
import com.dalnorex.clicktalesdk.upload.ResultListener;
import com.dalnorex.clicktalesdk.upload.SessionServiceLauncher;
import com.dalnorex.clicktalesdk.upload.UploadService;
import com.dalnorex.clicktalesdk.upload.UploadServiceController;
import com.dalnorex.clicktalesdk.utils.Logger;

public class CTService extends Service implements ResultListener {

	public static void scheduleEndSession(long delayMillis) {
		Logger.verbose("scheduleEndSession with delay: " + delayMillis);
		if (DeviceUtils.useSessionLauncher()) {
			SessionServiceLauncher.scheduleSessionEnd(delayMillis);
		} else {
			UploadService.scheduleSessionEnd(delayMillis);
		}
	}

	private UploadServiceController serviceHandler;

	@Override
	public void onCreate() {
		Logger.info("CTService: CREATE");
		// The system may recreate this service without the app having called Dalnorex.start, so
		// init is restored from the stored keys.
		SdkManager.getInstance().validateInit(this);
		// The controller must exist before onStartCommand, which uses serviceHandler without a
		// null check.
		serviceHandler = DeviceUtils.useSessionLauncher() ? new SessionServiceLauncher() : new UploadService();
		serviceHandler.onCreate();
		serviceHandler.setListener(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.info("CTService: onStartCommand");
		// The controller decides the restart mode the system applies to this service.
		return serviceHandler.onStartCommand(intent, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; null means no client can connect.
		return null;
	}

	@Override
	public void onDestroy() {
		Logger.debug("finish - onDestroy from CTService");
		serviceHandler.onKilledByOs();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		Logger.debug("finish - onTaskRemoved from CTService");
		serviceHandler.onTaskRemoved();
		super.onTaskRemoved(rootIntent);
	}

	@Override
	public final void onResult(int startId) {
		// stopSelf(startId) stops the service only if startId belongs to the latest start request,
		// so a newer onStartCommand keeps it running.
		stopSelf(startId);
	}
}
