package com.dalnorex.clicktalesdk.core.network.http;

/**
 * Outcome listeners of a RequestBuilder.
 */
public interface ResultCallbacks {

	/** Gets the error of a failed request. */
	interface ValueListener {
		void onResponse(EventValue error);
	}

	/** Gets the parsed response of a successful request. */
	interface ObjectListener {
		void onResponse(Object result);
	}
}
