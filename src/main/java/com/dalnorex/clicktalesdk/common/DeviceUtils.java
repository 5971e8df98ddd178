package com.dalnorex.clicktalesdk.common;

import android.os.Build;

/**
 * Platform checks.
 */
public class DeviceUtils {
	private static final int MIN_SDK = Build.VERSION_CODES.LOLLIPOP;
	private static final int MAX_SDK = Build.VERSION_CODES.CUR_DEVELOPMENT;

	public static int getMinSdk() {
		return MIN_SDK;
	}

	public static int getMaxSdk() {
		return MAX_SDK;
	}

	/**
	 * The SDK needs JobScheduler (CTJobService), so it runs from API 21 on.
	 */
	public static boolean isSupportedSdk() {
		return Build.VERSION.SDK_INT >= MIN_SDK && Build.VERSION.SDK_INT <= MAX_SDK;
	}

	/**
	 * From API 26 a service can't be started from the background, so the session end is timed in
	 * process (SessionManager) and the uploads go through CTJobService.
	 */
	public static boolean useSessionLauncher() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

	public static boolean canEvaluateJavascript() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}
}
