/*
 * Queues a POST that asks for the order list of one order, sending profileId and orderId as a JSON
 * body and letting GsonRequest turn the reply into an OrderListResponse for the caller's listener.
 */
package com.soldavex.android.services;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.soldavex.android.HebApplication;
import com.soldavex.android.model.orders.orderlist.OrderListResponse;
import com.soldavex.android.util.network.GsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ReorderService {

    static final String TAG = ReorderService.class.getSimpleName();

    public static void reorderExistingOrder(String profileId, String orderId, Response.Listener<OrderListResponse> listener, Response.ErrorListener errorListener) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("profileId", profileId);
            jsonObject.put("orderId", orderId);
            final String url = "order/getOrderList";
           GsonRequest<OrderListResponse> gsonRequest = new GsonRequest<>(
                    Request.Method.POST,
                    url,
                    jsonObject,
                    OrderListResponse.class,
                    listener,
                    errorListener);

                HebApplication.addToQueue(gsonRequest);

        } catch (JSONException ex) {
            Log.e(TAG, ex.getMessage());
        }
    }
}
