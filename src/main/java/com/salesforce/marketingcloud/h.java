// Logger: a(Class) gives a tag; c logs an error, d a warning, e a debug line, each with a
// String.format message.
package com.salesforce.marketingcloud;

import android.util.Log;

public final class h {

    private h() {
    }

    public static String a(Class<?> type) {
        return "MCSDK-" + type.getSimpleName();
    }

    public static void c(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    public static void c(String tag, Throwable throwable, String format, Object... args) {
        Log.e(tag, String.format(format, args), throwable);
    }

    public static void d(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
