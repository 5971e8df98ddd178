// NotificationManager: a(intent) gives the NotificationMessage an opened notification's intent
// carries.
package com.salesforce.marketingcloud.notifications;

import android.content.Intent;

public final class NotificationManager {

    public static final String EXTRA_MESSAGE = "com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE";

    private NotificationManager() {
    }

    /**
     * Returns null for a null intent, and null when the intent has no EXTRA_MESSAGE extra;
     * otherwise the extra is cast, so a different serializable under that key throws
     * ClassCastException.
     */
    public static NotificationMessage a(Intent intent) {
        return intent == null ? null : (NotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
    }
}
