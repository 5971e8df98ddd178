/*
 * Watches for a Wi-Fi connection and then triggers a video upload. The receiver is a manifest
 * component that setReceiverEnabled switches on and off through PackageManager. When a
 * CONNECTIVITY_CHANGE broadcast shows an active Wi-Fi network that is connected or connecting, the
 * receiver disables itself and schedules a video upload. One Wi-Fi arrival therefore leads to one
 * upload request until something enables the receiver again.
 */
package com.dalnorex.clicktalesdk;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalnorex.clicktalesdk.upload.UploadService;
import com.dalnorex.clicktalesdk.utils.Logger;

public class CTWifiReceiver extends BroadcastReceiver {

	/**
	 * setReceiverEnabled method sets the sdk manifest entry
	 *
	 * @param context    app context
	 * @param enabledSet if true set to enable if false set to disable
	 */
	public static void setReceiverEnabled(Context context, boolean enabledSet) {
		ComponentName receiver = new ComponentName(context, CTWifiReceiver.class);
		PackageManager pm = context.getPackageManager();
		// setComponentEnabledSetting throws IllegalArgumentException when the component is not
		// declared; it is logged here and never reaches the caller.
		try {
			if (!enabledSet) {
				pm.setComponentEnabledSetting(receiver,
						PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
						PackageManager.DONT_KILL_APP);
			} else {
				pm.setComponentEnabledSetting(receiver,
						PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
						PackageManager.DONT_KILL_APP);
			}
		} catch (IllegalArgumentException e) {
			Logger.error("Component class CTWifiReceiver does not exist, probably was not declared in manifest");
			Logger.error(e.getMessage());
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// String.valueOf turns a null action into the text "null", so the equals check below
			// cannot throw.
			String action = String.valueOf(intent.getAction());
			if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
				ConnectivityManager mConnManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (mConnManager != null) {
					NetworkInfo netInfo = mConnManager.getActiveNetworkInfo();
					// Mobile data or no network does nothing, and the receiver stays enabled for
					// the next change.
					if ((netInfo != null && netInfo.isConnectedOrConnecting() &&
							(netInfo.getType() == ConnectivityManager.TYPE_WIFI))) {
						// Disabled before scheduling, so further connectivity broadcasts do not
						// queue more uploads.
						setReceiverEnabled(context, false);
						UploadService.scheduleVideoUpload(1000, 0);
					}
				}
			}
		} catch (Exception e) {
			Logger.error("CTWifiReceiver onReceive error " + e.getMessage());
		}
	}
}
