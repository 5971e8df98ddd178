/*
 * Writes SDK messages to the Android log under one tag, filtered by SdkManager.logLevel; each
 * public method maps to a Log priority and goes through log(). detail and verbose share VERBOSE,
 * and info and notice share INFO.
 */
package com.dalnorex.clicktalesdk.utils;

import android.util.Log;

import com.dalnorex.clicktalesdk.SdkManager;

/**
 * SDK log. SdkManager.logLevel is the lowest android.util.Log priority written (4 = INFO);
 * -1 writes everything.
 */
public class Logger {
	private static final String TAG = "Dalnorex";

	private static void log(int priority, String message) {
		int level = SdkManager.logLevel;
		// With level 4 (INFO), debug (3) is dropped and warn (5) is written.
		if (level == -1 || priority >= level) {
			// String.valueOf writes a null message as the text null.
			Log.println(priority, TAG, String.valueOf(message));
		}
	}

	public static void detail(String message) {
		log(Log.VERBOSE, message);
	}

	public static void verbose(String message) {
		log(Log.VERBOSE, message);
	}

	public static void debug(String message) {
		log(Log.DEBUG, message);
	}

	public static void info(String message) {
		log(Log.INFO, message);
	}

	public static void notice(String message) {
		log(Log.INFO, message);
	}

	public static void warn(String message) {
		log(Log.WARN, message);
	}

	public static void error(String message) {
		log(Log.ERROR, message);
	}
}
