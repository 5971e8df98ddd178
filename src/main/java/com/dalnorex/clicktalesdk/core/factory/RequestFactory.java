/*
 * Assembles the SDK's network requests: JSON calls as RequestBuilder objects bound to a response
 * class, and file uploads as UploadRequest objects whose URLs come from ApiUrls. Each request
 * carries the calling Component and a RequestType, so NetworkManager can route the result back to
 * the right listener, and that listener can tell which call finished. Every RequestBuilder made
 * here has retries turned off before it is returned.
 */
package com.dalnorex.clicktalesdk.core.factory;

import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.network.RequestBuilder;
import com.dalnorex.clicktalesdk.core.network.UploadRequest;
import com.dalnorex.clicktalesdk.model.Records;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestFactory {

    /**
     * Sends the InfoRecord serialized with SdkManager's shared Gson and expects a JSON array of
     * Tag. Unlike the other builders, it sets only the content type and no headers map.
     */
    public static RequestBuilder<Records.Tag[]> configRequest(
            ComponentFactory.Component component,
            Records.InfoRecord record) {

        String url = ApiUrls.configUrl();

        RequestBuilder<Records.Tag[]> request =
                new RequestBuilder<Records.Tag[]>(1, url, component, RequestType.CONFIG)
                        .setResponseType(RequestBuilder.ResponseType.OBJECT)
                        .setContentType("application/json")
                        .setBody(SdkManager.gson.toJson(record));

        request.setRetryEnabled(false);

        return request.setResponseClass(Records.Tag[].class);
    }

    public static RequestBuilder<Records.Marker2> createSessionRequest(
            ComponentFactory.Component component,
            Records.SnapshotRecord record) {

        String url = ApiUrls.createSessionUrl();

        RequestBuilder<Records.Marker2> request =
                new RequestBuilder<Records.Marker2>(1, url, component, RequestType.CREATE_SESSION)
                    .setHeaders(jsonHeaders())
                    .setContentType("application/json")
                    .setBody(SdkManager.gson.toJson(record));

        request.setRetryEnabled(false);

        return request.setResponseClass(Records.Marker2.class);
    }

    /**
     * The two id requests pass 0 where the body-carrying requests pass 1. They send no body, hand
     * their SessionConfigManager callback to the builder, and both read back a Sentinel object.
     */
    public static RequestBuilder<Records.Sentinel> deviceIdRequest(
            ComponentFactory.Component component,
            SessionConfigManager.DeviceIdCallback callback) {

        String url = ApiUrls.generateDeviceIdUrl();

        RequestBuilder<Records.Sentinel> request =
                new RequestBuilder<Records.Sentinel>(0, url, component, RequestType.DEVICE_ID, callback)
                        .setHeaders(jsonHeaders())
                        .setContentType("application/json")
                        .setResponseType(RequestBuilder.ResponseType.OBJECT);

        request.setRetryEnabled(false);

        return request.setResponseClass(Records.Sentinel.class);
    }

    public static RequestBuilder<Records.Sentinel> sessionIdRequest(
            ComponentFactory.Component component,
            SessionConfigManager.SessionIdCallback callback) {

        String url = ApiUrls.generateSessionIdUrl();

        RequestBuilder<Records.Sentinel> request =
                new RequestBuilder<Records.Sentinel>(0, url, component, RequestType.SESSION_ID, callback)
                        .setHeaders(jsonHeaders())
                        .setContentType("application/json")
                        .setResponseType(RequestBuilder.ResponseType.OBJECT);

        request.setRetryEnabled(false);

        return request.setResponseClass(Records.Sentinel.class);
    }

    public static UploadRequest uploadVideoRequest(
            ComponentFactory.Component component,
            File file) {

        // The file is passed twice, as the upload payload and as the request data, so the same
        // File comes back to the listener with the success or failure callback.
        return new UploadRequest(
                component,
                RequestType.UPLOAD_VIDEO,
                ApiUrls.finishSessionUrl(),
                file,
                file);
    }

    public static UploadRequest uploadBulkRequest(
            ComponentFactory.Component component,
            File file) {

        return new UploadRequest(
                component,
                RequestType.UPLOAD_BULK,
                ApiUrls.uploadBulkUrl(),
                file,
                file);
    }

    /**
     * Tags each request so that one component's listener can tell which call a response, success
     * or failure belongs to.
     */
    public enum RequestType {

        CONFIG,
        CREATE_SESSION,
        DEVICE_ID,
        SESSION_ID,
        UPLOAD_VIDEO,
        UPLOAD_BULK
    }

    /**
     * A new map is built on each call rather than shared between requests; its single key is
     * spelled contentType.
     */
    private static Map<String, String> jsonHeaders() {

        Map<String, String> headers = new HashMap<>();

        headers.put("contentType", "application/json");

        return headers;
    }
}
