/*
 * Stand-in for the maps library (play-services-maps), whose map renderer needs Google Play services: called members only.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Where a camera move goes: a point and a zoom level. */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
