/*
 * Stand-in for Google Analytics' HitBuilders (play-services-analytics): the event builder the app uses, building a
 * hit as its parameter map.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        public EventBuilder set(String name, String value) {
            params.put(name, value);
            return this;
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
