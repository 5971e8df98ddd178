/*
 * Captures touch gestures, lifecycle, crash and identity events as JSON rows in EventsDao, then
 * packs each stored bulk into a zipped JSON array and submits it through
 * EventsComponent.uploadBulk. Record methods build a Records object, stamp it with session values
 * from the CONFIGURATION component, serialize it with Gson and hand it to enqueueEvent, which
 * inserts the row on a private background HandlerThread. uploadAll posts its pass to that same
 * thread, so inserts and bulk building run one at a time in posting order. stopBulk raises a flag
 * the pass checks between steps. Upload outcomes come back through EventsComponent into onSuccess
 * and onError, and the idle timer's ticks start further upload passes.
 */
package com.dalnorex.clicktalesdk.events;

import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Window;

import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.events.EventsComponent.UploadListener;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.component.ListenerComponent;
import com.dalnorex.clicktalesdk.core.component.ModuleComponent;
import com.dalnorex.clicktalesdk.core.factory.ApiUrls;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.timer.PeriodicTimer;
import com.dalnorex.clicktalesdk.utils.DeviceInfo;
import com.dalnorex.clicktalesdk.util.DisplayUtils;
import com.dalnorex.clicktalesdk.utils.FileUtils;
import com.dalnorex.clicktalesdk.utils.Logger;
import com.dalnorex.clicktalesdk.model.Records;
import com.dalnorex.clicktalesdk.screenshot.WindowCallbackProxy;
import com.dalnorex.clicktalesdk.storage.EventsDao;
import com.google.gson.Gson;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

public class EventRecorder extends ModuleComponent implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, EventsComponent.UploadListener, PeriodicTimer.TickListener {
	/**
	 * Cached once because values() returns a fresh array on every call; buildBulkFile indexes it
	 * with the stored integer type column.
	 */
	private static final EventType[] EVENT_TYPES = EventType.values();

	private Handler handler;
	/**
	 * Bulk id under which new rows are stored; it is created lazily and replaced at the start of
	 * every upload pass, so later events fall into a new bulk.
	 */
	private String sessionId;

	/**
	 * A weak reference keeps this long-lived recorder from holding a finished window in memory.
	 */
	private WeakReference<Window> window;

	/**
	 * True from onScaleBegin to onScaleEnd; onTouch skips the gesture detector while it is set.
	 */
	private boolean scaling;
	private boolean stopped = false;
	/**
	 * Set by onScroll and cleared by onDown, so a finger lift records an end point only after
	 * movement.
	 */
	private boolean scrolled;

	/**
	 * Position of the last recorded scroll point, reset to 0 by onDown.
	 */
	private int lastX;
	private int lastY;
	/**
	 * Minimum distance in dp between recorded scroll points, truncated from the config's float.
	 */
	private int touchSlop;
	/**
	 * Span captured at scale begin, used as the denominator of the ratio in onScale.
	 */
	private float lastSpan;

	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleDetector;
	private PeriodicTimer idleTimer;

	/**
	 * Fixed at construction from config.isAllowed(); it selects detector-based or plain down/up
	 * recording in onTouch.
	 */
	private final boolean gesturesEnabled;

	private static Gson gson = new Gson();

	public EventRecorder() {
		super(ComponentFactory.Component.EVENTS);
		// A dedicated background thread with one Looper gives enqueueEvent and uploadAll a single
		// ordered queue.
		final HandlerThread thread = new HandlerThread(getClass().getSimpleName(), android.os.Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();
		handler = new Handler(thread.getLooper());
		SessionConfigManager config = (SessionConfigManager) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.CONFIGURATION);
		gesturesEnabled = config.isAllowed();
		if (gesturesEnabled) {
			touchSlop = (int) config.getMinPanDistance();
			final EventRecorder recorder = this;
			// Need to initialize on the main thread
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					recorder.gestureDetector = new GestureDetector(SdkManager.getInstance().getContext(), recorder);
					recorder.scaleDetector = new ScaleGestureDetector(SdkManager.getInstance().getContext(), recorder);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						// The method exists only from KitKat onward; disabling quick scale keeps a
						// double-tap-and-drag from being reported as a pinch.
						recorder.scaleDetector.setQuickScaleEnabled(false);
					}
				}
			});
		}

	}

	public final void startIdleTimer() {
		if (idleTimer == null) {
			// Created once and reused on later calls; each tick calls onTick, which starts another
			// upload pass.
			idleTimer = new PeriodicTimer(this, 1 * 60 * 1000, android.os.Process.THREAD_PRIORITY_BACKGROUND);
		}
		idleTimer.start(false);
	}

	public final void stopIdleTimer() {
		if (idleTimer == null) {
			return;
		}
		idleTimer.stop();
	}

	public final void endSession() {
		stopIdleTimer();
		// Deletes the rows of the current bulk id from the calling thread rather than the handler
		// thread.
		EventsDao.deleteByBulkId(SdkManager.getInstance().getContext(), sessionId);
	}

	public final void uploadAll(UploadListener listener) {
		// Remembered so onSuccess, onError and later timer-driven passes report to the same
		// listener.
		this.listener = listener;
		stopped = false;
		final EventRecorder recorder = this;
		handler.post(new Runnable() {
			public void run() {
				if (stopped) {
					return;
				}
				String bulkId;
				ArrayList<String> bulkIds = EventsDao.getBulkIds(SdkManager.getInstance().getContext());
				// The pass runs on the handler thread and enqueueEvent reads sessionId when its
				// runnable runs, so every insert queued after this line goes to the new bulk, not
				// to one being packed.
				sessionId = DeviceInfo.generateSessionId();
				for (String id : bulkIds) {
					if (stopped) {
						break;
					}
					bulkId = id;
					// A failure in one bulk is logged and the loop moves on; rows of that bulk
					// stay in the database because buildBulkFile deletes them only after zipping.
					try {
						recorder.buildBulkFile(bulkId);
					} catch (IOException e) {
						Logger.error("Error creating bulk zip file: " + e.getMessage());
					}  catch (IllegalStateException e) {
						Logger.error("Error creating bulk zip file: " + e.getMessage());
					} catch (OutOfMemoryError e) {
						Logger.error("Error creating bulk zip file: " + e.getMessage());
					}
				}
				if (!stopped) {
					// The scan picks up every .zip in the bulk directory, including archives left
					// from earlier passes whose upload failed, so those are retried here.
					File[] list = FileUtils.getBulkDir().listFiles();
					for (File file : list) {
						if (String.valueOf(file.getName()).endsWith(".zip")) {
							if (FileUtils.isCorrupt(file)) {
								FileUtils.deleteFileAt(file.getAbsolutePath());
							} else if (!stopped) {
								Logger.info("Start uploading events file: " + file.getName());
								EventsComponent.uploadBulk(file);
							}
						}
					}
				}
			}
		});
	}

	private void enqueueEvent(final String token, final EventType type, final String payload) {
		// Created on the caller's thread if no bulk exists yet, but the row takes whatever
		// sessionId holds when the posted runnable runs.
		if (sessionId == null) {
			sessionId = DeviceInfo.generateSessionId();
		}
		final EventRecorder recorder = this;
		handler.post(new Runnable() {

			@Override
			public void run() {
				// The last argument is a newly generated id for each row.
				EventsDao.insertEvent(SdkManager.getInstance().getContext(), recorder.sessionId, token, ApiUrls.trackUrl(type), type, payload, DeviceInfo.generateSessionId());
			}
		});

	}

	public final void recordEvent(final EventType type, String url, String name) {
		ComponentRegistry registry = ComponentRegistry.getInstance();
		ModuleComponent component = registry.getComponent(ComponentFactory.Component.CONFIGURATION);
		final SessionConfigManager config = (SessionConfigManager) component;
		// Without a real session id nothing is recorded, not even queued.
		if (TextUtils.equals(config.getSessionId(), "NO_SESSION_ID")) {
			return;
		}
		final Records.ImageRecord record = new Records.ImageRecord();
		record.label = config.getSessionId();
		int dalnoRexTouchIndex = 0;
		// Maps the event type to a fixed integer code stored in the record's index; types not
		// listed keep 0.
		switch (type) {


			case SNAPSHOT:
				dalnoRexTouchIndex = 3100;
				break;

			case PAGE_VIEW:
				dalnoRexTouchIndex = 8000;
				break;

			case USER_EVENT:
				dalnoRexTouchIndex = 9000;
				break;

			case USER_ID_EVENT:
				dalnoRexTouchIndex = 9002;
				break;

			case GCM_TOKEN_EVENT:
				dalnoRexTouchIndex = 9003;
				break;

			case LOCATION:
				dalnoRexTouchIndex = 7000;
				break;

			case PASSWORD_FIELDS:
				dalnoRexTouchIndex = 1003;
				break;

			case SECURE_VIEWS:
				dalnoRexTouchIndex = 1005;
				break;

			case SECURE_VIEWS_REMOVE:
				dalnoRexTouchIndex = 1007;
				break;

			case SECURE_VIEWS_WEB_VIEW:
				dalnoRexTouchIndex = 1006;
				break;

			case BATTERY_LEVEL:
				dalnoRexTouchIndex = 9004;
				break;

			case ORIENTATION_CHANGE:
				dalnoRexTouchIndex = 4001;
				break;

			case TERMINATED:
				dalnoRexTouchIndex = 6000;
				break;

			case MOVED_TO_BACKGROUND:
				dalnoRexTouchIndex = 3001;
				break;

			case APP_BECOME_ACTIVE:
				dalnoRexTouchIndex = 3000;
				break;

			case EMPTY_SNAPSHOT:
				dalnoRexTouchIndex = 3101;
				break;
			case SCREEN_DEACTIVATED:
				dalnoRexTouchIndex = 3007;
				break;
			case SCREEN_RECORDING_PAUSED_MANUALLY:
				dalnoRexTouchIndex = 1010;
				break;
			case SCREEN_RECORDING_RESUMED_MANUALLY:
				dalnoRexTouchIndex = 1011;
				break;
			case SCREEN_HIDING_START:
				dalnoRexTouchIndex = 1020;
				break;
			case SCREEN_HIDING_STOPPED:
				// No break here, but default only breaks, so SCREEN_HIDING_STOPPED keeps 1021.
				dalnoRexTouchIndex = 1021;
			default:
				break;
		}
		record.index = dalnoRexTouchIndex;
		record.path = url;
		record.mime = name;
		double d = config.getSessionDuration();
		Double.isNaN(d);
		// Converts milliseconds to seconds, so a session duration of 12500 becomes 12.5.
		record.duration = d / 1000.0D;
		// Epoch seconds are stored in the size field.
		record.size = (System.currentTimeMillis() / 1000L);
		final EventRecorder recorder = this;
		// Serialization and enqueueing wait for the device id, so the row is queued only when the
		// callback runs and the record must already be filled in.
		config.loadCachedSessionId(new SessionConfigManager.DeviceIdCallback() {
			@Override
			public void onDeviceIdLoaded(String deviceId) {
				record.info = config.buildRequest(deviceId, record.label);
				// gson is a non-null Gson, so the instanceof test holds and
				// GsonInstrumentation.toJson does the serialization.
				String json = !(gson instanceof Gson) ? gson.toJson(record) : GsonInstrumentation.toJson(gson, record);
				recorder.enqueueEvent(record.label, type, json);
			}
		});
	}

	private void recordGesture(int pointerId, float x, float y) {
		// Gestures without a pressure reading record 0.
		recordGestureEvent(pointerId, x, y, 0);
	}

	/**
	 * pointerId carries a phase code chosen by the caller: 0 from down and scale begin or end, 2
	 * from finger lift, 4 from scroll, 5 from scale updates.
	 */
	private void recordGestureEvent(int pointerId, float x, float y, float pressure) {
		Records.TouchRecord record = new Records.TouchRecord();
		record.pointerId = pointerId;
		ComponentRegistry registry = ComponentRegistry.getInstance();
		ModuleComponent component = registry.getComponent(ComponentFactory.Component.CONFIGURATION);
		SessionConfigManager config = (SessionConfigManager) component;
		double d = config.getSessionDuration();
		Double.isNaN(d);
		record.duration = d / 1000.0D;
		record.label = config.getSessionId();
		record.time = (System.currentTimeMillis() / 1000L);
		record.point = new Records.Point2(x, y);
		// Only code 5 keeps the pressure value, so the scale factor onScaleBegin passes with code
		// 0 is dropped.
		if (pointerId == 5) {
			record.pressure = pressure;
		}
		String json = !(gson instanceof Gson) ? gson.toJson(record) : GsonInstrumentation.toJson(gson, record);
		enqueueEvent(config.getSessionId(), EventType.TOUCH, json);
	}

	/**
	 * Serializes the full stack trace into title and the exception class name into url, and queues
	 * it at once without the NO_SESSION_ID check recordEvent makes.
	 */
	public final void recordCrash(Throwable e) {
		Records.EventRecord record = new Records.EventRecord();
		StringWriter result = new StringWriter();
		PrintWriter printWriter = new PrintWriter(result);
		e.printStackTrace(printWriter);
		record.title = result.toString();
		record.url = e.getClass().getName();
		ComponentRegistry registry = ComponentRegistry.getInstance();
		ModuleComponent component = registry.getComponent(ComponentFactory.Component.CONFIGURATION);
		SessionConfigManager config = (SessionConfigManager) component;
		record.name = config.getSessionId();
		record.timestamp = (new Date().getTime() / 1000L);
		String json = !(gson instanceof Gson) ? gson.toJson(record) : GsonInstrumentation.toJson(gson, record);
		enqueueEvent(config.getSessionId(), EventType.CRASH_REPORT, json);
	}

	/**
	 * After the device id loads, queues a USER_ID row with the request built for it, then a
	 * USER_ID_EVENT through recordEvent, which loads the id again and applies its own session
	 * check.
	 */
	public final void recordUserId(final String userId) {
		ComponentRegistry registry = ComponentRegistry.getInstance();
		ModuleComponent component = registry.getComponent(ComponentFactory.Component.CONFIGURATION);
		final SessionConfigManager config = (SessionConfigManager) component;
		final EventRecorder recorder = this;
		config.loadCachedSessionId(new SessionConfigManager.DeviceIdCallback() {
			@Override
			public void onDeviceIdLoaded(String deviceId) {
				Records.LinkRecord record = new Records.LinkRecord();
				record.href = config.getSessionId();
				record.text = userId;
				record.target = config.buildRequest(deviceId, record.href);
				String json = !(gson instanceof Gson) ? gson.toJson(record) : GsonInstrumentation.toJson(gson, record);
				recorder.enqueueEvent(record.href, EventType.USER_ID, json);
				recorder.recordEvent(EventType.USER_ID_EVENT, "UserID Updated", userId);
			}

		});
	}

	/**
	 * Same two-step flow as recordUserId: a GCM_TOKEN PageRecord with status 2 and the device id
	 * as title, followed by a GCM_TOKEN_EVENT.
	 */
	public final void recordGcmToken(final String token) {
		ComponentRegistry registry = ComponentRegistry.getInstance();
		ModuleComponent component = registry.getComponent(ComponentFactory.Component.CONFIGURATION);
		final SessionConfigManager config = (SessionConfigManager) component;
		final EventRecorder recorder = this;
		config.loadCachedSessionId(new SessionConfigManager.DeviceIdCallback() {
			@Override
			public void onDeviceIdLoaded(String deviceId) {
				Records.PageRecord record = new Records.PageRecord();
				record.url = token;
				record.status = 2;
				record.title = deviceId;
				record.referrer = config.getSessionId();
				record.snapshot = config.buildRequest(deviceId, record.referrer);
				String json = !(gson instanceof Gson) ? gson.toJson(record) : GsonInstrumentation.toJson(gson, record);
				recorder.enqueueEvent(record.referrer, EventType.GCM_TOKEN, json);
				recorder.recordEvent(EventType.GCM_TOKEN_EVENT, "Device Token Updated", token);
			}

		});
	}

	/**
	 * Reads every row of one bulk into envelopes, writes them as a JSON array to bulk.txt in a
	 * per-bulk directory, zips it into the bulk directory, then removes the rows, the text file
	 * and the directory; returns the zip path, or null when the bulk has no rows.
	 */
	private String buildBulkFile(String bulkId) throws IOException, OutOfMemoryError {
		ArrayList<Records.Envelope<?>> envelopes = new ArrayList<Records.Envelope<?>>();
		Cursor cursor = EventsDao.queryByBulkId(SdkManager.getInstance().getContext(), bulkId);
		if (cursor.moveToFirst()) {
			do {
				Records.Envelope<Object> envelope = new Records.Envelope<Object>();
				envelope.type = cursor.getString(cursor.getColumnIndex("sessionid"));
				int type = cursor.getInt(cursor.getColumnIndex("type"));
				Class<?> payloadClass;
				// Picks the class each payload was serialized from; every type written by
				// recordEvent falls to ImageRecord, matching what that method stores.
				switch (EVENT_TYPES[type]) {
					case USER_ID:
						payloadClass = Records.LinkRecord.class;
						break;
					case GCM_TOKEN:
						payloadClass = Records.PageRecord.class;
						break;
					case TOUCH:
						payloadClass = Records.TouchRecord.class;
						break;
					case CRASH_REPORT:
						payloadClass = Records.EventRecord.class;
						break;
					default:
						payloadClass = Records.ImageRecord.class;
				}
				String json = cursor.getString(cursor.getColumnIndex("json"));
				// Columns are copied into envelope fields as they stand, and every envelope gets
				// the fixed string "POST".
				envelope.payload = !(gson instanceof Gson) ? gson.fromJson(json, payloadClass) : GsonInstrumentation.fromJson(gson, json, payloadClass);
				envelope.recordId = cursor.getString(cursor.getColumnIndex("url"));
				envelope.sessionId = "POST";
				envelope.token = cursor.getString(cursor.getColumnIndex("requestid"));
				envelopes.add(envelope);
			} while (cursor.moveToNext());
		}
		cursor.close();
		if (envelopes.isEmpty()) {
			Logger.debug("no events in bulk");
			return null;
		}
		String path = FileUtils.getBulkDir().getAbsolutePath() + "/" + bulkId + "/";
		File file = new File(path);
		if ((!file.isDirectory()) && (!file.mkdirs())) {
			throw new IOException("Failed to create this bulk's directory");
		}
		file = new File(file, "bulk.txt");
		OutputStreamWriter offc = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		BufferedWriter out = new BufferedWriter(offc);
		try {
			// The anonymous subclass keeps the generic element type at runtime so Gson serializes
			// each envelope's payload.
			Type envelopeType = new TypeToken<ArrayList<Records.Envelope<?>>>() {
			}.getType();
			// Gson writes into an in-memory tree, which is then emitted as a single JSON array
			// string.
			JsonTreeWriter writer = new JsonTreeWriter();
			gson.toJson(envelopes, envelopeType, writer);
			out.write(writer.get().getAsJsonArray().toString());
			out.flush();
		} finally {
			out.close();
		}
		path = FileUtils.zipFile(file, FileUtils.getBulkDir());
		// Rows are deleted only after the zip exists, so a failure earlier leaves them for the
		// next pass.
		EventsDao.deleteByBulkId(SdkManager.getInstance().getContext(), bulkId);
		FileUtils.deleteFileAt(file.getAbsolutePath());
		// Deleting a directory succeeds only when it is empty, which holds once bulk.txt is gone.
		file.getParentFile().delete();
		return path;
	}

	private UploadListener listener;

	@Override
	public final void onSuccess(File file) {
		Logger.info("uploading events file success: " + file.getName());
		if (listener != null) {
			listener.onSuccess(file);
		}
		// Only a successful upload deletes the zip; onError leaves it so the next directory scan
		// sends it again.
		FileUtils.deleteFile(file);
	}

	@Override
	public final void onError(File file) {
		Logger.error("Error uploading zip: " + file.getName());
		if (listener != null) {
			listener.onError(file);
		}
	}

	@Override
	public final void onTick() {
		// Keeps the current listener and starts a new upload pass.
		uploadAll(listener);
	}

	/**
	 * With gestures enabled, the scale detector sees every event, and the gesture detector is
	 * skipped while a pinch is in progress. Action 1 is ACTION_UP, recorded only after a scroll
	 * because onDown already records the touch start. Without gestures, only down and up are
	 * recorded, at the caller's coordinates.
	 */
	public final void onTouch(MotionEvent event, float x, float y) {
		if (gesturesEnabled) {
			if (scaleDetector != null) {
				scaleDetector.onTouchEvent(event);
			}
			if ((gestureDetector == null) || (scaling)) {
				return;
			}
			gestureDetector.onTouchEvent(event);
			if ((event.getAction() == 1) && (scrolled)) {
				recordGesture(2, x, y);
			}
		} else {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				recordGesture(0, x, y);
			}
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				recordGesture(2, x, y);
			}
		}
		return;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		// Resetting to 0 makes the first scroll measure from the origin, so a first move to (300,
		// 400) counts as 500 px.
		lastX = 0;
		lastY = 0;
		recordGesture(0, event.getRawX(), event.getRawY());
		scrolled = false;
		return true;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		// Distance is measured from the last recorded point, not the previous event, so small
		// moves add up until they pass touchSlop; for example, 30 px across and 40 px down gives
		// 50 px, converted to dp before the comparison.
		int dX = (int) arg1.getX() - lastX;
		int dY = (int) arg1.getY() - lastY;
		float diff = DisplayUtils.toDp((float) Math.sqrt(Math.pow(dX, 2.0D) + Math.pow(dY, 2.0D)));
		if (diff >= touchSlop) {
			lastX = (int) arg1.getX();
			lastY = (int) arg1.getY();
			recordGesture(4, arg1.getX(), arg1.getY());
		}
		// Set even when the move stays under touchSlop, so a short drag still records an end point
		// on lift.
		scrolled = true;
		return true;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Records the span relative to the start of the pinch; a span of 300 against 200 at begin
		// gives 1.5.
		recordGestureEvent(5, detector.getFocusX(), detector.getFocusY(), detector.getCurrentSpan() / lastSpan);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		recordGestureEvent(0, detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
		// Stored before scaling is set, so the first onScale divides by the span at the start of
		// this pinch.
		lastSpan = detector.getCurrentSpan();
		scaling = true;
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector arg0) {
		// Clearing scaling lets onTouch feed the gesture detector again.
		recordGesture(0, arg0.getFocusX(), arg0.getFocusY());
		scaling = false;
	}

	public final void attachWindow(Window window) {
		// Detaches the callback proxy from the previous window if it is still alive; the new
		// window is only stored here.
		if ((this.window != null) && (this.window.get() != null)) {
			WindowCallbackProxy.detach((Window) this.window.get());
		}
		this.window = new WeakReference<Window>(window);
	}

	public final void stopBulk() {
		// Checked by the upload pass between bulks and before each upload; a bulk already being
		// built finishes first.
		stopped = true;

	}

	@Override
	protected final ListenerComponent createDelegate() {
		return new EventsComponent(this);
	}

}
