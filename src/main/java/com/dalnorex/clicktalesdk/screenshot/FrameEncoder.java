package com.dalnorex.clicktalesdk.screenshot;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.utils.FileUtils;
import com.dalnorex.clicktalesdk.utils.ModeEncoder;
import com.dalnorex.clicktalesdk.video.VideoEncoder;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Encodes a series of screenshot frames into a video file.
 *
 * @see ScreenRecorder
 */
class FrameEncoder implements Runnable {
    /** Worker handler; process screen frames on a separated thread. */
    private Handler handler;

    /** Output video file path. */
    private String outputPath;

    /** Video quality level. */
    private Level quality;

    // Screenshot frame.
    private Bitmap frame;

    /** Regions applied to the frame before encoding. */
    private ArrayList<Rect> regions;

    /** When the frame arrived. */
    private long timestamp;

    /** Pending for new frames. */
    private AtomicBoolean ready = new AtomicBoolean(true);

    /** Flag indicating if there's not a previous frame set, i.e, first frame. */
    private boolean firstFrame = true;

    /** Encoder callback. */
    private Listener listener;

    /** Video encoder. */
    private VideoEncoder encoder;

    /**
     * Default constructor.
     *
     * @param l Listener callback
     */
    FrameEncoder(Listener l) {
        // Each instance owns one background thread. Every run() executes there one at a time, so
        // frame, firstFrame and encoder are used from that thread.
        HandlerThread thread = new HandlerThread(getClass().getSimpleName(),
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        this.handler = new Handler(thread.getLooper());
        this.listener = l;
    }

    /**
     * Define the video quality level.
     *
     * @param q Video quality
     */
    final void setQuality(Level q) {
        this.quality = q;
    }

    /**
     * Set the video output path.
     * @param outputPath Output file path
     */
    final void setOutputPath(String outputPath) {
        this.outputPath = outputPath;

        // Re-enable for subsequent operations.
        this.firstFrame = true;
        ready.set(true);
    }

    /**
     * Initialize needed resources, such as video encoder.
     *
     * @param source The screenshot frame being used as reference for
     *               the target video dimensions
     * @return True if preparation success or false otherwise
     */
    private boolean encodeFrame(Bitmap source) {
        File output = FileUtils.getFile(outputPath);

        // Get back the session sampling threshold used
        // to determinate how frequent frames should be captured.
        SessionConfigManager confManager = (SessionConfigManager)
                ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.CONFIGURATION);
        // The sampling level is used as the encoder's frame rate.
        int frameRate = confManager.getSamplingLevel();

        encoder = new VideoEncoder();

        int width = ModeEncoder.getFrameWidth(quality);
        // Keeps the source aspect ratio at the quality's width. For example, a 720x1282 source at
        // width 360 gives 641, which is raised to 642 below.
        int height = (int) ((source.getHeight() / (double) source.getWidth()) * width);

        // Make sure the calculated height is an even number.
        height += height % 2;

        if (!encoder.prepare(frameRate, width, height,  output)) {
            // A failed preparation aborts the whole recording, not just this frame.
            ScreenRecorder recorder = (ScreenRecorder) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.RECORDER);
            recorder.abortRecording();

            return false;
        }

        return true;
    }

    /**
     * Replaces the active frame with the provided screenshot frame.
     *
     * @param frame New screenshot frame
     * @param regions Regions passed to
     *                {@link ModeEncoder#applyRegions(Bitmap, ArrayList)}
     * @param timestamp The moment this frame was read
     */
    final void submitFrame(Bitmap frame, ArrayList<Rect> regions, long timestamp) {
        // Frames submitted while another is pending are dropped, not queued. ready stays false
        // from submission until run() finishes.
        if (!ready.get()) return; // Process pending frame

        ready.set(false);
        this.frame = frame;
        this.regions = regions;
        this.timestamp = timestamp;

        // Prepare for processing in a separated worker
        // thread.
        handler.post(this);
    }

    /**
     * Stop all current ongoing processes.
     */
    final synchronized void stopEncoder() {
        // This removes only a run that has not started yet, and waits for a run in progress. The
        // encoder is released only while it reports running.
        handler.removeCallbacks(this);

        if (encoder != null && encoder.isRunning()) {
            encoder.release();
            encoder = null;
        }
    }

    /**
     * Release all the suspended resources of this class.
     */
    final void release() {
        // Make sure any ongoing process is finished.
        stopEncoder();

        // The encoder is stopped before the output file is deleted.
        if (TextUtils.isEmpty(outputPath)) return;

        FileUtils.delete(FileUtils.getFile(outputPath));
    }

    @Override
    public synchronized void run() {
        boolean nullFrame = this.frame == null || this.frame.isRecycled();

        // A missing or recycled frame is replaced. On the first frame the encoder is prepared from
        // a created frame of the chosen quality. After that an empty frame is encoded.
        if (nullFrame) {
            Bitmap frame = ModeEncoder.emptyFrame();

            // Try to initialize resources, if needed.
            boolean initiated = true;
            if (firstFrame) {
                frame = ModeEncoder.createFrame(quality);
                initiated = encodeFrame(frame);
                // Cleared even if preparation failed, so later empty frames do not retry it.
                firstFrame = false;
            }

            if (initiated) {
                encoder.encodeFrame(frame, timestamp);
            }
        } else {
            Bitmap frame = this.frame;

            // Clear the previous frame from memory reference.
            this.frame = null;

            // Regions are applied to this bitmap before it is encoded.
            ModeEncoder.applyRegions(frame, regions);

            // On the first frame the encoder is prepared first; on failure the
            // next frame retries the preparation.
            if (!firstFrame || encodeFrame(frame)) {
                encoder.encodeFrame(frame, timestamp);
                firstFrame = false;
            }
        }

        // Accept new frames again.
        ready.set(true);
        listener.onFinished();
    }

    /**
     * onFinished runs on the encoder's background thread, once per processed submission, whether
     * or not encoding happened.
     */
    interface Listener {
        /** Called after each submitted frame has been processed. */
        void onFinished();
    }
}
