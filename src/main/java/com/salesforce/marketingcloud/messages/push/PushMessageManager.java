// Push message manager: only the on/off switch, kept in memory; no push is received.
package com.salesforce.marketingcloud.messages.push;

public class PushMessageManager {

    private volatile boolean pushEnabled;

    public boolean enablePush() {
        pushEnabled = true;
        return true;
    }

    public boolean disablePush() {
        pushEnabled = false;
        return true;
    }
}
