package com.soldavex.android.model;

import com.android.volley.NetworkResponse;

/**
 * An error that the coupon hub returns, with the network response it came in.
 */
public class CouponHubError {

    private String code;

    private String message;

    private transient NetworkResponse networkResponse;

    public void setNetworkResponse(NetworkResponse networkResponse) {
        this.networkResponse = networkResponse;
    }
}
