package com.soldavex.android.services;

/**
 * Implement Retrofit onError callbacks
 */
public interface RetrofitErrorCallBack {
    /**
     * Called when a request fails; it carries no error details.
     */
    public void onFailure();
}
