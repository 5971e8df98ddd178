package com.dalnorex.clicktalesdk.core.network.http;

import com.android.volley.RequestQueue;
import com.dalnorex.clicktalesdk.core.network.RequestBuilder;

/**
 * Queue that sends requests on background threads and delivers their results on the main thread.
 */
public class RequestBuffer {
	private final RequestQueue queue;

	public RequestBuffer(RequestQueue queue) {
		this.queue = queue;
	}

	public final void add(RequestBuilder<?> request) {
		queue.add(request);
	}
}
