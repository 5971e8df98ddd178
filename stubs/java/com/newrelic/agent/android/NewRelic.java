// Stand-in for the New Relic Android agent's NewRelic entry point (performance monitoring, not served
// by any registry). Keeps the session attributes in memory; nothing is reported anywhere.
package com.newrelic.agent.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NewRelic {

    private static final Map<String, Object> attributes = new ConcurrentHashMap<>();

    private NewRelic() {
    }

    public static boolean setUserId(String userId) {
        return setAttribute("userId", userId);
    }

    public static boolean setAttribute(String name, String value) {
        return put(name, value);
    }

    public static boolean setAttribute(String name, boolean value) {
        return put(name, value);
    }

    private static boolean put(String name, Object value) {
        if (name == null || value == null) {
            return false;
        }
        attributes.put(name, value);
        return true;
    }
}
