package com.soldavex.android.util.network;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//Wrapper class for MAG responses
public class MagResponse {
    /** Parsed response, or null in the case of error. */
    public final Object result;
    /** Cache metadata for this response, or null in the case of error. */
    public final Cache.Entry cacheEntry;
    /** Returns a successful response containing the parsed result. */
    public static MagResponse success(Object result, Cache.Entry cacheEntry) {
        // The two factories set exactly one side. A success leaves error null, and an error leaves
        // result and cacheEntry null.
        return new MagResponse(result, cacheEntry);
    }
    /**
     * Returns a failed response containing the given error.
     */
    public static MagResponse error(VolleyError error) {
        return new MagResponse(error);
    }

    /** Error information, or null in the case of success. */
    public final VolleyError error;

    /**
     * Neither factory sets this, so it stays false unless a caller changes it.
     */
    public boolean intermediate = false;

    public interface Listener {
        void onResponse(Object response);
    }

    /**
     * Redeclares Volley's method, so an implementation also works wherever a
     * Response.ErrorListener is expected.
     */
    public interface ErrorListener extends Response.ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    private MagResponse(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    private MagResponse(Object result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    /**
     * Returns whether this response is considered successful.
     */
    public boolean isSuccess() {
        // Success depends only on error being null, so a success with a null result still counts
        // as successful.
        return error == null;
    }

}
