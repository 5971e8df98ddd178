/*
 * Notification preferences screen. On create it inflates its binding into the drawer, builds a
 * ProfileSettingsHelper over the included switches and views, and builds a
 * PushNotificationSettingsHelper over the general and location push switches. It restores the push
 * switch state, shows a progress bar and asks the profile helper to load the profile. One row
 * opens the system notification settings for this app, using an intent chosen by OS version.
 * Activity result 1 reports a store choice or cancellation to the profile helper, result 2 updates
 * the sign-up message, and permission result 1 either enables all push or disables location-based
 * push.
 */
package com.soldavex.android.activities.accountmanagement;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.databinding.MyNotificationsUiBinding;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.LocationBasedPushManager;
import com.soldavex.android.util.utils.RemoteConfigUtils;

public class MyNotificationsActivity extends DrawerBaseActivity {

    public static final String TAG = MyNotificationsActivity.class.getSimpleName();

    MyNotificationsUiBinding binding;

    private ProfileSettingsHelper helper;
    private PushNotificationSettingsHelper pushNotificationSettingsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyNotificationsUiBinding.inflate(getLayoutInflater(), Drawer, true);
        // The helper gets the application context for its own work and this activity as a separate
        // argument.
        helper = new ProfileSettingsHelper(getApplicationContext(),
                binding.included.monthlyNWSwitch,
                binding.included.promotioanlSwitch,
                binding.included.weeklyAdSwitch,
                binding.included.llDcOffersContainer,
                binding.included.tvTextSignUpMessage,
                this, false);

        LocationBasedPushManager locationBasedPushManager = new LocationBasedPushManager(this);

        pushNotificationSettingsHelper = new PushNotificationSettingsHelper(binding.included.switchGeneralPush,
                binding.included.switchLocationPush, locationBasedPushManager);
        // The push switches are restored from saved state during creation, before the user can
        // interact with them.
        pushNotificationSettingsHelper.retriveStateAndUpdateUI();

        setClickMethodForAppNotificationsButton();
        // show progress bar before fetching the profile
        showProgressBar();
        helper.getProfile(null);

        // The title follows the same remote config flag that MyAccountActivity uses to label its
        // notifications row.
        if (RemoteConfigUtils.getInstance().isAutoEnrollEnabled()) {
            setTitle(R.string.my_notifications);
        } else {
            setTitle(R.string.coupons_and_promotions);
        }
    }

    private void setClickMethodForAppNotificationsButton() {
        binding.included.llSystemSettings.setOnClickListener(view -> openAppNotificationSettings());
    }

    private void openAppNotificationSettings() {
        startActivity(makeNotificationSettingsIntent());
    }

    // Returns the correct intent depending on the API version
    private Intent makeNotificationSettingsIntent() {
        final int SDK_INT = Build.VERSION.SDK_INT;
        Intent intent = new Intent();
        Context context = getApplicationContext();
        String packageName = context.getPackageName();

        // API 26 and above (later than N_MR1) take the standard package-name extra on the app
        // notification settings action.
        if (SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        } else if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            // Below API 21 the app details page is opened instead, using a URI such as "package:"
            // followed by the package name.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + packageName));
        }

        // This flag is added on every branch, so the settings screen is launched with NEW_TASK
        // whichever intent was built.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 and 2 are handled, and any other request code is ignored.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) { // you get selected store
                // On RESULT_OK the chosen store comes back as a serializable "Store" extra. A
                // missing extra is ignored.
                StoreDetail storeDetail = (StoreDetail) data.getSerializableExtra("Store");
                if (storeDetail != null) {
                    helper.onStoreSelected();
                }
            } else if (resultCode == RESULT_CANCELED) { // you get back button press
                // Pressing Back from the store picker is reported separately so the helper can
                // react to the cancellation.
                helper.onStoreSelectCanceled();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Only a RESULT_OK for request 2 changes the sign-up message. Any other result
                // leaves it as it is.
                binding.included.tvTextSignUpMessage.setText(R.string.text_message_row_message_reply);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty result array is treated as a denial, the same as an explicit refusal,
                // so location-based push is turned off.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pushNotificationSettingsHelper.enableAllPush();
                } else {
                    pushNotificationSettingsHelper.disableLocationBasedPush();
                }
                return;
            }
        }
    }
}
