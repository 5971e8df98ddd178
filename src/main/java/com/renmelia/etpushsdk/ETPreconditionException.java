// ETPreconditionException: thrown when a precondition checked at Preconditions.Level.ERROR fails.
package com.renmelia.etpushsdk;

public class ETPreconditionException extends Exception {
    public ETPreconditionException(String message) {
        super(message);
    }
}
