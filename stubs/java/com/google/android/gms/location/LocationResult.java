/*
 * Stands in for Play services' location on the device (play-services-location), which needs the Google Play services app:
 * called members only. Fixes come from the device's android.location.LocationManager.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** The fixes of one update, oldest first. */
public final class LocationResult {

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
