/*
 * Looks up a guest's order. getGuestOrder posts the order id and email address to
 * "order/findGuestOrder" as a GsonRequest that parses the reply into OrderResponse for the success
 * listener, then tags the request and adds it to the shared queue.
 */
package com.soldavex.android.services;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.soldavex.android.HebApplication;
import com.soldavex.android.model.orders.OrderResponse;
import com.soldavex.android.util.network.GsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that holds all service calls about guest lookUp for Orders.
 */
public class GuestOrderLookUpService {
    static final String TAG = GuestOrderLookUpService.class.getSimpleName();
    /**
     * Shared by every guest order request so they can be found or cancelled by tag.
     */
    public static final String getGuestOrderServiceTag = TAG + "getGuestOrderService";


    public static void getGuestOrder(String orderId, String emailAddress, Response.Listener<OrderResponse> successListener, Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
         try {
             json.put("orderId", orderId);
             json.put("emailAddress", emailAddress);

             Log.d(TAG, json.toString());

            //Create request object
             GsonRequest postRequest = new GsonRequest<OrderResponse>(Request.Method.POST, "order/findGuestOrder",
                     json, OrderResponse.class, successListener, errorListener);
             postRequest.setTag(getGuestOrderServiceTag);
             HebApplication.addToQueue(postRequest);

        } catch (JSONException e) {
            // On a JSONException no request is queued and neither listener is ever invoked.
            Log.e(TAG, e.getMessage());
        }

    }
}
