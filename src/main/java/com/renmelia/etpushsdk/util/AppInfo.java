// App-info helper: getAppName() gives the app's name, here its process name.
package com.renmelia.etpushsdk.util;

import android.app.Application;

public final class AppInfo {

    private AppInfo() {
    }

    public static String getAppName() {
        return Application.getProcessName();
    }
}
