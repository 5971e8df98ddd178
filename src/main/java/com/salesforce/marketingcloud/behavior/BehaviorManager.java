// Behaviour manager: listeners register for behaviours; the app going to the foreground (first
// started activity) or the background (last stopped one) is told to them, as is any behaviour
// passed to dispatch (push received, notification opened).
package com.salesforce.marketingcloud.behavior;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be built with the Application, because the constructor registers it for activity lifecycle
 * callbacks, which arrive on the main thread.
 */
public class BehaviorManager implements Application.ActivityLifecycleCallbacks {

    private final Map<BehaviorListener, EnumSet<Behavior>> listeners = new LinkedHashMap<>();
    /**
     * Count of started activities not yet stopped; only the lifecycle callbacks read and write it.
     */
    private int startedActivities;

    public BehaviorManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized void register(BehaviorListener listener, EnumSet<Behavior> behaviors) {
        // Copies the set, so later changes by the caller do not affect delivery; registering the
        // same listener again replaces its set.
        listeners.put(listener, EnumSet.copyOf(behaviors));
    }

    public synchronized void unregister(BehaviorListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(Behavior behavior, Bundle extras) {
        // Matches are collected under the lock and called after it is released, in registration
        // order, so a listener may register or unregister during its callback without a
        // ConcurrentModificationException.
        List<BehaviorListener> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<BehaviorListener, EnumSet<Behavior>> entry : listeners.entrySet()) {
                if (entry.getValue().contains(behavior)) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (BehaviorListener listener : targets) {
            listener.onBehavior(behavior, extras);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment means only the 0→1 change dispatches foreground; a second activity
        // starting while another is visible does not.
        if (startedActivities++ == 0) {
            dispatch(Behavior.BEHAVIOR_APP_FOREGROUNDED, new Bundle());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 guard keeps a stop without a matching start from driving the count negative;
        // only the 1→0 change dispatches background.
        if (startedActivities > 0 && --startedActivities == 0) {
            dispatch(Behavior.BEHAVIOR_APP_BACKGROUNDED, new Bundle());
        }
    }

    /**
     * The remaining lifecycle events do not change foreground state, so they are left empty.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
