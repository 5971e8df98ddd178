// Stand-in for the marketing-cloud SDK's app/SDK behaviours (not served by any registry).
package com.salesforce.marketingcloud.b;

public enum a {
    BEHAVIOR_APP_FOREGROUNDED,
    BEHAVIOR_APP_BACKGROUNDED,
    BEHAVIOR_SDK_PUSH_RECEIVED,
    BEHAVIOR_SDK_NOTIFICATION_OPENED
}
