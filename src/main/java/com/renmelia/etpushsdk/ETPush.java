// Stand-in for the push SDK's ETPush entry point (not served by any registry): only the subscriber
// key that analytics payloads read; nothing sets it here, so it stays null.
package com.renmelia.etpushsdk;

public class ETPush {

    private static final ETPush INSTANCE = new ETPush();

    private String subscriberKey;

    public static ETPush getInstance() {
        return INSTANCE;
    }

    public String getSubscriberKey() {
        return subscriberKey;
    }
}
