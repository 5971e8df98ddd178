/*
 * Produces one frame at a time for RecordingController. requestSnapshot claims the ready flag and
 * posts run to the main thread. run then reports an empty frame, captures directly, or first asks
 * the WebView's page for areas to hide and continues in ScriptResultCallback. captureScreen draws
 * the bitmap, gathers hide rects from tracked views and page areas in content-view coordinates,
 * and passes them with the session time to the callback. ready stays false until the encoder calls
 * onFinished or a capture path resets it, so requests arriving meanwhile are skipped.
 */
package com.dalnorex.clicktalesdk.screenshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.bitmap.BitmapPool;
import com.dalnorex.clicktalesdk.bitmap.utils.BitmapUtils;
import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory.Component;
import com.dalnorex.clicktalesdk.common.DeviceUtils;
import com.dalnorex.clicktalesdk.tools.ViewUtils;
import com.dalnorex.clicktalesdk.utils.Logger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/*
   Handles the task of obtaining the bitmap for a "frame". 
   It also checks for exclude areas (hidden views, javascript)
   and adds them to the list of areas to hide.

   Each frame is passed on as a bitmap, the list of rects
   to hide and the capture time.	
 */

//Assume the app will use the same rotation and dimensions,
//so it can be cached from the start.
class SnapshotCapturer implements FrameEncoder.Listener, Runnable { 

	interface SnapshotCallback {
		void onSnapshot(Bitmap b, ArrayList<Rect> rects, long captureTime);
	}
	
	//Cache for speedup. Assuming the user won't change orientation.
	private static Point screenSize;
	private ViewSource viewTracker;
	private SessionConfigManager config;
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private WebView webView;
	/**
	 * Cleared by requestSnapshot. It is set again by onFinished, by captureScreen when no bitmap
	 * is drawn, or by ScriptResultCallback on a parse error; while false, requests are skipped.
	 */
	AtomicBoolean ready = new AtomicBoolean(true);
	/**
	 * Page areas parsed by ScriptResultCallback, each a map with l, t, r and b. Reset to null at
	 * the start of each non-empty run.
	 */
	ArrayList<Object> scriptRects;
	/**
	 * The activity to capture, held from requestSnapshot until a capture path finishes and then
	 * set to null.
	 */
	Activity activity;
	private int captureCount;
	private long lastCaptureTime;
	private boolean emptyCapture;
	private SnapshotCallback callback;
	
	SnapshotCapturer(SnapshotCallback listener, ViewSource tracker) {		
		viewTracker = tracker;
		callback = listener;
		config = (SessionConfigManager) ComponentRegistry
				.getInstance().getComponent(Component.CONFIGURATION);
	}
	
	final void requestSnapshot(Activity anchor,
			WeakReference<WebView> web, boolean empty) {
		// A request that arrives while the previous frame is still pending is dropped rather than
		// queued.
		if (ready.get()) {
			ready.set(false);
		} else {
			Logger.warn("skipped screen");
			return;
		}
		activity = anchor; 
		emptyCapture = empty;
		webView = web != null ? web.get() : null;
		mainHandler.post(this);
	}

	/*
	   With a WebView, the snapshot is taken once the page
	   has returned the areas to hide.
	 */

	@Override
	public synchronized void run() {
		// Paused recording reports an empty frame stamped with the current session time.
		if (emptyCapture) {
			captureScreen(null);
			activity = null;
			return;
		}
		scriptRects = null;
		if (activity == null) {
			return;
		}
		if (webView == null) {
			captureScreen(activity);
			activity = null;
			return;
		}
		if (DeviceUtils.canEvaluateJavascript()) {
			// The script gathers elements with the ctHidden class and those matching a selector
			// held on window. It returns their bounds in document coordinates, scroll offset
			// added, as a list string.
			webView.evaluateJavascript("function ct(){var elements = document.getElementsByClassName('ctHidden');var domNodes = document.querySelectorAll(window.DalnorexPIISelector);var ans = '[';var size = elements.length + domNodes.length;for (var i = 0; i < size; i++) {if (i < elements.length) {var rect = elements[i].getBoundingClientRect();} else {var rect = domNodes[i - elements.length].getBoundingClientRect();}let left = rect.left + window.scrollX;let top = rect.top + window.scrollY;let right = rect.right + window.scrollX;let bottom = rect.bottom + window.scrollY;ans = ans + '{l:' + left + ',t:' + top + ',r:' + right + ',b:' + bottom + '}';if (i < size - 1) {ans = ans + ',';}}ans = ans + ']';return ans;}; ct();",
					new ScriptResultCallback(this));
		} else {
			// Without script evaluation support, the frame is reported empty rather than unmasked.
			captureScreen(null);
			activity = null;
		} 
	}
	
	@Override
	public final void onFinished() {
		// FrameEncoder listener callback that frees the capturer for the next request once a
		// submitted frame is done.
		ready.set(true); 
	} 
	
	/*
	   Go for snapshot. If activity is null, an empty frame is reported
	   to show that nothing is visible (or no snapshot is available)
	   Main thread only.
	 */
	
	void captureScreen(Activity activity) {
		long time;
		Bitmap bmp;
		if (activity == null) {
			// A null activity reports an empty frame with no bitmap or rects; the capture count
			// still advances.
			time = config.getSessionDuration();
			Logger.verbose("empty snapshot capture time: " 
				+ (++captureCount) + ": " + time);
			callback.onSnapshot(null, null, time);
			return;
		}
		bmp = captureBitmap(activity);
		time = config.getSessionDuration();
		if (bmp != null) {
			ArrayList<Rect> rects = collectRects(activity);
			captureCount++;
			Logger.verbose("Capture time of: " + captureCount + ": " 
					+ time + " time it took: " + (time - lastCaptureTime));
			lastCaptureTime = time;
			callback.onSnapshot(bmp, rects, time);
		} else {
			// No bitmap means no frame is sent, so the flag is reset here for the next tick.
			ready.set(true);
		}
	}

	private ArrayList<Rect> collectRects(Activity act) {
		// Tracked-view rects and page rects are both in screen coordinates, and they are shifted
		// together into content-view coordinates.
		ArrayList<Rect> collide = new ArrayList<Rect>();
		addVisibleViewRects(collide);
		addScriptRects(collide);
		offsetRectsToView(act, collide);
		return collide;
	}

	/*
	   Get screen coordinates of every visible tracked view
	*/

	private void addVisibleViewRects(
			ArrayList<Rect> rect) {
		synchronized (RecordingController.lock) {
			// Runs under the controller's lock so the tracked views do not change while being
			// walked. Null entries are removed, and hidden or zero-sized views are skipped.
			if (viewTracker.isEmpty()) {
				return;
			}
			Iterator<View> i = viewTracker.viewIterator(); 
			while (i.hasNext()) { 
				View v = i.next(); 
				if (v == null) {
					i.remove();
				} else if (v.isShown()) { 
					int[] loc = new int[2];
					v.getLocationOnScreen(loc);
					Rect r = new Rect(loc[0], loc[1], loc[0] + v.getWidth(), 
							loc[1] + v.getHeight());
					if (r.top != r.bottom && r.left != r.right) {
						rect.add(r);
					}
				}
			}
		}
	}

	private void addScriptRects(ArrayList<Rect> collide) {
		if (webView != null && scriptRects != null && !scriptRects.isEmpty()) {
			int[] loc = new int[2];
			webView.getLocationOnScreen(loc);
			float density = webView.getScale();
			int scrollX = webView.getScrollX(); 
			int scrollY = webView.getScrollY();
			for (Object o : scriptRects) {	
				// Gson reads each {l,t,r,b} object as a Map of Doubles.
				Map<?, ?> area = (Map<?, ?>) o;
				// Page coordinates are scaled by the WebView's scale, then placed on screen by
				// adding its location and subtracting its scroll. Example: t=100, scale 2, WebView
				// at y=200 and scrollY 150 give top 200+200-150=250.
				float x = ((Number) area.get("l")).floatValue() * density;
				float y = ((Number) area.get("t")).floatValue() * density; 
				float r = ((Number) area.get("r")).floatValue() * density;
				float b = ((Number) area.get("b")).floatValue() * density;
				Rect rect = new Rect(loc[0] + (int)x - scrollX, loc[1] + (int)y - scrollY,
						loc[0] + (int)r - scrollX, loc[1] + (int)b - scrollY);
				collide.add(rect);
			}
		}
	}
	
	/*
	   Rectangles are in screen coords. To move them to view coords
	   we subtract the top view's vertical position on screen.
	 */
	
	private static void offsetRectsToView(
			Activity activity, ArrayList<Rect> rects) { 
		View topView = ViewUtils.getContentView(activity);
		if (topView == null) {
			return;
		}
		int[] topLocation = new int[2];
		topView.getLocationOnScreen(topLocation);
		// Only the vertical offset is removed, and horizontal positions stay as they are. For
		// example, a content view at y=63 moves a rect at top 300 to 237.
		if (topLocation[1] != 0) {
	        for (Rect rect : rects) {
	            rect.top -= topLocation[1];
	            rect.bottom -= topLocation[1];
	        }	
		}
	}
	
	private Bitmap captureBitmap(Activity activity) {
		// The display size is read once and kept in the static field for all later frames.
		if (screenSize == null || screenSize.x <= 0) {
			WindowManager wm = (WindowManager) SdkManager
					.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
			if (wm != null) {
			    Display dis = wm.getDefaultDisplay();
			    screenSize = new Point();
				dis.getSize(screenSize); 
			}
		}
		View mainView = ViewUtils.getContentView(activity);
		if (mainView == null) {
			return null;
		}
		//Views that don't span the screen width are captured from the window
		if (mainView.getWidth() != screenSize.x) {
			return WindowCapture.captureActivity(activity);
		}
		boolean isFixedScroll = false;
		// When the page sits inside a ScrollView that is scrolled down from the top, the frame is
		// skipped by returning null.
		View scrollView = findWebView(mainView); 
		if (scrollView != null) { 
			scrollView = findScrollView(scrollView);
			if (scrollView != null) {
				isFixedScroll = true;
				if (scrollView.getScrollY() > 0) { 
					return null;
				}
			}
		}

		List<ViewParent> roots = getViewRoots(); 
		int count = roots.size(); 
		
		// With several window roots, the frame is skipped when a root's name field contains
		// PopupWindow and the page is in a ScrollView. Roots whose top views differ in height are
		// captured as a whole window. A root whose mView cannot be read falls back to drawing the
		// content view alone.
		if (count > 1) {
			int[] masterHeight = new int[count];
			for (int n=0; n < count; n++) {
				ViewParent viewRoot = roots.get(n);
				try {
					String name = (String)WindowCapture.readField(
							"mPendingInputEventQueueLengthCounterName", viewRoot);
					if (name.contains("PopupWindow") && isFixedScroll) {
						return null;
					}
				} catch (Exception e) {
					Logger.error("Error getting " +
							"view parent field " + e.getMessage());
				}
				try {
					View v = (View)WindowCapture.readField("mView", viewRoot);
					masterHeight[n] = v.getHeight();
				} catch (Exception e) {
					Logger.error("Error getting field mView. " + e.getMessage());
					return drawView(mainView);
				}
			}
			boolean valid = true;
			for (int n=1; valid && n < masterHeight.length; n++) {
				if (masterHeight[n] != masterHeight[0]) {
					valid = false;
				}
			}
			if (!valid) {
				return WindowCapture.captureActivity(activity);
			}
		} else if (count == 1 && containsViewPager(mainView)) {
			return drawView(mainView);
		}
		return drawView(mainView);
	} 

	private static Bitmap drawView(View view) {
		// The pool is created lazily on the first draw, sized for five ARGB_8888 frames at the
		// first view's size.
		if (!BitmapPool.isInitialized()) {
			int w = view.getWidth(), h = view.getHeight();
			int capacity = BitmapUtils.getByteCount(w, h, 
					Bitmap.Config.ARGB_8888) * 5; 
			BitmapPool.init(capacity);
		}
		Bitmap bmp = BitmapPool.obtain(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		// Drawing into a pooled bitmap captures only this view's hierarchy, not other windows such
		// as dialogs.
		view.draw(c);
		return bmp;
	}

	private boolean containsViewPager(View view) {
		if (view instanceof ViewPager) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int n=0; n < group.getChildCount(); n++) {
				if (containsViewPager(group.getChildAt(n))) {
					return true;
				}
			}
		}
		return false;
	}
	
	private View findWebView(View top) {
		if (top instanceof WebView) {
			return top;
		}
		if (top instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) top;
			for (int n = 0; n < vg.getChildCount(); n++) {
				View ret = findWebView(vg.getChildAt(n));
				if (ret != null) {
					return ret; 
				}
			}
		}
		return null;
	}
	
	private ScrollView findScrollView(View from) {
		View child = from;
		// Walks up the parents until one is a ScrollView. Reaching a parent that is null or not a
		// View returns null.
		while (!(child.getParent() instanceof ScrollView)) {
			if (child.getParent() == null 
					|| !(child.getParent() instanceof View)) {
				return null;
			}
			child = (View) child.getParent();
		}
		return (ScrollView)child.getParent();
	}	 
	
	@SuppressWarnings("rawtypes") 
	private static List<ViewParent> getViewRoots() { 
		List<ViewParent> roots = new ArrayList<ViewParent>();
		try {
			Object windowManager = null;
			List rootsList = null;
			if (Build.VERSION.SDK_INT >= 17) {
				windowManager = Class.forName("android.view.WindowManagerGlobal")
						.getMethod("getInstance").invoke(null);
				Field roots_field = windowManager.getClass().getDeclaredField("mRoots");
				roots_field.setAccessible(true);
				rootsList = (List) roots_field.get(windowManager);
			} else {
				Field instanceField = Class.forName("android.view.WindowManagerImpl").
						getDeclaredField("sWindowManager");
				instanceField.setAccessible(true);
				windowManager = instanceField.get(null);
				Field roots_field = windowManager.getClass().getDeclaredField("mRoots");
				roots_field.setAccessible(true);
				rootsList = Arrays.asList((ViewParent[]) 
						roots_field.get(windowManager));
			}
			Field stopped = Class.forName("android.view.ViewRootImpl").
					getDeclaredField("mStopped");
			stopped.setAccessible(true);
		
			for (Object root : rootsList) {
				if (!(Boolean)stopped.get(root)) {
					roots.add((ViewParent) root);
				}				
			} 
		} catch (Exception e) {
			Logger.error("Unable to get ViewRoots: " + e.getMessage()); 
		}
		return roots;
	}

	/**
	 * Called by the controller when the session id changes, so the capture numbering in the log
	 * restarts.
	 */
	final void resetCount() {
		captureCount = 0;
	}

}
