package com.soldavex.android.util.network;

import com.android.volley.DefaultRetryPolicy;

public class HebDefaultRetryPolicy extends DefaultRetryPolicy {
    public static final int RETRIES = 0;

    /**
     * Constructs a new retry policy with a 10 second timeout and no retries.
     */
    public HebDefaultRetryPolicy() {
        // Zero retries means one attempt with a 10 s timeout. The backoff multiplier only scales
        // retries, so it has no effect here.
        super(10000, RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    /**
     * @param initialTimeoutMs  The initial timeout for the policy.
     * @param maxNumRetries     The maximum number of retries.
     * @param backoffMultiplier Backoff multiplier for the policy.
     */
    public HebDefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

}
