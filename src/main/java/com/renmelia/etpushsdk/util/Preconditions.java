// Preconditions: a failed check throws ETPreconditionException at Level.ERROR and is only logged at
// Level.WARN.
package com.renmelia.etpushsdk.util;

import android.text.TextUtils;

import com.renmelia.etpushsdk.ETPreconditionException;

public final class Preconditions {

    /**
     * Chooses whether a failed check stops the caller or only logs.
     */
    public enum Level {
        WARN,
        ERROR
    }

    private Preconditions() {
    }

    /**
     * Does nothing when the condition holds. On failure it throws at ERROR; any other level,
     * including null, logs a warning and returns.
     */
    public static void check(boolean condition, String message, Level level) throws ETPreconditionException {
        if (!condition) {
            if (level == Level.ERROR) {
                throw new ETPreconditionException(message);
            }
            Logger.warn("~!Preconditions", message, null);
        }
    }

    public static void checkNotNull(Object value, String message, Level level) throws ETPreconditionException {
        check(value != null, message, level);
    }

    public static void checkNotEmpty(String value, String message, Level level) throws ETPreconditionException {
        // Trims before testing, so "  " fails just as null or "" does.
        check(value != null && !TextUtils.isEmpty(value.trim()), message, level);
    }
}
