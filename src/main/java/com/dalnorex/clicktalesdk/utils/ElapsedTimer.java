package com.dalnorex.clicktalesdk.utils;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Accumulates the time spent between start() and stop() calls.
 */
public class ElapsedTimer {
	private boolean running;
	private long startedAt;
	private long elapsedNanos;

	public final boolean isRunning() {
		return running;
	}

	public final void start() {
		running = true;
		startedAt = SystemClock.elapsedRealtimeNanos();
	}

	public final void stop() {
		elapsedNanos += SystemClock.elapsedRealtimeNanos() - startedAt;
		running = false;
	}

	public final long elapsed(TimeUnit unit) {
		long nanos = running ? elapsedNanos + SystemClock.elapsedRealtimeNanos() - startedAt : elapsedNanos;
		return unit.convert(nanos, TimeUnit.NANOSECONDS);
	}
}
