package com.dalnorex.clicktalesdk.core.network.http.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.dalnorex.clicktalesdk.core.network.http.RequestBuffer;

public class RequestBufferFactory {

	/**
	 * A started queue over HttpURLConnection. Nothing is cached: every request goes to the network.
	 */
	public static RequestBuffer create(Context context) {
		RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
		queue.start();
		return new RequestBuffer(queue);
	}
}
