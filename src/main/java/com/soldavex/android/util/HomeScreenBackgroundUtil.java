/*
 * Caches the home screen background drawable and its URL in static fields, so they last for the
 * life of the process; both getters return null until set. The constructor throws, so even
 * reflective instantiation fails.
 */
package com.soldavex.android.util;

import android.graphics.drawable.Drawable;

public class HomeScreenBackgroundUtil {
	public static final String INITIAL_BACKGROUND = "initialBackground";
	private static Drawable loadedBackground;
	private static String loadedBackgroundUrl;

	private HomeScreenBackgroundUtil() {
		throw new UnsupportedOperationException();
	}

	public static Drawable getLoadedBackground() {
		return loadedBackground;
	}

	public static void setLoadedBackground(Drawable loadedBackground) {
		HomeScreenBackgroundUtil.loadedBackground = loadedBackground;
	}

	public static String getLoadedBackgroundUrl() {
		return loadedBackgroundUrl;
	}

	public static void setLoadedBackgroundUrl(String loadedBackgroundUrl) {
		HomeScreenBackgroundUtil.loadedBackgroundUrl = loadedBackgroundUrl;
	}
}
