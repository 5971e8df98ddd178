// Logger: tag(Class) gives a tag; error logs an error, warn a warning, debug a debug line, each with a
// String.format message.
package com.salesforce.marketingcloud;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static String tag(Class<?> type) {
        return "MCSDK-" + type.getSimpleName();
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public static void error(String tag, Throwable throwable, String format, Object... args) {
        Log.e(tag, String.format(format, args), throwable);
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
