// Alarm scheduler. Components register for alarms; failed(alarm) after a failed run fires the alarm
// again after a delay that doubles with each failure (one minute up to one day); succeeded(alarm) and
// reset(alarm) after a good run reset the delay and drop a pending retry.
package com.salesforce.marketingcloud.alarm;

import android.os.Handler;
import android.os.Looper;

import com.salesforce.marketingcloud.alarm.a.a_2;

import java.util.EnumMap;
import java.util.Map;

public class AlarmScheduler {

    private static final long FIRST_RETRY_MS = 60_000L;
    private static final long MAX_RETRY_MS = 24 * 60 * 60_000L;

    public interface Listener {
        void onAlarm(a_2 alarm);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<a_2, Listener> listeners = new EnumMap<>(a_2.class);
    private final Map<a_2, Long> delays = new EnumMap<>(a_2.class);
    private final Map<a_2, Runnable> pending = new EnumMap<>(a_2.class);

    /** Registers the listener for the alarms. */
    public synchronized void register(Listener listener, a_2... alarms) {
        for (a_2 alarm : alarms) {
            listeners.put(alarm, listener);
        }
    }

    /** Unregisters the alarms and drops their pending retries. */
    public synchronized void unregister(a_2... alarms) {
        for (a_2 alarm : alarms) {
            listeners.remove(alarm);
            reset(alarm);
        }
    }

    /** The alarm's run succeeded. */
    public synchronized void succeeded(a_2 alarm) {
        reset(alarm);
    }

    /** The alarm's run failed: fire it again after the next, longer delay. */
    public synchronized void failed(final a_2 alarm) {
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
    public synchronized void reset(a_2 alarm) {
        delays.remove(alarm);
        cancel(alarm);
    }

    private void cancel(a_2 alarm) {
        Runnable retry = pending.remove(alarm);
        if (retry != null) {
            handler.removeCallbacks(retry);
        }
    }
}
