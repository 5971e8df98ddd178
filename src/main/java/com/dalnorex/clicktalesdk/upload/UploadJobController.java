/*
 * Contract between the job service and an upload job: start, stop, finish callback.
 */
package com.dalnorex.clicktalesdk.upload;

import android.app.job.JobParameters;

public interface UploadJobController {
    boolean onStartJob(JobParameters jobParameters);

    boolean onStopJob();

    void setCallback(UploadCallback callback);
}
