package com.soldavex.android.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives CONNECTIVITY_ACTION (registered by DrawerBaseActivity) and records whether the device is connected,
 * under NETWORK_CONNECTED in the preferences file of the same name, which DrawerBaseActivity reads on resume.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public static final String NETWORK_CONNECTED = "network_connected";

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();
        context.getSharedPreferences(NETWORK_CONNECTED, Context.MODE_PRIVATE).edit()
                .putBoolean(NETWORK_CONNECTED, connected)
                .apply();
    }
}
