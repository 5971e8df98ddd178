/*
 * Runs end-of-session and video-upload work for CTService on a private background HandlerThread.
 * The static helpers start CTService with an action_type extra (1 for end session, 2 for upload
 * videos) and a delay. onStartCommand turns these extras into a delayed Message that carries the
 * start id, and ServiceHandler does the work and then reports the start id to the ResultListener.
 * onCreate must run before onStartCommand, because it creates the handler that onStartCommand
 * uses.
 */
package com.dalnorex.clicktalesdk.upload;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.dalnorex.clicktalesdk.CTService;
import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.events.EventRecorder;
import com.dalnorex.clicktalesdk.events.EventType;
import com.dalnorex.clicktalesdk.utils.Logger;
import com.dalnorex.clicktalesdk.video.VideoUploader;

public class UploadService implements UploadServiceController {


    /**
     * Receives the start id of each handled message; while it is null, nothing is reported.
     */
    private ResultListener resultListener;

    /**
     * Schedules the end of session flow on CTService with delay.
     *
     * @param delay time in ms to delay end of session
     */
    public static void scheduleSessionEnd(long delay) {
        Logger.debug("scheduleUpload with CTService");
        Intent intent = new Intent(SdkManager.getInstance().getContext(), CTService.class);
        // Action 1 makes onStartCommand queue an end-session message with the given delay.
        intent.putExtra("action_type", 1);
        intent.putExtra("extra_delay", delay);
        try {
            // IllegalStateException from startService is caught and only logged.
            SdkManager.getInstance().getContext().startService(intent);
        } catch (IllegalStateException e) {
            Logger.error("Error schedualing end session CTService.");
        }
    }

    /**
     * Helps to schedule video uploading proccess on CTService.
     * The delay is always 1000 ms and the attempt always 0; the arguments are not used.
     */
    public static void scheduleVideoUpload(long delay, int attempt) {
        Intent intent = new Intent(SdkManager.getInstance().getContext(), CTService.class);
        intent.putExtra("action_type", 2);
        intent.putExtra("extra_delay", 1000l);
        intent.putExtra("extra_attempt", 0);
        try {
            SdkManager.getInstance().getContext().startService(intent);
        } catch (IllegalStateException e) {
            Logger.error("Error schedualing Video uploading CTService.");
        }
    }

    /**
     * Starts the background thread that handles the service messages
     */
    @Override
    public final void onCreate() {
        HandlerThread handlerThread = new HandlerThread("CTService", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        Looper serviceLooper = handlerThread.getLooper();
        // The handler processes messages on the new thread's looper, so handleMessage never runs
        // on the caller's thread.
        handler = new ServiceHandler(serviceLooper);
    }

    /**
     * Schedules the requested action on the service handler
     */
    @Override
    public final int onStartCommand(Intent intent, int startId) {
        // These defaults apply to a null intent, as when the system restarts a sticky service: end
        // the session after 3000 ms.
        int what = 1;
        long delay = 3000;
        int attempt = 0;
        if (intent != null) {
            // When an intent is present, missing extras give action 0 (dropped by the default
            // branch), delay 0 and attempt 1.
            what = intent.getIntExtra("action_type", 0);
            delay = intent.getLongExtra("extra_delay", 0);
            attempt = intent.getIntExtra("extra_attempt", 1);

        }


        Message message = handler.obtainMessage();
        // arg1 carries the start id so that the handler can report it when done.
        message.arg1 = startId;
        switch (what) {
            case 1: // end session
                message.what = 1;
                // A new end-session request replaces pending end-session and video messages,
                // because end session uploads videos too; two requests 1 s apart with delay 3000
                // run once, 3000 ms after the second.
                if (handler.hasMessages(1)) {
                    handler.removeMessages(1);
                }

                if (handler.hasMessages(2)) {
                    handler.removeMessages(2);
                }
                handler.sendMessageDelayed(message, delay);
                return Service.START_STICKY;
            case 2: // upload videos
                message.what = 2;
                message.arg2 = attempt;
                // Repeated video requests collapse into one message that runs after the latest
                // delay.
                if (handler.hasMessages(2)) {
                    handler.removeMessages(2);
                }
                handler.sendMessageDelayed(message, delay);
                return Service.START_STICKY;
            default:
                // An unknown action sends no message, so the listener never hears of this start
                // id.
                return Service.START_NOT_STICKY;
        }

    }

    @Override
    public final void onTaskRemoved() {
        // Logs a TERMINATED event and ends the configuration session at once, without waiting for
        // a delayed end-session message.
        SdkManager.getInstance().logEvent(EventType.TERMINATED, "UIApplicationWillTerminateNotification", null);
        flushConfiguration();
    }

    @Override
    public final void setListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public final void onKilledByOs() {
        //nothing to do
    }

    /**
     * The Service Handler
     */
    private ServiceHandler handler;

    /**
     * Handler that receives messages from the thread
     */
    private final class ServiceHandler extends Handler {
        /**
         * The outer service, read for its current resultListener each time a message is handled.
         */
        private UploadService service;

        ServiceHandler(Looper looper) {
            super(looper);
            this.service = UploadService.this;
        }

        /**
         * Executes the logic of message handling, end session, or video upload
         */
        @Override
        public final void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: // end session
                    // The configuration session ends first, then videos upload, then all event
                    // bulks; uploadAll gets no listener, so its outcome is not reported here.
                    flushConfiguration();
                    VideoUploader videoUploader = (VideoUploader) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.VIDEO);
                    videoUploader.uploadVideos();

                    EventRecorder eventRecorder = (EventRecorder) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.EVENTS);
                    eventRecorder.uploadAll(null);
                    break;
                case 2: // upload videos
                    VideoUploader uploader = (VideoUploader) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.VIDEO);
                    uploader.uploadVideos();
                    break;
            }

            // The start id is reported after the work calls for either action have returned.
            if (service.resultListener != null) {
                service.resultListener.onResult(msg.arg1);
            }
        }
    }

    /**
     * Ends the configuration session if it is enabled
     */
    private static void flushConfiguration() {
        SessionConfigManager sessionConfigManager = (SessionConfigManager) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.CONFIGURATION);
        // The session is ended only when isEnabled2 reports true.
        if (sessionConfigManager.isEnabled2()) {
            sessionConfigManager.endSession();
        }
    }

}
