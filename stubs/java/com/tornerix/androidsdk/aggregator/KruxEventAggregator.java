// Stand-in for the event aggregator of the audience-data ad service (KruxEventAggregator), whose servers can't be
// had: it keeps the config id it is started with and writes each event and page view to logcat; nothing is sent and
// no segments come back.
package com.tornerix.androidsdk.aggregator;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class KruxEventAggregator {

    private static final String TAG = "KruxEventAggregator";
    private static String configId;

    private KruxEventAggregator() {
    }

    public static void initialize(Context context, String configId, KruxSegments segmentsCallback, boolean debug) {
        KruxEventAggregator.configId = configId;
    }

    public static void fireEvent(String eventId, Bundle attributes) {
        Log.d(TAG, "event " + eventId + " " + attributes + " (config " + configId + ")");
    }

    public static void trackPageView(String pageName, Bundle userAttributes, Bundle pageAttributes) {
        Log.d(TAG, "page view " + pageName + " " + userAttributes + " " + pageAttributes + " (config " + configId + ")");
    }
}
