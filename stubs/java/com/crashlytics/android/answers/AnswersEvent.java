// Stand-in for the base of Crashlytics Answers' events (analytics, not served by any registry):
// a name and its attributes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {

    final Map<String, Object> attributes = new LinkedHashMap<>();

    abstract String name();

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        if (key != null && value != null) {
            attributes.put(key, value);
        }
        return (T) this;
    }

    @Override
    public String toString() {
        return name() + attributes;
    }
}
