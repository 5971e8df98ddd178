// Stand-in for the push SDK's app-info helper (not served by any registry): a() gives the app's name,
// here its process name.
package com.renmelia.etpushsdk.util;

import android.app.Application;

public final class d {

    private d() {
    }

    public static String a() {
        return Application.getProcessName();
    }
}
