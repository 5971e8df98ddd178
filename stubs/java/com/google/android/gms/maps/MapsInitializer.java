/*
 * Stand-in for the maps library (play-services-maps), whose map renderer needs Google Play services: called members only.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Nothing to load: the stand-in map draws with plain views. Returns 0 (success). */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
