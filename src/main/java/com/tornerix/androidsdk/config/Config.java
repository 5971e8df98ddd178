// Configuration object, filled by the in-tree parser com.tornerix.androidsdk.config.ConfigParser: the publisher
// uuid, pixel URL, event URL, site name, transaction URL, user-data URL and opt-out URL, and whether
// config polling is on.
package com.tornerix.androidsdk.config;

public class Config {
    public String publisherUuid;
    public String pixelUrl;
    public String eventUrl;
    public String siteName;
    public String transactionUrl;
    public String userDataUrl;
    public String optOutUrl;
    public Boolean configPollingEnabled;
}
