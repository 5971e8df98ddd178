package com.dalnorex.clicktalesdk.lifecycle;

import com.dalnorex.clicktalesdk.utils.Logger;

/**
 * Called by SdkManager when the last activity stops. Only logs it: the session end and the uploads
 * are already scheduled from onActivityPaused (CTService.scheduleEndSession).
 */
public class BackgroundNotifier {

	public static void onAppBackground() {
		Logger.debug("app moved to background");
	}
}
