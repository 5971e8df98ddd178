// Argument checks: a(value, message) returns the value, or throws NullPointerException with the
// message when it is null.
package com.salesforce.marketingcloud.e;

public final class g {

    private g() {
    }

    public static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
