// Argument checks: checkNotNull(value, message) returns the value, or throws NullPointerException with the
// message when it is null.
package com.salesforce.marketingcloud.util;

public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
