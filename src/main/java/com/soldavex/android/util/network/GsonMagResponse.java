package com.soldavex.android.util.network;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Encapsulates a GsonMagRequest response.
 */
public class GsonMagResponse<T> {
    public boolean intermediate = false;

    /**
     * Listener interface for receiving response notifications.
     */
    public interface Listener<T> {
        /**
         * Called with a response that we've parsed and are handing back.
         *
         * @param response The parsed response.
         */
        public void onResponse(T response);
    }

    /**
     * Adds nothing to Volley's ErrorListener, so any Volley error listener can be used wherever
     * this type is expected.
     */
    public interface ErrorListener extends Response.ErrorListener {
        /**
         * Called when the request failed.
         *
         * @param error error
         */
        @Override
        public void onErrorResponse(VolleyError error);
    }

    /**
     * Returns a successful response containing the parsed result.
     */
    public static <T> GsonMagResponse<T> success(T result, Cache.Entry cacheEntry) {
        // The private constructors leave these two factories as the only way to build a response.
        return new GsonMagResponse<T>(result, cacheEntry);
    }

    /**
     * Returns a failed response containing the given error.
     */
    public static <T> GsonMagResponse<T> error(VolleyError error) {
        return new GsonMagResponse<T>(error);
    }

    /**
     * Parsed response, or null in the case of error.
     */
    public final T result;

    /**
     * Cache metadata for this response, or null in the case of error.
     */
    public final Cache.Entry cacheEntry;

    /**
     * Detailed error information, or null in the case of success.
     */
    public final VolleyError error;

    /**
     * Returns whether this response is considered successful.
     */
    public boolean isSuccess() {
        // Success depends only on error, so a success built with a null result still reports true.
        return error == null;
    }


    private GsonMagResponse(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * On failure, both result and cacheEntry are null.
     */
    private GsonMagResponse(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
