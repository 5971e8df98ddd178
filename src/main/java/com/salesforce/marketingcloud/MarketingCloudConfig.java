// MarketingCloudConfig: the app id (b()), the server the inbox calls and whether the cloud-page
// inbox is on (i()).
package com.salesforce.marketingcloud;

public class MarketingCloudConfig {

    private final String applicationId;
    private final String marketingCloudServerUrl;
    private final boolean inboxEnabled;

    public MarketingCloudConfig(String applicationId, String marketingCloudServerUrl, boolean inboxEnabled) {
        this.applicationId = applicationId;
        this.marketingCloudServerUrl = marketingCloudServerUrl;
        this.inboxEnabled = inboxEnabled;
    }

    /** The application id. */
    public String b() {
        return applicationId;
    }

    /** Whether the cloud-page inbox is enabled. */
    public boolean i() {
        return inboxEnabled;
    }

    public String marketingCloudServerUrl() {
        return marketingCloudServerUrl;
    }
}
