// Stand-in for the marketing-cloud SDK's inbox analytics listener (not served by any registry): told
// of each new or changed cloud-page message.
package com.salesforce.marketingcloud.analytics;

import com.salesforce.marketingcloud.messages.cloudpage.CloudPageMessage;

public interface l {
    void a(CloudPageMessage message);
}
