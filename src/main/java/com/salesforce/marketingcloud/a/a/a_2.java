// Stand-in for the marketing-cloud SDK's alarm kinds (not served by any registry).
package com.salesforce.marketingcloud.a.a;

public enum a_2 {
    FETCH_CLOUDPAGE_MESSAGES,
    UPDATE_INBOX_MESSAGE_STATUS
}
