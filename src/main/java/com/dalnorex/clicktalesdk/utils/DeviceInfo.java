package com.dalnorex.clicktalesdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.UUID;

/**
 * Device, app and network facts sent with the configuration and session requests.
 */
public class DeviceInfo {
	private static final String SDK_VERSION = "1.0";

	public static String generateSessionId() {
		return UUID.randomUUID().toString();
	}

	public static String getSdkVersion() {
		return SDK_VERSION;
	}

	/**
	 * Battery charge in percent, or -1 when unknown.
	 */
	public static int getBatteryLevel(Context context) {
		Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery == null) {
			return -1;
		}
		int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		return (level < 0 || scale <= 0) ? -1 : level * 100 / scale;
	}

	/** Device model. */
	public static String getKey() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	/** Application package name. */
	public static String getValue(Context context) {
		return context.getPackageName();
	}

	/** Platform name. */
	public static String getSource() {
		return "Android";
	}

	/** OS API level. */
	public static int getLevel() {
		return Build.VERSION.SDK_INT;
	}

	/** OS release name. */
	public static String getBuildVersion() {
		return Build.VERSION.RELEASE;
	}

	/** Application version code, or 0 when unknown. */
	public static long getAppVersion(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0L;
		}
	}

	public static String getCarrierName(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String name = (manager != null) ? manager.getNetworkOperatorName() : null;
		return (name != null) ? name : "";
	}

	/**
	 * 2 for Wi-Fi, 3 for mobile data, 0 for any other connected network, -1 when offline.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = (manager != null) ? manager.getActiveNetworkInfo() : null;
		if (info == null || !info.isConnected()) {
			return -1;
		}
		switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return 2;
			case ConnectivityManager.TYPE_MOBILE:
				return 3;
			default:
				return 0;
		}
	}

	private static DisplayMetrics getMetrics(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (manager != null) {
			manager.getDefaultDisplay().getRealMetrics(metrics);
		} else {
			metrics.setTo(context.getResources().getDisplayMetrics());
		}
		return metrics;
	}

	public static int getWidth(Context context) {
		return getMetrics(context).widthPixels;
	}

	public static int getHeight(Context context) {
		return getMetrics(context).heightPixels;
	}

	/** Display refresh rate in frames per second. */
	public static int getFrameCount(Context context) {
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		return (manager != null) ? Math.round(manager.getDefaultDisplay().getRefreshRate()) : 60;
	}

	/** Container of the recorded video (see VideoEncoder). */
	public static String getFormat() {
		return "mp4";
	}

	/** Codec of the recorded video (see VideoEncoder). */
	public static String getEncoding() {
		return "h264";
	}

	public static String getUserAgent() {
		String agent = System.getProperty("http.agent");
		return (agent != null) ? agent : "";
	}
}
