/*
 * Recorder module that ties the current activity to a RecordingController. updateActivity supplies
 * the activity. scheduleCapture then, on the UI thread, hooks the window callback and scroll
 * observer, marks password fields as secure views and starts the timer. stopRecording halts the
 * timer and clears secure views; finishRecording then saves the file, while abortRecording
 * releases the encoder instead. The ViewTracker of secure views is shared with the controller and
 * its capturer, which hide those areas in each frame.
 */
package com.dalnorex.clicktalesdk.screenshot;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.core.component.ListenerComponent;
import com.dalnorex.clicktalesdk.core.component.ModuleComponent;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory.Component;
import com.dalnorex.clicktalesdk.events.EventType;
import com.dalnorex.clicktalesdk.tools.ViewUtils;
import com.dalnorex.clicktalesdk.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/*
   Handles screen capture and video encoding. When active, grabs 
   a frame at a fixed interval. Frames are requested through
   the RecordingController.
 */

public class ScreenRecorder extends ModuleComponent { 
	
	private WeakReference<WebView> webViewRef;
	private WeakReference<Activity> activityRef;
	private AtomicBoolean running = new AtomicBoolean(false);
	private String activityName = null;
 	/**
 	 * These two flags gate the privacy events, so each event is logged at most once per change of
 	 * activity class.
 	 */
 	private boolean activityChanged = true;
 	private boolean secureViewsPending = true;
 	
	private final ViewTracker secureViews = new ViewTracker(); 
	private RecordingController controller = 
			new RecordingController(secureViews);

	public ScreenRecorder() {
		super(Component.RECORDER);  
	} 
	
	public final void updateActivity(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
		// Activities are compared by local class name, so resuming the same class leaves both
		// flags false and no privacy event is logged again.
		if (!TextUtils.equals(activityName, activity.getLocalClassName())) {
			activityChanged = true;
			secureViewsPending = true;
			activityName = activity.getLocalClassName();
		} else {
			activityChanged = false;
			secureViewsPending = false;
		}
	}
	
	public final void configure(int delay, String sessionId, Level resol) {
		controller.configure(delay, sessionId, resol);
	}

	/*
	   Main capture cycle	
	 */
	public final void scheduleCapture() {
		// running is set before the activity checks. A call without a live activity therefore
		// still leaves it true, and later calls return at once until stopRecording clears it.
		if (running.get()) {
			return;
		}
		running.set(true);
		if (activityRef == null) {
			return; 
		}
		Activity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		// Posting to the content view runs the setup on the UI thread. running is checked again
		// because stopRecording may have run before the post executes.
		ViewUtils.getContentView(activity).post(new Runnable() { 
			@Override
			public void run() {
				if (!running.get()) {
					return;
				} 
				Activity act = activityRef.get();
				if (act == null) {
					return;
				}
				View anchor = ViewUtils.getContentView(act);
				WindowCallbackProxy.attach(act.getWindow());
				controller.observeScroll(anchor); 
        		markPasswordFields(anchor);
				controller.setActivity(act);
        		// The new activity starts with no web view, so snapshots take the path without
        		// page script.
        		controller.setWebView(null);
        		controller.startTimer();   
			}
		});
	} 
	
	public final void stopRecording() {
		running.set(false);
		controller.stopTimer();
		secureViews.clearViews();
		webViewRef = null;
	}
 
	/*
	   Normal end. Stop the reporter, 
	   then save recording to external storage
	 */

	public final void finishRecording() {
		stopRecording();
		controller.saveRecording();
	}

	public final void abortRecording() {		
		stopRecording();
		controller.stopReporter();
	} 

	/*
	   Traverse view tree looking for password fields. 
	   Mark them as secure so they won't be drawn
	 */

	private void markPasswordFields(View host) {
		if (host instanceof ViewGroup) {
			ViewGroup group = (ViewGroup)host;
			for (int n=0; n < group.getChildCount(); n++) {
				markPasswordFields(group.getChildAt(n));
			}
		} else if (host instanceof EditText) {
			EditText edit = (EditText)host;
			int attributes = edit.getInputType(); 
			// Clearing the variation bits and adding back a password variation reproduces the
			// input type only when its variation is exactly password or web password. Class and
			// flag bits are kept, so TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD matches.
			int baseAttributes = attributes & ~InputType.TYPE_MASK_VARIATION;
			if (attributes == (baseAttributes | InputType.TYPE_TEXT_VARIATION_PASSWORD)
					|| attributes == (baseAttributes | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {		
				Logger.debug("Password field found: " + 
					host.getClass().getSimpleName());
				secureViews.addView(host);
				// The privacy event is logged only for the first password field found after an
				// activity change.
				if (activityChanged) {
					SdkManager.getInstance().logEvent(
							EventType.PASSWORD_FIELDS, "Privacy", "Secure UITextField");
					activityChanged = false;
				}
			}
		}
	}

	public final void markSecureView(View view) {
		secureViews.addView(view);
		// Marking any secure view drops the web view reference, so later frames are not masked
		// through page script.
		controller.setWebView(null);
		if (secureViewsPending) {
			SdkManager.getInstance().logEvent(
					EventType.SECURE_VIEWS, "Privacy", "FRSecureViews");
			secureViewsPending = false;
		}
	} 
	
	public final void pauseRecording() {
		controller.pause();
	}
	 
	public final void resumeRecording() {
		controller.resume();
	}
	
	@Override
	protected final ListenerComponent createDelegate() {
		return new RecorderHandler(this);
	}

}
