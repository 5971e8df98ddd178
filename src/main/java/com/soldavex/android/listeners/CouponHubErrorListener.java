/*
 * Turns a failed Volley request into a CouponHubError. The base class logs the failure and calls
 * onError(VolleyError); this class overrides that method to read the body text, parse its nested
 * Response object through Gson, and hand the result to onError(CouponHubError) for subclasses to
 * override. The base class receives no context.
 */
package com.soldavex.android.listeners;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.soldavex.android.model.CouponHubError;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponHubErrorListener extends Layer7ErrorListener
{
    final String ERROR_RETRIEVING_MESSAGE = "Problem retrieving volley error message";

    public CouponHubErrorListener(String url, String tag)
    {
        super(url, tag, null);
    }

    public final void onError(VolleyError error)
    {
        super.onError(error);
        // Stays null when the body is empty or cannot be parsed, and null is still passed to
        // onError(CouponHubError), so overrides must accept it.
        CouponHubError response = null;
        String data = Utils.getDataStringFromVolleyError(error);
        try
        {
            if (!Utils.isEmptyStr(data))
            {
                JSONObject jsonObject = new JSONObject(data);
                // getJSONObject throws JSONException when the body has no Response object, and
                // that lands in the catch below with the response left null.
                jsonObject = jsonObject.getJSONObject("Response");

                response = new GsonBuilder()
                        .serializeNulls()
                        .create()
                        .fromJson(jsonObject.toString(), CouponHubError.class);
                // Attaches the raw network response so handlers can still read the status and
                // headers alongside the parsed fields.
                response.setNetworkResponse(error.networkResponse);
            }
            else
            {
                Log.e(tag, ERROR_RETRIEVING_MESSAGE);
            }
        }
        catch (JSONException e)
        {
            Log.e(tag, e.getMessage());
        }
        catch (JsonParseException e)
        {
            Log.e(tag, e.getMessage());
        }
        onError(response);
    }

    public void onError(CouponHubError error) {}
}
