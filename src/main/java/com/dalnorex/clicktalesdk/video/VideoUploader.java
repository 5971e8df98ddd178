/*
 * Uploads recorded .mp4 files one at a time. start scans the video directory, deletes files
 * flagged for deletion and queues the rest. uploadNext sends the head of the queue through the
 * UploadController delegate, and each delegate callback clears the in-progress flag, removes the
 * file and continues. When the queue is empty, the callback learns whether any upload failed.
 * RetryScheduler then reruns start after a delay, sharing retryCount to cap the attempts.
 */
package com.dalnorex.clicktalesdk.video;

import com.dalnorex.clicktalesdk.CTWifiReceiver;
import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.component.ListenerComponent;
import com.dalnorex.clicktalesdk.core.component.ModuleComponent;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.utils.FileUtils;
import com.dalnorex.clicktalesdk.utils.Logger;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoUploader extends ModuleComponent {
    private LinkedList<File> pendingFiles;
    private UploadCallback callback;
    /**
     * Set by upload and connectivity errors only; wrong-network skips leave it false.
     */
    private boolean hadError;
    private boolean stopped;
    /**
     * Reset only in uploadVideos; restarts from RetryScheduler keep counting toward the limit of
     * ten.
     */
    int retryCount = 0;
    /**
     * Ensures at most one file is in flight. uploadNext stops looping while it is set, and only
     * the delegate callbacks clear it.
     */
    private AtomicBoolean uploadInProgress = new AtomicBoolean(false);
    UploadCallback retryCallback = new RetryScheduler(this);

    public VideoUploader() {
        super(ComponentFactory.Component.VIDEO);
    }

    public final void clearCallback() {
        this.callback = null;
    }

    public final void uploadVideos() {
        Logger.verbose("uploadVideos");
        SessionConfigManager configManager = (SessionConfigManager) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.CONFIGURATION);
        // When capture is not allowed, no pass runs; the wifi receiver is enabled instead.
        if (configManager.shouldCapture()) {
            retryCount = 0;
            start(retryCallback);
        } else {
            CTWifiReceiver.setReceiverEnabled(SdkManager.getInstance().getContext(), true);
        }
    }

    public final void start(UploadCallback callback) {
        this.callback = callback;
        // Each start builds a new queue, dropping any files left from an earlier pass.
        pendingFiles = new LinkedList<>();
        File[] list = FileUtils.getVideoDirectory().listFiles();
        // discard flagged recordings, queue the rest for upload
        if (list != null) {
            for (File file : list) {
                if (!file.getName().endsWith(".mp4")) {
                    continue;
                }
                // Flagged files are deleted during the scan and never uploaded.
                if (FileUtils.shouldDelete(file)) {
                    FileUtils.deletePath(file.getAbsolutePath());
                } else {
                    pendingFiles.add(file);
                }
            }
        }
        hadError = false;
        stopped = false;
        uploadNext();
    }

    public final void stop() {
        stopped = true;
    }

    private void uploadNext() {
        // Returns at once while an upload is in flight. The loop repeats only after dropping a
        // head file that no longer exists.
        while (!uploadInProgress.get()) {
            if (stopped) {
                return;
            }
            if (pendingFiles != null && !pendingFiles.isEmpty()) {
                // peek leaves the file in the queue while it uploads; a callback removes it.
                File file = pendingFiles.peek();
                if (file != null && file.exists()) {
                    Logger.info("uploading " + file.getName() + " video file");
                    uploadFile(file);
                    return;
                } else {
                    pendingFiles.remove();
                }
            } else {
                // finished all videos
                if (callback != null) {
                    // Runs once per pass when the queue empties. With the default callback, this
                    // is where a retry gets scheduled.
                    callback.onFinished(hadError);
                }
                return;
            }
        }
    }

    /**
     * Sends single video file to server
     *
     * @param file video file to upload
     */
    private void uploadFile(File file) {
        uploadInProgress.set(true);
        if (SdkManager.logLevel == -1) {
            Logger.detail("Video file size is: " + FileUtils.getFileSize(file));
        }
        ((UploadController) getDelegate()).sendVideo(file);
    }

    /**
     * Removes the file without deleting it from disk, so a later pass will find it again.
     */
    private void skipFile(File file)  {
        uploadInProgress.set(false);
        if (pendingFiles == null)
            return;
        pendingFiles.remove(file);
        if (!stopped)
            uploadNext();
    }

    public final void onUploadSuccess(File file) {
        Logger.info(file.getName() + " successfully uploaded");
        uploadInProgress.set(false);
        if (pendingFiles == null)
            return;
        pendingFiles.remove(file);
        // Only successful uploads delete the file; files that failed stay for the next pass.
        FileUtils.deleteFile(file);
        if (!stopped)
            uploadNext();
    }

    public final void onWrongNetwork(File file) {
        Logger.warn("wrong network state when trying to upload file " + file.getName());
        skipFile(file);
    }

    public final void onUploadError(File file) {
        Logger.warn("upload error : " + file.getName());
        hadError = true;
        skipFile(file);
    }

    public final void onConnectivityError(File file) {
        Logger.error("Connectivity error");
        hadError = true;
        skipFile(file);
    }

    @Override
    protected final ListenerComponent createDelegate() {
        return new UploadController(this);
    }

    public interface UploadCallback {
        void onFinished(boolean hadError);
    }
}
