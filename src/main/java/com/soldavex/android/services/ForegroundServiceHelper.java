/*
 * On Android 8 and later, creates the notification channel if it is missing. It then builds a
 * low-priority notification titled with the app name and promotes the given service to the
 * foreground under a fixed id. Callers stop it with stopForeground.
 */
package com.soldavex.android.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.soldavex.android.R;

/**
 * Puts a started service in the foreground with a low-importance "syncing" notification, as Android 8 and later
 * require of services started with startForegroundService.
 */
public class ForegroundServiceHelper {

    private static final String CHANNEL_ID = "background_sync";
    /**
     * One fixed id for every service that uses this helper, so they all post to and replace the
     * same notification.
     */
    private static final int NOTIFICATION_ID = 1001;

    public static void start(Service service) {
        // Notification channels exist only from API 26; older versions skip this, and
        // NotificationCompat ignores the channel id there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creates the channel only once; later calls find it and skip creation.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
        }
        Notification notification = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setContentTitle(service.getString(R.string.app_name))
                .setSmallIcon(service.getApplicationInfo().icon)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        service.startForeground(NOTIFICATION_ID, notification);
    }
}
