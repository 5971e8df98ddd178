// Request kinds: each kind's HTTP method and path under the configured server URL. pathArgs(appId,
// deviceId) and pathArgs(appId) give the path arguments; build(config, args[, body]) builds the request.
package com.salesforce.marketingcloud.http;

import android.net.Uri;

import com.salesforce.marketingcloud.MarketingCloudConfig;

public enum RequestKind {
    CLOUD_PAGE_MESSAGE("GET", "inbox/v1/%s/messages?deviceId=%s"),
    INBOX_STATUS("POST", "inbox/v1/%s/status");

    private final String method;
    private final String path;

    RequestKind(String method, String path) {
        this.method = method;
        this.path = path;
    }

    public static Object[] pathArgs(String applicationId) {
        return new Object[]{applicationId};
    }

    public static Object[] pathArgs(String applicationId, String deviceId) {
        return new Object[]{applicationId, deviceId};
    }

    public Request build(MarketingCloudConfig config, Object[] args) {
        return build(config, args, null);
    }

    public Request build(MarketingCloudConfig config, Object[] args, String body) {
        Object[] encoded = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            encoded[i] = Uri.encode(String.valueOf(args[i]));
        }
        // The backend setting (system property "soldavex.backend"), when set, replaces the configured server.
        String backend = System.getProperty("soldavex.backend");
        String base = (backend == null || backend.isEmpty()) ? config.marketingCloudServerUrl() : backend;
        String url = (base.endsWith("/") ? base : base + "/") + String.format(path, encoded);
        return new Request(this, method, url, body);
    }
}
