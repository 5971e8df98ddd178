/*
 * Runs the SDK's two upload jobs under the platform JobScheduler. scheduleJobs cancels any pending
 * jobs with ids 6932 and 6934, then schedules both again from the JobInfo built by the upload job
 * classes. When the scheduler runs a job, onStartJob restores SDK init, picks a controller by job
 * id, stores it in jobHandlers under that id and hands it the job parameters. The controller
 * reports completion through onJobFinished, which drops it from the map and tells the scheduler.
 * onStopJob removes the same controller and delegates to it.
 */
package com.dalnorex.clicktalesdk;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import com.dalnorex.clicktalesdk.upload.EventsUploadJob;
import com.dalnorex.clicktalesdk.upload.UploadCallback;
import com.dalnorex.clicktalesdk.upload.UploadJobController;
import com.dalnorex.clicktalesdk.upload.VideoUploadJob;
import com.dalnorex.clicktalesdk.utils.Logger;

public class CTJobService extends JobService implements UploadCallback {

	public static void scheduleJobs(final Context context, long delay) {
		JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		Logger.info("Creating scheduled jobs with the schedualer: " + (jobScheduler != null));
		// Without a scheduler service nothing is cancelled or scheduled.
		if (jobScheduler == null) return;
		// 6932: video upload job, 6934: events upload job
		jobScheduler.cancel(6932);
		jobScheduler.cancel(6934);

		JobInfo videoJobInfo = VideoUploadJob.createJobInfo(context, delay);
		JobInfo eventsJobInfo = EventsUploadJob.createJobInfo(context, delay);

		// schedule returns RESULT_SUCCESS or RESULT_FAILURE; both results are only logged and a
		// failure is not retried here.
		int videosUploaderSuccess = jobScheduler.schedule(videoJobInfo);
		int eventsUploaderSuccess = jobScheduler.schedule(eventsJobInfo);

		Logger.info("CTJobs scheduled in " + delay + "ms: videosUploaderSuccess: " + (videosUploaderSuccess == JobScheduler.RESULT_SUCCESS) +
				" eventsUploaderSuccess: " + (eventsUploaderSuccess == JobScheduler.RESULT_SUCCESS));
	}

	/**
	 * Holds at most one controller per job id; a second start for the same id replaces the entry.
	 */
	private final ConcurrentHashMap<Integer, UploadJobController> jobHandlers = new ConcurrentHashMap<>();

	@Override
	public boolean onStartJob(JobParameters jobParameters) {
		Logger.info("CTJobService: onStartJobId: " + jobParameters.getJobId());
		// The scheduler can run this service in a fresh process before the app has called start,
		// so init is restored from stored keys first.
		SdkManager.getInstance().validateInit(this);
		int jobId = jobParameters.getJobId();
		UploadJobController jobHandler;
		switch (jobId) {
			case 6932:
				jobHandler = new VideoUploadJob();
				break;
			case 6934:
				jobHandler = new EventsUploadJob();
				break;
			default:
				Logger.info("Unknown job id: " + jobId);
				jobHandler = null;
		}

		// An unknown id returns false, telling the scheduler there is no ongoing work for that
		// job.
		if (jobHandler == null) {
			return false;
		}
		// The controller is stored and given its callback before it starts, so onStopJob and
		// onJobFinished can find it even if it reports back at once. Its return value tells the
		// scheduler whether work continues after this call.
		jobHandlers.put(jobId, jobHandler);
		jobHandler.setCallback(this);
		return jobHandler.onStartJob(jobParameters);
	}

	@Override
	public boolean onStopJob(JobParameters jobParameters) {
		// Delegates to the controller started for this job id. Its return value
		// decides whether the scheduler reschedules the job.
		UploadJobController handler = jobHandlers.remove(jobParameters.getJobId());
		if (handler == null) {
			return false;
		}
		return handler.onStopJob();
	}

	@Override
	public final void onJobFinished(JobParameters jobParameters, boolean needsRecheduled) {
		// Removing first keeps finished controllers out of the map; passing needsRecheduled as
		// true asks the scheduler to run the job again under its backoff policy.
		jobHandlers.remove(jobParameters.getJobId());
		jobFinished(jobParameters, needsRecheduled);
	}
}
