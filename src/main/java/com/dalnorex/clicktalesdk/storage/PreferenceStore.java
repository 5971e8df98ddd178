package com.dalnorex.clicktalesdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's stored values: the keys it was started with (read back by SdkManager.validateInit),
 * the device id and the visitor id.
 */
public class PreferenceStore {
	private static final String PREFS_NAME = "dalnorex_prefs";
	private static final String KEY_ACCESS = "access_key";
	private static final String KEY_SECRET = "secret_key";
	private static final String KEY_DEVICE_ID = "device_id";
	private static final String KEY_VISITOR_ID = "visitor_id";
	private static final String KEY_SESSION_KEY = "session_key";
	private static final String KEY_SAMPLING_LEVEL = "sampling_level";
	/** Frames per second captured while no configuration has arrived. */
	private static final int DEFAULT_SAMPLING_LEVEL = 2;

	private static PreferenceStore instance;
	private final SharedPreferences prefs;

	private PreferenceStore(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized PreferenceStore getInstance(Context context) {
		if (instance == null) {
			instance = new PreferenceStore(context.getApplicationContext());
		}
		return instance;
	}

	/** Stores the access key given to Dalnorex.start. */
	public final void saveUserId(String accessKey) {
		prefs.edit().putString(KEY_ACCESS, accessKey).apply();
	}

	/** Stores the secret key given to Dalnorex.start. */
	public final void saveSecret(String secretKey) {
		prefs.edit().putString(KEY_SECRET, secretKey).apply();
	}

	public final String getAccessKey() {
		return prefs.getString(KEY_ACCESS, null);
	}

	public final String getSecretKey() {
		return prefs.getString(KEY_SECRET, null);
	}

	/** A null id removes the stored one. */
	public final void saveDeviceId(String deviceId) {
		if (deviceId == null) {
			prefs.edit().remove(KEY_DEVICE_ID).apply();
		} else {
			prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
		}
	}

	public final String getDeviceId() {
		return prefs.getString(KEY_DEVICE_ID, null);
	}

	public final int getSamplingLevel() {
		return prefs.getInt(KEY_SAMPLING_LEVEL, DEFAULT_SAMPLING_LEVEL);
	}

	/** Made once per installation and kept. */
	public final synchronized String getVisitorId() {
		String visitorId = prefs.getString(KEY_VISITOR_ID, null);
		if (visitorId == null) {
			visitorId = UUID.randomUUID().toString();
			prefs.edit().putString(KEY_VISITOR_ID, visitorId).apply();
		}
		return visitorId;
	}

	public final String getSessionKey() {
		return prefs.getString(KEY_SESSION_KEY, null);
	}
}
