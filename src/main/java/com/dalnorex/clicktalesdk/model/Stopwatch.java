/*
 * Names a timer and keeps its own running flag, delegating elapsed-time measurement to an
 * ElapsedTimer that start creates.
 */
package com.dalnorex.clicktalesdk.model;

import com.dalnorex.clicktalesdk.utils.ElapsedTimer;

import java.util.concurrent.TimeUnit;

public class Stopwatch {
    private String label;
    private boolean running;
    private ElapsedTimer stopwatch;

    public Stopwatch(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean getRunning() {
        return running;
    }

    public final void start() {
        // Replaces any earlier timer, so time measured before is dropped. resume, pause and
        // getElapsedMillis need this call first because they use the timer without a null check.
        stopwatch = new ElapsedTimer();
    }

    public final void resume() {
        if (!stopwatch.isRunning()) stopwatch.start();
        running = true;
    }

    public final void pause() {
        running = false;
        if (stopwatch.isRunning()) stopwatch.stop();
    }

    /**
     * Ends the timing for good; the elapsed time stays readable.
     */
    public final void stop() {
        running = false;
        if (stopwatch != null && stopwatch.isRunning()) stopwatch.stop();
    }

    public final long getElapsedMillis() {
        return stopwatch.elapsed(TimeUnit.MILLISECONDS);
    }

    public final long getElapsedSafely() {
        // Returns 0 when start was never called.
        if (stopwatch == null) {
            return 0L;
        } else {
            return stopwatch.elapsed(TimeUnit.MILLISECONDS);
        }
    }


}
