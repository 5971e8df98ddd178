package com.soldavex.android.util;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.soldavex.android.R;
import com.soldavex.android.util.utils.PushNotificationSettingsUtils;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.RegionMessageManager;

public class LocationBasedPushManager {

    Activity activity;

    public LocationBasedPushManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * This will bring up a dialog to get the user permission to use location based push
     * This does not actually request location based permissions or enable location based push
     */
    public void requestLocationBasedPushPermission() {
        // Not cancelable, so the user must agree or disagree and a setting is always recorded.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(R.string.geofenced_push_agree, (dialog, id) -> grantPermission())
                .setNegativeButton(R.string.geofenced_push_disagree, (dialog, id) -> denyPermission());
        FrameLayout trackerLayout = new FrameLayout(activity);
        builder.setView(trackerLayout);
        AlertDialog explanationDialog = builder.create();
        // Content goes into the placeholder view through the created dialog's own inflater.
        explanationDialog.getLayoutInflater().inflate(R.layout.push_notification_request, trackerLayout);
        explanationDialog.show();

        // Recorded when the dialog is shown, before any answer.
        PushNotificationSettingsUtils.recordLocationBasedPushPermissionAsk();
    }

    /**
     * Use this to check if the user gave permission to be asked for location
     * This is preliminary to location based push being requested
     *
     * @return whether you can ask for location permission to enable push tracking
     */
    public boolean isLocationBasedPushPermissionGranted() {
        return PushNotificationSettingsUtils.getLocationPushSettings();
    }

    /**
     * This should be used to tell if we have already asked the user permission to be location tracked via push
     *
     * @return if we have already asked for notification location permission
     */
    public boolean hasAskedPermission() {
        return PushNotificationSettingsUtils.hasAskedPermission();
    }

    public void grantPermission() {
        PushNotificationSettingsUtils.setPushSettings(true,true);
        setupRequestingLocationIfNeeded();
    }

    public void denyPermission() {
        PushNotificationSettingsUtils.setPushSettings(true,false);
    }

    /**
     * This will get the user to approve location services if needed
     * Once location is available it enables location based push
     */
    public void setupRequestingLocationIfNeeded() {
        final HebLocationManager locationManager = HebLocationManager.getInstance(activity);
        locationManager.fetchLocationEnabled(activity, new HebLocationManager.LocationSettingEnabledListener() {
            @Override
            public void onLocationEnabled() {
                if (!locationManager.hasLocationPermissions()) {
                    locationManager.requestLocationPermission(activity);
                } else {
                    initializeLocationBasedPush();
                }
            }

            @Override
            public void onLocationNotEnabled() {
            }
        });
    }

    // Enables location based messaging in the Marketing Cloud SDK
    public void initializeLocationBasedPush() {
        MarketingCloudSdk sdk = MarketingCloudSdk.getInstance();
        sdk.getPushMessageManager().enablePush();
        RegionMessageManager regionManager = sdk.getRegionMessageManager();
        // A SecurityException from this call is logged and swallowed so the caller keeps running.
        try {
            regionManager.enableGeofenceMessaging();
        } catch (SecurityException ex) {
            Log.e(activity.getLocalClassName(), "Failed to enable Geofenced Push", ex);
        }
    }

    public static void disableLocationBasedPush() {
        RegionMessageManager regionManager = MarketingCloudSdk.getInstance().getRegionMessageManager();
        regionManager.disableGeofenceMessaging();

    }
}
