package com.soldavex.android.services;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldavex.android.HebApplication;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.network.HebJsonObjectRequest;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONObject;

/**
 * Support service for calling the store detail service.
 *
 */
public class StoreDetailService {
    /**
     * Tag used for this class's log entries.
     */
    private static final String TAG = StoreDetailService.class.getSimpleName();
    private static final String STORE_DETAIL_SERVICE_ERR = "An error occurred concerning store detail information";

    /**
     * Method for handling the store detail service call
     *
     * @param storeId    Id of the selected store
     * @param listener   Callback to handle the success of the call
     * @param errToasted Callback to handle the failure of the call
     */
    public static void callStoreDetailService(final int storeId, final Response.Listener<JSONObject> listener, final Response.ErrorListener errToasted) {
        // Only exceptions thrown while the request is built or queued land here; network failures
        // reach errToasted instead.
        try {
            HebApplication.addToQueue(new HebJsonObjectRequest(Request.Method.GET, getStoreDetailUrl(storeId), null, listener, errToasted));
        } catch (Exception ex) {
            // Shows the user a long toast and logs the exception message, so the caller gets
            // neither callback in this case.
            Utils.displayLongToast(STORE_DETAIL_SERVICE_ERR);
            Log.e(TAG, ex.getMessage());
        }
    }

    /**
     * Method for creating the URl to be used for the current call
     *
     * @param storeId Id of the selected store
     * @return String representation of the URL
     */
    public static String getStoreDetailUrl(int storeId) {
        // The id is appended as decimal text, e.g. 412 gives ".../store/412".
        return "https://api.grocer.example:443/REST/v1/store/" + storeId;
    }

    /**
     * Translates an instance of a StoreDetail JSONObject into a POJO
     *
     * @param serviceResponse StoreDetail JSONObject to be converted into a POJO
     * @return Instance of StoreDetail POJO
     */
    public static StoreDetail parseStoreDetailResponse(JSONObject serviceResponse) {
        // A new Gson is built on every call; nothing is cached between parses.
        Gson gson = new GsonBuilder().serializeNulls().create();
        // The JSONObject is turned back into text and parsed into a StoreDetail.
        return gson.fromJson(serviceResponse.toString(), StoreDetail.class);
    }
}
