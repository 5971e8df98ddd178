// Alarm kinds.
package com.salesforce.marketingcloud.alarm;

/**
 * Keys the scheduler's per-alarm listener, delay and pending-retry maps.
 */
public enum AlarmKind {
    FETCH_CLOUDPAGE_MESSAGES,
    UPDATE_INBOX_MESSAGE_STATUS
}
