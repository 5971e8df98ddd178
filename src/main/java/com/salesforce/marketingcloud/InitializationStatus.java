// Stand-in for the marketing-cloud SDK's InitializationStatus (not served by any registry): a is the
// outcome handed to each component when the SDK starts.
package com.salesforce.marketingcloud;

public final class InitializationStatus {

    private InitializationStatus() {
    }

    public enum a {
        SUCCESS,
        FAILED
    }
}
