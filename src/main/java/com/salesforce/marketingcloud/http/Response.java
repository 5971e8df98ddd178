// Response: isSuccessful() true for a 2xx code, body() the body, message() the status message, code() the code (-1 when
// the call failed).
package com.salesforce.marketingcloud.http;

public class Response {

    private final int code;
    private final String message;
    private final String body;

    Response(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public String body() {
        return body;
    }

    public String message() {
        return message;
    }

    public int code() {
        return code;
    }
}
