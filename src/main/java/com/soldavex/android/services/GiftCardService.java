/*
 * Sends a gift card lookup. getGiftCards builds a JSON body with the requested type and a fixed
 * brand, posts it to the relative "giftcard/" path as a tagged request on the shared application
 * queue, and leaves the reply to the caller's listeners.
 */
package com.soldavex.android.services;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.soldavex.android.HebApplication;
import com.soldavex.android.util.network.HebJsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that holds any service calls related to gift cards.
 */
public class GiftCardService {
    public static final String TAG = GiftCardService.class.getSimpleName();
    private static final String JSON_BRAND = "brand";
    private static final String JSON_TYPE = "type";
    /**
     * Every request from getGiftCards carries this tag, so pending ones can be found or cancelled
     * together through the queue.
     */
    public static final String getGiftCardsServiceTag = TAG + "getGiftCardsService";


    public static void getGiftCards(String giftCardType, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            json.put(JSON_TYPE, giftCardType);
            json.put(JSON_BRAND, "HEB");
            Log.d(GiftCardService.TAG,json.toString());

            //Create request object
            HebJsonObjectRequest postRequest = new HebJsonObjectRequest(Request.Method.POST, "giftcard/", json,
                    successListener, errorListener);
            postRequest.setTag(getGiftCardsServiceTag);
            // adding request to request queue
            HebApplication.addToQueue(postRequest);

        } catch (JSONException e) {
            // If building the body fails, nothing is queued and neither listener is called.
            Log.e(TAG, e.getMessage());
        }
    }

}
