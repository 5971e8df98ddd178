/*
 * Stand-in for the maps library (play-services-maps), whose map renderer needs Google Play services: called members only.
 */
package com.google.android.gms.maps.model;

/** A marker image, kept as the drawable resource it comes from. */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
