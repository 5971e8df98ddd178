// AnalyticItem: one stored analytics batch, with the app id (a), device id (b) and its JSON
// payload. Copying an item hands its payload to setJsonPayload, so a subclass rebuilds its own
// state from it.
package com.renmelia.etpushsdk.data;

public class AnalyticItem {

    protected String a;
    protected String b;
    private String jsonPayload;

    public AnalyticItem() {
    }

    public AnalyticItem(AnalyticItem other) {
        this.a = other.a;
        this.b = other.b;
        setJsonPayload(other.jsonPayload);
    }

    public void setJsonPayload(String payload) {
        this.jsonPayload = payload;
    }

    public void setEtAppId(String appId) {
        this.a = appId;
    }

    public void setDeviceId(String deviceId) {
        this.b = deviceId;
    }
}
