// Response: h() true for a 2xx code, a() the body, b() the status message, c() the code (-1 when
// the call failed).
package com.salesforce.marketingcloud.c;

public class g {

    private final int code;
    private final String message;
    private final String body;

    g(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean h() {
        return code >= 200 && code < 300;
    }

    public String a() {
        return body;
    }

    public String b() {
        return message;
    }

    public int c() {
        return code;
    }
}
