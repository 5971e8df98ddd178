/*
 * Drives the periodic capture loop. A PeriodicTimer ticks at the rate set by configure, and each
 * tick asks SnapshotCapturer for a frame unless a scroll is still settling. Each finished snapshot
 * is handed to FrameEncoder. Scroll events from the observed view hold capture off until a short
 * delay after the last scroll. The timer exists only after configure, so configure must run before
 * startTimer has any effect.
 */
package com.dalnorex.clicktalesdk.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.timer.PeriodicTimer;
import com.dalnorex.clicktalesdk.utils.FileUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/*
   Manages the capture cycle and the options used to encode 
   the recording. 	
 */

class RecordingController implements ViewTreeObserver.OnScrollChangedListener,
		SnapshotCapturer.SnapshotCallback, 
		PeriodicTimer.TickListener {
	
	/**
	 * Held while a snapshot is requested and while setWebView swaps the reference;
	 * SnapshotCapturer also holds it while walking the tracked secure views.
	 */
	static final Object lock = new Object();
	/**
	 * Static, so every controller shares this scroll state; it is false between a scroll event and
	 * the delayed run of resumeScrollTask.
	 */
	private static boolean scrollIdle = true;
	/**
	 * Created during class initialization, so it posts to the Looper of the thread that first
	 * loads this class.
	 */
	private static Handler scrollHandler = new Handler();
  
	private static Runnable resumeScrollTask = new Runnable() {
        @Override 
        public final void run() {
            scrollIdle = true;
        }
    };
    
	private final ViewTracker secureViews;
	private PeriodicTimer timer;
	private String sessionId;
	private FrameEncoder reporter; 
	private SnapshotCapturer snapshotter;
	private WeakReference<Activity> activityRef;
	private WeakReference<WebView> webViewRef;
	private WeakReference<View> observedViewRef;
	private boolean paused = false;
	private boolean captureEnabled = true;
	private boolean scrollTracking = true; 
	private boolean stopped = false;
	private int scrollDelayMs = 10;
	
	RecordingController(ViewTracker views) { 
		secureViews = views; 
		snapshotter = new SnapshotCapturer(this, secureViews);
		reporter = new FrameEncoder(snapshotter);
	}
	
	/**
	 * A new or different session id repoints the encoder output and restarts the capture count.
	 * The interval is 1000/delay ms and the scroll delay is (int)delay*10 ms; the cast truncates
	 * before multiplying, so delay 2.5 gives 400 ms and 20 ms. A delay of 0 makes 1000.0/0
	 * infinite, which the int cast turns into Integer.MAX_VALUE. Reconfiguring stops a running
	 * timer, so startTimer must be called again.
	 */
	public final void configure(double delay, String id, Level resol) {
		if (sessionId == null || !TextUtils.equals(sessionId, id)) {
			sessionId = id;
			reporter.setOutputPath(sessionId);
			snapshotter.resetCount();
		}
		reporter.setQuality(resol);
		scrollDelayMs = (int)delay * 10;
		if (timer == null) {
			timer = new PeriodicTimer(this,
					(int)(1000.0 / delay), Process.THREAD_PRIORITY_DISPLAY);
		} else {
			timer.stop();
			timer.setInterval((int)(1000.0 / delay));
		}
	}
	
	final void setActivity(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
	}

	final void startTimer() {
		// The timer starts only while the SDK reports the host as resumed.
		if (timer != null && SdkManager.getInstance().isResumed()) {
			timer.start(true);
		}
	}
	
	final void stopTimer() {
		if (timer != null) {
			timer.stop();
		}
	}

	final void saveRecording() {
		// The encoder is stopped before copying so the recording file is complete when it is
		// copied.
		reporter.stopEncoder();
		if (SessionConfigManager.canWriteExternalStorage(
				SdkManager.getInstance().getContext())) {
			try {
				FileUtils.copyFile(FileUtils.getRecordingFile(sessionId), 
						FileUtils.getExternalFile(sessionId));
			} catch (IOException e) {
				e.printStackTrace();
			}  
			// The media scan broadcast is sent even when the copy throws.
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(FileUtils.getExternalFile(sessionId));
			intent.setData(contentUri);
			SdkManager.getInstance().getContext().sendBroadcast(intent);
		}
	}

    final void stopReporter() {
		reporter.release();
	}

	@Override
	public final void onTick() { 
		// Ticks are dropped while a scroll is settling. When paused, the capturer is told to
		// report an empty frame instead of a bitmap.
		if (captureEnabled && scrollIdle && activityRef != null) {
			Activity act = activityRef.get();
			if (act != null) {
				synchronized (lock) {
					snapshotter.requestSnapshot(act, webViewRef, paused);
				}
			}
		}
	}

	@Override
	public final void onSnapshot(Bitmap b, ArrayList<Rect> rects,
			long captureTime) {
		reporter.submitFrame(b, rects, captureTime);
	}

	final void setWebView(WeakReference<WebView> view) {
		synchronized (lock) {
			if (view != null && view.get() != null) {
				webViewRef = new WeakReference<WebView>(view.get());
			} else {
				webViewRef = null;
			}
		}
	}
	final void pause() {
		paused = true;
	}

	final void resume() {
		paused = false;
	}

	@Override
	public void onScrollChanged() {
		// Debounce: each scroll event cancels the pending resume and reposts it, so capture
		// resumes scrollDelayMs after the last scroll, e.g. 20 ms for a delay of 2.
		if (scrollTracking) {
			int delay = scrollDelayMs;
			scrollHandler.removeCallbacks(resumeScrollTask);
			scrollIdle = false;
			scrollHandler.postDelayed(resumeScrollTask, delay);
		}
	}

	public final void observeScroll(View view) { 
		// Only one view is observed at a time, and the previous one is unregistered first. The new
		// view must be non-null.
		if (observedViewRef != null && observedViewRef.get() != null) {
			observedViewRef.get().getViewTreeObserver().removeOnScrollChangedListener(this);
			observedViewRef.clear();
		}
		observedViewRef = new WeakReference<View>(view);
		view.getViewTreeObserver().addOnScrollChangedListener(this);
	}

}
