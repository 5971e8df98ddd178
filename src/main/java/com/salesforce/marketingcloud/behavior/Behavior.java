// App/SDK behaviours.
package com.salesforce.marketingcloud.behavior;

/**
 * BehaviorManager dispatches the first two itself; others come through dispatch.
 */
public enum Behavior {
    BEHAVIOR_APP_FOREGROUNDED,
    BEHAVIOR_APP_BACKGROUNDED,
    BEHAVIOR_SDK_PUSH_RECEIVED,
    BEHAVIOR_SDK_NOTIFICATION_OPENED
}
