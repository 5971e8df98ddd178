package com.dalnorex.clicktalesdk.core.network.http;

/**
 * A failed request: its message, and the HTTP status code (0 when no response came).
 */
public class EventValue extends Exception {
	private final int statusCode;

	public EventValue(String message, int statusCode, Throwable cause) {
		super(message, cause);
		this.statusCode = statusCode;
	}

	public final int getStatusCode() {
		return statusCode;
	}
}
