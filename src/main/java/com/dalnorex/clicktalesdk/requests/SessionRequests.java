package com.dalnorex.clicktalesdk.requests;

import com.dalnorex.clicktalesdk.CTJobService;
import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.utils.Logger;

/**
 * Work that follows the configuration outcome of a process's first start.
 */
public class SessionRequests {

	/**
	 * Recordings and event bulks left by an earlier run are sent through the upload jobs.
	 */
	public static void onFirstLaunch() {
		Logger.debug("first launch: scheduling upload of stored videos and events");
		CTJobService.scheduleJobs(SdkManager.getInstance().getContext(), 10);
	}

	public static void onConfigError() {
		Logger.error("configuration failed, SDK stays off for this run");
	}
}
