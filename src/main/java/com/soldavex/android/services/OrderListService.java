/*
 * Fetches the order list. getOrderList starts from an empty JSON body, lets Utils.checkIfHot fill
 * or replace it, and queues a POST to "order/getOrderList" as a tagged GsonMagRequest that parses
 * OrderListResponse.
 */
package com.soldavex.android.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.soldavex.android.HebApplication;
import com.soldavex.android.model.orders.orderlist.OrderListResponse;
import com.soldavex.android.util.network.GsonMagRequest;
import com.soldavex.android.util.network.MagResponse;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONObject;

/**
 * This class builds Order List requests and adds them
 * to the request queue with a tag that allows cancellation.
 */
public class OrderListService {
    static final String TAG = OrderListService.class.getSimpleName();

    public static final String getOrderListServiceTag = TAG + "getOrderListService";

    public static void getOrderList(Context context, MagResponse.Listener successListener, Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        // The body carries no fields of its own; whatever checkIfHot returns is what gets sent.
        json = Utils.checkIfHot(json);

        GsonMagRequest postRequest = new GsonMagRequest<OrderListResponse>(context,
            Request.Method.POST, "order/getOrderList", json, OrderListResponse.class, successListener,
                errorListener);
        // No JSON is built with put here, so there is no JSONException path and the request is
        // always queued.
        postRequest.setTag(getOrderListServiceTag);
        HebApplication.addToQueue(postRequest);
    }
}
