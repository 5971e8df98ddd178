/*
 * Lazily created singleton that builds a plain-text ACTION_SEND intent carrying the subject and
 * text. It wraps that intent in a chooser titled with the subject, so the user picks the target
 * app each time.
 */
package com.soldavex.android.util.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system share sheet for a subject and text.
 */
public class ShareUtils {

    private static ShareUtils instance;

    public static synchronized ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils();
        }
        return instance;
    }

    public void shareIntent(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // startActivity must be called on a live activity.
        activity.startActivity(Intent.createChooser(intent, subject));
    }
}
