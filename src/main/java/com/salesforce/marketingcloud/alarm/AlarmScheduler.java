// Alarm scheduler. Components register for alarms; failed(alarm) after a failed run fires the alarm
// again after a delay that doubles with each failure (one minute up to one day); succeeded(alarm) and
// reset(alarm) after a good run reset the delay and drop a pending retry.
package com.salesforce.marketingcloud.alarm;

import android.os.Handler;
import android.os.Looper;


import java.util.EnumMap;
import java.util.Map;

public class AlarmScheduler {

    private static final long FIRST_RETRY_MS = 60_000L;
    private static final long MAX_RETRY_MS = 24 * 60 * 60_000L;

    public interface Listener {
        void onAlarm(AlarmKind alarm);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<AlarmKind, Listener> listeners = new EnumMap<>(AlarmKind.class);
    private final Map<AlarmKind, Long> delays = new EnumMap<>(AlarmKind.class);
    private final Map<AlarmKind, Runnable> pending = new EnumMap<>(AlarmKind.class);

    /** Registers the listener for the alarms. */
    public synchronized void register(Listener listener, AlarmKind... alarms) {
        for (AlarmKind alarm : alarms) {
            listeners.put(alarm, listener);
        }
    }

    /** Unregisters the alarms and drops their pending retries. */
    public synchronized void unregister(AlarmKind... alarms) {
        for (AlarmKind alarm : alarms) {
            listeners.remove(alarm);
            reset(alarm);
        }
    }

    /** The alarm's run succeeded. */
    public synchronized void succeeded(AlarmKind alarm) {
        reset(alarm);
    }

    /** The alarm's run failed: fire it again after the next, longer delay. */
    public synchronized void failed(final AlarmKind alarm) {
        Long last = delays.get(alarm);
        long delay = last == null ? FIRST_RETRY_MS : Math.min(last * 2, MAX_RETRY_MS);
        delays.put(alarm, delay);
        cancel(alarm);
        Runnable retry = () -> {
            Listener listener;
            synchronized (AlarmScheduler.this) {
                pending.remove(alarm);
                listener = listeners.get(alarm);
            }
            if (listener != null) {
                listener.onAlarm(alarm);
            }
        };
        pending.put(alarm, retry);
        handler.postDelayed(retry, delay);
    }

    /** Resets the alarm's delay and drops its pending retry. */
    public synchronized void reset(AlarmKind alarm) {
        delays.remove(alarm);
        cancel(alarm);
    }

    private void cancel(AlarmKind alarm) {
        Runnable retry = pending.remove(alarm);
        if (retry != null) {
            handler.removeCallbacks(retry);
        }
    }
}
