/*
 * Service controller that asks the session manager to end the session after a delay and then
 * starts CTService. Its lifecycle callbacks do almost nothing except end the session at once when
 * the task is removed.
 */
package com.dalnorex.clicktalesdk.upload;

import android.app.Service;
import android.content.Intent;

import com.dalnorex.clicktalesdk.CTService;
import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.utils.Logger;

public class SessionServiceLauncher implements UploadServiceController {

    /**
     * Helps to schedule end Of session with delay.
     *
     * @param delay time in ms to delay end of session
     */
    public static void scheduleSessionEnd(long delay) {
        // The end of session is scheduled before CTService is started.
        SdkManager.getInstance().getSessionManager().scheduleEndSession(delay);
        Intent intent = new Intent(SdkManager.getInstance().getContext(), CTService.class);


        try {
            // startService can throw IllegalStateException when the app may not start services,
            // and that case is only logged.
            SdkManager.getInstance().getContext().startService(intent);
        } catch (IllegalStateException e) {
            Logger.error("Error starting CTService.");
        }
    }




    @Override
    public final void onCreate() {
        // nothing to do
    }

    @Override
    public final void onKilledByOs() {
        Logger.debug("CTService killed by OS.");
    }

    @Override
    public final void onTaskRemoved() {
        // Ends the session immediately instead of waiting for the scheduled delay.
        SdkManager.getInstance().getSessionManager().endSession();
    }

    @Override
    public final int onStartCommand(Intent intent, int startId) {

        // START_NOT_STICKY: the service is not recreated after being killed, and no work is done
        // per command.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final void setListener(ResultListener resultListener) {
        // nothing to do
    }


}
