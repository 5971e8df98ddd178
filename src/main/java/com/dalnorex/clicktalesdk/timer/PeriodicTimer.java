package com.dalnorex.clicktalesdk.timer;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Calls its listener every interval on its own background thread until stopped.
 */
public class PeriodicTimer {

	public interface TickListener {
		void onTick();
	}

	private final TickListener listener;
	private final Handler handler;
	private volatile int interval;
	private volatile boolean running;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			listener.onTick();
			if (running) {
				handler.postDelayed(this, interval);
			}
		}
	};

	public PeriodicTimer(TickListener listener, int interval, int threadPriority) {
		this.listener = listener;
		this.interval = interval;
		HandlerThread thread = new HandlerThread("PeriodicTimer", threadPriority);
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	/**
	 * Restarts the timer; the first tick comes at once when immediate, else after one interval.
	 */
	public final void start(boolean immediate) {
		handler.removeCallbacks(tick);
		running = true;
		handler.postDelayed(tick, immediate ? 0 : interval);
	}

	public final void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	public final void setInterval(int interval) {
		this.interval = interval;
	}
}
