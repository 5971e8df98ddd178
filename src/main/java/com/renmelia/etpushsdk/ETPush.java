// ETPush entry point: only the subscriber key that analytics payloads read; nothing sets it here,
// so it stays null.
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
