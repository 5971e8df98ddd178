// Inbox analytics listener: told of each new or changed cloud-page message.
package com.salesforce.marketingcloud.analytics;

import com.salesforce.marketingcloud.messages.cloudpage.CloudPageMessage;

public interface InboxAnalyticsListener {
    void onMessageChanged(CloudPageMessage message);
}
