/*
 * Turns a recipe passed in a "START_COOKING" intent into one wearable notification, with each
 * instruction on its own page. If the recipe has an image URL, Picasso loads the image and it
 * becomes the large icon. onStartCommand hands the intent to createNotification, which builds the
 * pages. createNotification then reaches sendWearNotification either at once or from the Picasso
 * callback, after the image loads or fails. sendWearNotification posts under a fixed id and stops
 * the service. Clients may also bind and get the instance through LocalBinder.
 */
package com.soldavex.android.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.soldavex.android.R;
import com.soldavex.android.model.recipebox.recipe.Recipe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Locale;

public class RecipeWearService extends Service {

    /**
     * Every recipe is posted under this one id, so a new recipe replaces the notification already
     * shown instead of adding a second one.
     */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Target size for the large icon; the image is scaled to exactly 280 by 280 whatever its
     * aspect ratio.
     */
    public static final int DST_WIDTH = 280;
    public static final int DST_HEIGHT = 280;

    private NotificationManagerCompat mNotificationManager;
    private Binder mBinder = new LocalBinder();
    /**
     * Keeps the pending Picasso target in a field because Picasso holds targets only weakly, and a
     * local-only target could be collected before the image arrives.
     */
    private Target mTarget;

    /**
     * Used to retrieve a reference to the service on the parent activity
     */
    public class LocalBinder extends Binder {
        RecipeWearService getService() {
            return RecipeWearService.this;
        }
    }

    @Override
    public void onCreate() {
        mNotificationManager = NotificationManagerCompat.from(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other action, or a null intent such as the one the system delivers when restarting a
        // sticky service, does nothing and asks not to be restarted.
        if (intent != null && "START_COOKING".equals(intent.getAction())) {
            createNotification(intent);
            return START_STICKY;
        }
        return START_NOT_STICKY;
    }

//region Helper
    private void createNotification(Intent intent) {
        // Expects the intent to carry a parcelable "recipe" extra.
        final Recipe recipe = intent.getParcelableExtra("recipe");
        final ArrayList<Notification> notificationPages = new ArrayList<>();

        // Builds one page per instruction, so with three instructions the second page reads "Step
        // 2 of 3" followed by its text. An empty instruction list yields no pages, and only the
        // main card is posted.
        for (int i = 0; i < recipe.instructions.size(); i++) {
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText("Step " + (i + 1) + " of " + recipe.instructions.size() + "\n" + recipe.instructions.get(i));
            style.setBigContentTitle(String.format(Locale.getDefault(), "Step %1$d of %2$d", i + 1, recipe.instructions.size()));
            style.setSummaryText("");

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setStyle(style);

            notificationBuilder.setSmallIcon(getNotificationIcon());
            notificationPages.add(notificationBuilder.build());
        }

        Target target = new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                sendWearNotification(bitmap, recipe, notificationPages);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                sendWearNotification(recipe, notificationPages);
            }
        };

        // Without an image URL the notification goes out at once, with no large icon.
        if (!TextUtils.isEmpty(recipe.recipeImageUrl)) {
            mTarget = target;
            Picasso.with(this).load(recipe.recipeImageUrl).into(target);
        } else {
            sendWearNotification(recipe, notificationPages);
        }
    }

    private void sendWearNotification(Recipe recipe, ArrayList<Notification> notificationPages) {
        sendWearNotification(null, recipe, notificationPages);
    }

    private void sendWearNotification(Bitmap bitmap, Recipe recipe, ArrayList<Notification> pages) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);

        if (bitmap != null) {
            // Filtering is off and both sides are forced to 280, so a 560 by 420 image becomes 280
            // by 280 and loses its aspect ratio.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, DST_WIDTH, DST_HEIGHT, false);
            notificationBuilder.setLargeIcon(scaledBitmap);
        }

        notificationBuilder.setContentTitle(recipe.name);
        notificationBuilder.setSmallIcon(R.drawable.ic_app_icon);
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
        extender.addPages(pages);
        notificationBuilder.extend(extender);

        Notification notification = notificationBuilder.build();
        mNotificationManager.notify(NOTIFICATION_ID, notification);
        // The service stops itself after posting, whichever path led here; the posted notification
        // stays up after the service ends.
        stopSelf();
    }

    private int getNotificationIcon(){
        return R.drawable.ic_app_icon;
    }
    //endregion
}
