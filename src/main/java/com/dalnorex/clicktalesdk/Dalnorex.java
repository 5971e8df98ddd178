/*
 * Public entry points of the SDK; each call forwards unchanged to the SdkManager singleton, which
 * ignores the masking and hiding calls until the SDK has started.
 */
package com.dalnorex.clicktalesdk;

import android.app.Application;
import android.view.View;

public class Dalnorex {

	/**
	 * No result is returned, so a rejected start (unsupported OS, repeat call, empty key) shows
	 * only in the log.
	 */
	public static void start(Application application, DalnorexCallback callback, String accessKey, String secretKey) {
		SdkManager.getInstance().startSdk(application, callback, accessKey, secretKey);
	}

	public static void maskView(View view) {
		SdkManager.getInstance().maskView(view);
	}

	public static void startScreenHiding() {
		SdkManager.getInstance().startScreenHiding();
	}

	public static void stopScreenHiding() {
		SdkManager.getInstance().stopScreenHiding();
	}
}
