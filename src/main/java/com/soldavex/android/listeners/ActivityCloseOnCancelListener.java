/*
 * Finishes the stored activity when a dialog it is attached to is cancelled rather than dismissed
 * by a button; getInstance only wraps the constructor.
 */
package com.soldavex.android.listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Simple DialogOnCancelListener which will call finish() on the activity passed to it.
 */
public class ActivityCloseOnCancelListener implements DialogInterface.OnCancelListener {

    private Activity activity;

    public static ActivityCloseOnCancelListener getInstance(Activity activity){
        return new ActivityCloseOnCancelListener(activity);
    }

    public ActivityCloseOnCancelListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
