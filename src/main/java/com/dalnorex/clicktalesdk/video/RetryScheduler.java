/*
 * Decides what happens after an upload pass ends. A pass without errors ends the chain. A pass
 * with errors raises the uploader's shared retryCount and, while it stays below ten, posts a
 * RetryRunnable with a delay that grows by one minute per attempt.
 */
package com.dalnorex.clicktalesdk.video;

import android.os.Handler;

import com.dalnorex.clicktalesdk.utils.Logger;

class RetryScheduler implements VideoUploader.UploadCallback {
    final VideoUploader uploader;

    RetryScheduler(VideoUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void onFinished(boolean hadError) {
        if (!hadError) {
            return;
        }
        uploader.retryCount++;
        if (uploader.retryCount >= 10) {
            Logger.verbose("reached 10 video uploading attempts, aborting");
            return;
        }
        Logger.verbose("scheduling retry in: " + uploader.retryCount + " minutes");
        // The no-argument Handler posts to the calling thread's Looper, so onFinished has to run
        // on a thread that has one.
        Handler handler = new Handler();
        // Linear backoff: on the third failed pass retryCount is 3, so the delay is 3*60*1000 =
        // 180000 ms.
        long delay = uploader.retryCount * 60L * 1000L;
        handler.postDelayed(new RetryRunnable(this),
                delay);
    }
}
