package com.dalnorex.clicktalesdk.core.network.http;

import com.android.volley.DefaultRetryPolicy;

/**
 * Timeout in ms, number of retries and backoff multiplier of a request.
 */
public class RetryPolicy extends DefaultRetryPolicy {

	public RetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
		super(timeoutMs, maxRetries, backoffMultiplier);
	}
}
