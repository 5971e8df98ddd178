/*
 * Sends feedback emails as a JSON POST to a mail endpoint. Each feedback method fills the
 * instance's jsonObject and serviceURL fields with recipient, sender, subject and body, then calls
 * callService. callService builds and queues the request from those fields, finishes the activity
 * on success, and shows an error dialog on failure.
 */
package com.soldavex.android.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.soldavex.android.HebApplication;
import com.soldavex.android.dialog.ErrorMessageDialog;
import com.soldavex.android.listeners.Layer7ErrorListener;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.network.HebJsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsServiceUtils {

    private static final String THANK_YOU = "Thank you for your feedback";
    public static String LOG_TAG = ContactUsServiceUtils.class.getSimpleName();
    /**
     * Set by each feedback method just before callService reads it; both methods point at the same
     * endpoint.
     */
    private String serviceURL;
    private JSONObject jsonObject;


    public void generalFeedbackEmailService(final Activity activity, final String fromAddress, final String bodyComments,final String user, final StoreDetail store) {
        jsonObject = new JSONObject();
        // Store block made of the name, the street address and "city, state zip", each ending in a
        // newline, with the user's comments following directly after it.
        String bodyContent = store.getStoreName()+"\n"+store.getStoreAddress()+"\n"+store.getStoreCity()+", "+store.getState()+" "+store.getZipCode()+"\n";
        try {
            jsonObject.put("TO_ADDRESS","customer.relations@grocer.example");
            jsonObject.put("FROM_ADDRESS",fromAddress);
            jsonObject.put("SUBJECT_NAME","General Feedback");
            // The body is the store block, then the comments, then a last line naming the sending
            // user.
            jsonObject.put("BODY_CONTENT",bodyContent+bodyComments+"\nThis email was sent by: " + user);
            serviceURL = "https://api.grocer.example:443/REST/v1/sendEmail";
            callService(activity);
        } catch (JSONException ex) {
            Log.e(LOG_TAG, ex.getLocalizedMessage());
        }
    }

    public void appFeedbackEmailService(final Activity activity, final String fromAddress, final String bodyComments,final String user) {
        jsonObject = new JSONObject();
        try {
            jsonObject.put("TO_ADDRESS", "mobileapp@grocer.example");
            jsonObject.put("FROM_ADDRESS", fromAddress);
            jsonObject.put("SUBJECT_NAME", "App Feedback");
            // Same layout as general feedback, but without the store block.
            jsonObject.put("BODY_CONTENT", bodyComments+"\nThis email was sent by: " + user);
            serviceURL = "https://api.grocer.example:443/REST/v1/sendEmail";
            callService(activity);
        }catch (JSONException ex) {
            Log.e(LOG_TAG, ex.getLocalizedMessage());
        }
    }

    /**
     * Requires jsonObject and serviceURL to be set first, because the request reads them when it
     * is built. The activity is finished on success, and on failure once the error dialog's Ok is
     * tapped.
     */
    public void callService (final Activity activity){
        HebApplication.addToQueue(new HebJsonObjectRequest(Request.Method.POST, serviceURL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The server's JSON reply is only logged; any response that reaches this
                        // listener is treated as success.
                        Log.d(LOG_TAG, "Email: "+response.toString());
                        Toast.makeText(activity, THANK_YOU, Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                },
                new Layer7ErrorListener(serviceURL, LOG_TAG, activity) {
                    @Override
                    public void onError(VolleyError error) {
                        // The dialog's Ok finishes the activity, so the dialog stays until it is read.
                        ErrorMessageDialog.getNewInstance("Contact Us Error", "Unable to submit feedback. Please try again.",activity).show(activity.getFragmentManager(), LOG_TAG);
                    }
                }));
    }

}
