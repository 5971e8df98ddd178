package com.dalnorex.clicktalesdk.core.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory;
import com.dalnorex.clicktalesdk.core.network.http.EventValue;
import com.dalnorex.clicktalesdk.core.network.http.ResultCallbacks;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request (method 0 = GET, 1 = POST). Its result goes to the listener registered in
 * NetworkManager for its component, with its RequestType and callback data: a response through
 * ResponseCallback, an error through RequestCallback. With ResponseType.OBJECT the body is parsed
 * by Gson into the response class; otherwise the body text is delivered.
 */
public class RequestBuilder<T> extends Request<T> {

	public enum ResponseType {
		TEXT,
		OBJECT
	}

	private final ResultCallbacks.ObjectListener resultListener;
	private final ResultCallbacks.ValueListener errorListener;
	private ResponseType responseType = ResponseType.TEXT;
	private Class<T> responseClass;
	private String contentType;
	private String body;
	private Map<String, String> headers = Collections.emptyMap();

	public RequestBuilder(int method, String url, ComponentFactory.Component component, RequestFactory.RequestType requestType) {
		this(method, url, component, requestType, null);
	}

	public RequestBuilder(int method, String url, ComponentFactory.Component component, RequestFactory.RequestType requestType, Object callbackData) {
		super(method, url, null);
		resultListener = new ResponseCallback(component, requestType, callbackData);
		errorListener = new RequestCallback(component, requestType, callbackData);
		setShouldCache(false);
	}

	public final RequestBuilder<T> setResponseType(ResponseType responseType) {
		this.responseType = responseType;
		return this;
	}

	public final RequestBuilder<T> setResponseClass(Class<T> responseClass) {
		this.responseClass = responseClass;
		return this;
	}

	public final RequestBuilder<T> setContentType(String contentType) {
		this.contentType = contentType;
		return this;
	}

	public final RequestBuilder<T> setBody(String body) {
		this.body = body;
		return this;
	}

	public final RequestBuilder<T> setHeaders(Map<String, String> headers) {
		this.headers = headers;
		return this;
	}

	/** Whether server errors (5xx) are retried under the retry policy. */
	public final RequestBuilder<T> setRetryEnabled(boolean enabled) {
		setShouldRetryServerErrors(enabled);
		return this;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public String getBodyContentType() {
		return contentType != null ? contentType : super.getBodyContentType();
	}

	@Override
	public byte[] getBody() {
		return body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		String text = new String(response.data, StandardCharsets.UTF_8);
		if (responseType != ResponseType.OBJECT || responseClass == null) {
			return Response.success((T) text, null);
		}
		try {
			return Response.success(SdkManager.gson.fromJson(text, responseClass), null);
		} catch (RuntimeException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		resultListener.onResponse(response);
	}

	@Override
	public void deliverError(VolleyError error) {
		int status = (error.networkResponse != null) ? error.networkResponse.statusCode : 0;
		String message = (error.getMessage() != null) ? error.getMessage() : error.getClass().getSimpleName() + " (" + status + ")";
		errorListener.onResponse(new EventValue(message, status, error));
	}
}
