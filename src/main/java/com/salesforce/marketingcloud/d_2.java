// Flag helper: a(flags, bit) tells whether the bit is set in the flags.
package com.salesforce.marketingcloud;

public final class d_2 {

    private d_2() {
    }

    public static boolean a(int flags, int bit) {
        return (flags & bit) == bit;
    }
}
