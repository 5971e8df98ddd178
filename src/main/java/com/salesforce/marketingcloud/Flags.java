// Flag helper: isSet(flags, bit) tells whether the bit is set in the flags.
package com.salesforce.marketingcloud;

public final class Flags {

    private Flags() {
    }

    public static boolean isSet(int flags, int bit) {
        return (flags & bit) == bit;
    }
}
