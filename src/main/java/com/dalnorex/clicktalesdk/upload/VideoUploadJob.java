/*
 * Runs video uploads as a JobScheduler job whose network requirement comes from the configured
 * upload policy. onStartJob starts VideoUploader on a new HandlerThread and passes this object as
 * its callback. VideoUploader reports back through onFinished, which quits the thread and tells
 * the UploadCallback that the job is done. onStopJob instead detaches and stops the uploader and
 * returns running, so an interrupted job is retried. handlerThread is assigned in onStartJob, so
 * onStopJob and onFinished rely on onStartJob having run first.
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
import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.utils.Logger;
import com.dalnorex.clicktalesdk.video.VideoUploader;

public class VideoUploadJob implements UploadJobController, VideoUploader.UploadCallback {
    /**
     * True from onStartJob until onFinished, and returned by onStopJob as the reschedule request.
     */
    private boolean running;
    private JobParameters jobParameters;
    private UploadCallback callback;
    private boolean pending = false;
    private HandlerThread handlerThread;


    /**
     * Returns JobInfo object based on given context and latency.
     * Uses network requirments from settings object
     *
     * @param context context
     * @return JobInfo object
     */
    public static JobInfo createJobInfo(Context context, long latency) {

        SessionConfigManager configurationManager = (SessionConfigManager) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.CONFIGURATION);
        int jobNetworkType = JobInfo.NETWORK_TYPE_UNMETERED;
        // For example, policy 3 selects any network, while policy 0 keeps the unmetered default.
        int networkType = configurationManager.getUploadPolicy();
        // policies 2 and 3 allow any network, every other policy needs an unmetered one
        if (networkType == 1) {
            jobNetworkType = JobInfo.NETWORK_TYPE_UNMETERED;
        } else if (networkType == 2 || networkType == 3) {
            jobNetworkType = JobInfo.NETWORK_TYPE_ANY;
        }


        // Job id 6932 differs from the events job's 6934, so both jobs can be pending at once.
        return new JobInfo.Builder(6932, new ComponentName(context, CTJobService.class))
                .setRequiredNetworkType(jobNetworkType)
                .setMinimumLatency(latency)
                .build();

    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        Logger.debug("CTJobService: VideosUploader");
        running = true;
        jobParameters = params;
        handlerThread = new HandlerThread("CTJobServiceVideos", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());
        final VideoUploadJob job = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                VideoUploader videoUploader = (VideoUploader) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.VIDEO);
                // Passing this job as the callback is what lets the uploader call onFinished.
                videoUploader.start(job);
            }
        });
        return true;
    }

    @Override
    public final boolean onStopJob() {
        Logger.debug("CTJobService: VideosUploader");

        VideoUploader videoUploader = (VideoUploader) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.VIDEO);
        videoUploader.clearCallback();
        videoUploader.stop();
        // No onJobFinished is sent here; the return value alone tells the scheduler whether to
        // retry.
        handlerThread.quitSafely();
        return running;
    }

    @Override
    public final void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinished(boolean withErrors) {
        Logger.debug("onAllVideosUploaded, with errors: " + withErrors);
        VideoUploader videoUploader = (VideoUploader) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.VIDEO);
        // The callback is cleared and the thread quit before the job is reported finished.
        videoUploader.clearCallback();
        handlerThread.quitSafely();
        running = false;
        if (callback == null) return;
        // needsReschedule is always false here, even when withErrors is true.
        callback.onJobFinished(jobParameters, false);
    }
}
