/*
 * Keeps a general and a location push switch in step with saved settings and the marketing SDK.
 * Turning the general switch off clears both switches, saves both as off and stops SDK push, while
 * turning it on saves and enables general push only. Turning the location switch on turns
 * everything on, including the general switch; turning it off affects location only. Listeners are
 * attached in the constructor, so any later setChecked that changes a switch runs the same
 * save-and-enable paths as a tap.
 */
package com.soldavex.android.activities.accountmanagement;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.soldavex.android.util.LocationBasedPushManager;
import com.soldavex.android.util.utils.PushNotificationSettingsUtils;
import com.salesforce.marketingcloud.MarketingCloudSdk;

public class PushNotificationSettingsHelper {

    private Switch generalPushSwitch, locationPushSwitch;
    private LocationBasedPushManager locationBasedPushManager;

    public PushNotificationSettingsHelper(Switch generalPushSwitch, Switch locationPushSwitch, LocationBasedPushManager locationBasedPushManager) {
        this.generalPushSwitch = generalPushSwitch;
        this.locationPushSwitch = locationPushSwitch;
        this.locationBasedPushManager = locationBasedPushManager;

        // Attached before any saved state is restored, so retriveStateAndUpdateUI fires a listener
        // whenever a saved value differs from the switch's current state.
        setUpSwitchListeners();
    }

    public void retriveStateAndUpdateUI(){
        // get saved state and set switch states
        generalPushSwitch.setChecked(PushNotificationSettingsUtils.getGeneralPushSettings());
        locationPushSwitch.setChecked(PushNotificationSettingsUtils.getLocationPushSettings());
    }

    private void uncheckBoth(){
        generalPushSwitch.setChecked(false);
        locationPushSwitch.setChecked(false);
    }

    private void checkBoth(){
        generalPushSwitch.setChecked(true);
        locationPushSwitch.setChecked(true);
    }

    public void disableLocationBasedPush() {
        // If the switch was on, this fires its listener, which calls this method again; the second
        // call finds it already off, so setChecked does not notify and the recursion stops.
        locationPushSwitch.setChecked(false);
        PushNotificationSettingsUtils.setPushSettings(null, false);
        LocationBasedPushManager.disableLocationBasedPush();
    }

    public void enableLocationBasedPush() {
        // Checking the general switch fires its listener when it was off, which saves general as
        // on and enables SDK push a further time.
        checkBoth();
        locationBasedPushManager.grantPermission();
    }

    private void enableGeneralPush(){
        MarketingCloudSdk.getInstance().getPushMessageManager().enablePush();
    }

    public void enableAllPush(){
        PushNotificationSettingsUtils.setPushSettings(true, true);
        enableGeneralPush();
        enableLocationBasedPush();
    }

    private void disableAllPush(){
        // Unchecking the location switch here already runs disableLocationBasedPush through its
        // listener, so the call below repeats that work.
        uncheckBoth();
        PushNotificationSettingsUtils.setPushSettings(false, false);
        disableLocationBasedPush();
        MarketingCloudSdk.getInstance().getPushMessageManager().disablePush();
    }

    private void setUpSwitchListeners() {
        generalPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // If they turned off general push, disable both
                if (!isChecked) disableAllPush();
                    // otherwise just turn on general push.
                else {
                    PushNotificationSettingsUtils.setPushSettings(true, null);
                    enableGeneralPush();
                }
            }
        });

        locationPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // If they turned off location push, disable location push only
                if (!isChecked) disableLocationBasedPush();
                    // otherwise turn on both general and location push
                else enableAllPush();
            }
        });
    }
}
