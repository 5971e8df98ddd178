/*
 * Requests details for one order. getOrderDetail wraps the order id in a JSON body and passes it
 * through Utils.checkIfHot. It then posts the body to "order/getOrderDetails" as a tagged
 * GsonMagRequest that parses OrderResponse for the caller's listener.
 */
package com.soldavex.android.services;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.soldavex.android.HebApplication;
import com.soldavex.android.model.orders.OrderResponse;
import com.soldavex.android.util.network.GsonMagRequest;
import com.soldavex.android.util.network.MagResponse;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class builds Order Details requests and adds them
 * to the request queue with a tag that allows cancellation.
 */
public class OrderDetailsService {
    static final String TAG = OrderDetailsService.class.getSimpleName();
    public static final String getOrderDetailServiceTag = TAG + "getOrderDetailService";


    public static void getOrderDetail(Context ctx, String orderId, MagResponse.Listener listener, Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            // checkIfHot returns the object to send, so its result replaces json before the
            // request is built.
            json = Utils.checkIfHot(json);

            //Create request object
            GsonMagRequest postRequest = new GsonMagRequest<OrderResponse>(ctx, Request.Method.POST,
                    "order/getOrderDetails", json, OrderResponse.class, listener, errorListener);
            postRequest.setTag(getOrderDetailServiceTag);
            HebApplication.addToQueue(postRequest);

        } catch (JSONException e) {
            // A JSONException means nothing is queued and no listener is called.
            Log.e(TAG, e.getMessage());
        }

    }
}
