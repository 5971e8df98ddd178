/*
 * Lifecycle calls a service forwards to its controller, plus a listener for finished start ids.
 */
package com.dalnorex.clicktalesdk.upload;

import android.content.Intent;

public interface UploadServiceController {
    void onCreate();

    int onStartCommand(Intent intent, int startId);

    void onTaskRemoved();

    void onKilledByOs();

    void setListener(ResultListener resultListener);


}
