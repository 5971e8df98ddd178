/*
 * Stands in for Play services' location on the device (play-services-location), which needs the Google Play services app:
 * called members only. Fixes come from the device's android.location.LocationManager.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
