package com.soldavex.android.services;

/**
 * Implement Retrofit onSuccess Callbacks
 */
public interface RetrofitSuccessCallBack {
    /**
     * Called when a request succeeds; it carries no response data.
     */
    public void onSuccess();
}
