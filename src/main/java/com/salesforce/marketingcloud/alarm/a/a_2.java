// Alarm kinds.
package com.salesforce.marketingcloud.alarm.a;

public enum a_2 {
    FETCH_CLOUDPAGE_MESSAGES,
    UPDATE_INBOX_MESSAGE_STATUS
}
