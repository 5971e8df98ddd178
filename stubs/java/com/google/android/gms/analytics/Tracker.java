/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics): a hit is logged, not sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> hit) {
        Log.d("GoogleAnalytics", "hit " + hit);
    }
}
