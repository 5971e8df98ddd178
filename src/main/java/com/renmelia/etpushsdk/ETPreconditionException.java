// Stand-in for the push SDK's ETPreconditionException (not served by any registry): thrown when a
// precondition checked at Preconditions.Level.ERROR fails.
package com.renmelia.etpushsdk;

public class ETPreconditionException extends Exception {
    public ETPreconditionException(String message) {
        super(message);
    }
}
