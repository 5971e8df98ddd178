/*
 * Runs the events upload as a JobScheduler job. createJobInfo describes the job, and onStartJob
 * hands EventRecorder.uploadAll to a new background HandlerThread, returning true so the job stays
 * active. The upload listener reports back through the UploadCallback given to setCallback. The
 * uploading flag, written by the listener, is what onStopJob returns to ask for a retry when the
 * system stops the job early.
 */
package com.dalnorex.clicktalesdk.upload;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.dalnorex.clicktalesdk.CTJobService;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.events.EventRecorder;
import com.dalnorex.clicktalesdk.events.EventsComponent;
import com.dalnorex.clicktalesdk.utils.Logger;

import java.io.File;

/**
 * Helper class for uploading sdk bulks
 */
public class EventsUploadJob implements UploadJobController {

    /**
     * True from onStartJob until a successful upload; onError keeps it true, so onStopJob requests
     * a reschedule unless the last outcome was success.
     */
    boolean uploading;
    UploadCallback callback;
    /**
     * Kept so the listener can hand the same parameters back to onJobFinished.
     */
    JobParameters jobParameters;

    /**
     * Returns JobInfo object based on given context
     *
     * @param context context
     * @return JobInfo object
     */
    public static JobInfo createJobInfo(Context context, long latency) {
        // Job id 6934 names this job to the scheduler, and scheduling again with the same id
        // replaces the pending job; latency is the minimum delay in ms before it may run, on any
        // network.
        return new JobInfo.Builder(6934, new ComponentName(context, CTJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(latency)
                .build();

    }


    @Override
    public final boolean onStartJob(final JobParameters params) {
        Logger.debug("CTJobService: EventsUploader");
        uploading = true;
        jobParameters = params;
        final HandlerThread handlerThread = new HandlerThread("CTJobServiceEvents", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        final EventsUploadJob job = this;
        // The upload begins on the background thread rather than on the thread that called
        // onStartJob.
        handler.post(new Runnable() {
            @Override
            public void run() {

                EventRecorder eventRecorder = (EventRecorder) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.EVENTS);
                eventRecorder.uploadAll(new EventsComponent.UploadListener() {
                    @Override
                    public void onSuccess(File sessionDir) {
                        uploading = false;
                        if (callback != null) {
                            // needsReschedule is false on success.
                            callback.onJobFinished(job.jobParameters, false);
                        }
                    }

                    @Override
                    public void onError(File sessionDir) {
                        uploading = true;
                        if (callback != null) {
                            // needsReschedule is true on error, so the scheduler will run the job
                            // again.
                            callback.onJobFinished(job.jobParameters, true);
                        }
                    }
                });
                // uploadAll only posts to the recorder's own thread, so this one is done.
                handlerThread.quitSafely();
            }
        });


        // Returning true tells the scheduler that work continues asynchronously until
        // onJobFinished is called.
        return true;
    }

    @Override
    public final boolean onStopJob() {
        EventRecorder eventRecorder = (EventRecorder) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.EVENTS);
        // The returned flag decides whether the scheduler retries the stopped job.
        eventRecorder.stopBulk();
        return uploading;
    }

    @Override
    public final void setCallback(UploadCallback callback) {
        this.callback = callback;
    }
}
