// App-info helper: a() gives the app's name, here its process name.
package com.renmelia.etpushsdk.util;

import android.app.Application;

public final class d {

    private d() {
    }

    public static String a() {
        return Application.getProcessName();
    }
}
