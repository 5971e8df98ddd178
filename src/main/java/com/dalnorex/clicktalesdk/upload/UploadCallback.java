/*
 * Told when a scheduler job finishes and whether to reschedule it.
 */
package com.dalnorex.clicktalesdk.upload;

import android.app.job.JobParameters;

public interface UploadCallback {
    void onJobFinished(JobParameters params, boolean needsReschedule);
}
