// InitializationStatus: a is the outcome handed to each component when the SDK starts.
package com.salesforce.marketingcloud;

public final class InitializationStatus {

    private InitializationStatus() {
    }

    public enum a {
        SUCCESS,
        FAILED
    }
}
