// Request: kind() its kind, tag() the tag set by setTag(tag); execute() sends it over HTTP (a JSON body, if
// any) and gives the response.
package com.salesforce.marketingcloud.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The constructor and execute are package-private, so requests come from RequestKind.build and are
 * run by RequestManager.
 */
public class Request {

    private static final int TIMEOUT_MS = 30_000;

    private final RequestKind type;
    private final String method;
    private final String url;
    private final String body;
    /**
     * The only mutable field; setTag returns this so calls can be chained.
     */
    private String tag;

    Request(RequestKind type, String method, String url, String body) {
        this.type = type;
        this.method = method;
        this.url = url;
        this.body = body;
    }

    public RequestKind kind() {
        return type;
    }

    public String tag() {
        return tag;
    }

    public Request setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Does not throw on I/O failure: errors become a Response with code -1 and the exception
     * message, and the finally block disconnects the connection in every case.
     */
    Response execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            // Only a non-null body turns on output and sets the JSON content type, so a bodiless
            // GET sends nothing.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // For codes of 400 and above, getInputStream throws, so the error stream is read
            // instead; it may be null, which gives a null body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Response(code, connection.getResponseMessage(), in == null ? null : read(in));
        } catch (IOException ex) {
            return new Response(-1, ex.getMessage(), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until -1 marks the end of the stream, then decodes the whole
            // body as UTF-8 whatever charset the server names.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
