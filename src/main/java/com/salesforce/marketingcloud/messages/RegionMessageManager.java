// RegionMessageManager (geofence messages): only the on/off switch, kept in memory; no region is
// monitored.
package com.salesforce.marketingcloud.messages;

public class RegionMessageManager {

    private volatile boolean geofenceMessagingEnabled;

    public boolean enableGeofenceMessaging() {
        geofenceMessagingEnabled = true;
        return true;
    }

    public boolean disableGeofenceMessaging() {
        geofenceMessagingEnabled = false;
        return true;
    }
}
