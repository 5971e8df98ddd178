// Behaviour manager: listeners register for behaviours; the app going to the foreground (first
// started activity) or the background (last stopped one) is told to them, as is any behaviour
// passed to dispatch (push received, notification opened).
package com.salesforce.marketingcloud.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c implements Application.ActivityLifecycleCallbacks {

    private final Map<b, EnumSet<a>> listeners = new LinkedHashMap<>();
    private int startedActivities;

    public c(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized void a(b listener, EnumSet<a> behaviors) {
        listeners.put(listener, EnumSet.copyOf(behaviors));
    }

    public synchronized void a(b listener) {
        listeners.remove(listener);
    }

    public void dispatch(a behavior, Bundle extras) {
        List<b> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<b, EnumSet<a>> entry : listeners.entrySet()) {
                if (entry.getValue().contains(behavior)) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (b listener : targets) {
            listener.a(behavior, extras);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            dispatch(a.BEHAVIOR_APP_FOREGROUNDED, new Bundle());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            dispatch(a.BEHAVIOR_APP_BACKGROUNDED, new Bundle());
        }
    }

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
