package com.soldavex.android.services;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.soldavex.android.HebApplication;
import com.soldavex.android.util.network.HebJsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This service is responsible for making API calls that pertain to HEB registration forms.
 */
public class HebRegistrationService {

    private static final String TAG = HebRegistrationService.class.getSimpleName();

    private static final String QUESTION_ID_JSON_KEY = "questionId";
    /**
     * The key is "answers", and its value is always an array, even when it holds a single id.
     */
    private static final String ANSWER_ID_JSON_KEY = "answers";
    /**
     * Used as the value of the "type" key, not as a key itself.
     */
    private static final String EMAIL_JSON_VALUE = "email";
    private static final String TYPE_JSON_KEY = "type";

    /**
     * Calls the HEB registration service via a JsonObjectRequest.
     * @param firstName the first name in the form
     * @param lastName the last name in the form
     * @param zipCode the zip code in the form
     * @param email the email in the form
     * @param confirmEmail the confirm email in the form
     * @param password the password in the form
     * @param confirmPassword the confirm password in the form
     * @param storeId the store selected in the form
     * @param dateOfBirth the DOB selected in the form
     * @param hasWeeklyAdEmail if the weekly ad has been selected
     * @param hasPromotionalEmail if promotional email has been selected
     * @param hasNewsletterEmail if newsletter email has been selected
     * @param successListener the success response handler
     * @param errorListener the failure response handler
     * @return true if the try block was successful, false if the catch block was successful
     */
    public static boolean callRegistrationService(String firstName,
                                                  String lastName,
                                                  String zipCode,
                                                  String email,
                                                  String confirmEmail,
                                                  String password,
                                                  String confirmPassword,
                                                  String storeId,
                                                  String dateOfBirth,
                                                  boolean hasWeeklyAdEmail,
                                                  boolean hasPromotionalEmail,
                                                  boolean hasNewsletterEmail,
                                                  Response.Listener<JSONObject> successListener,
                                                  Response.ErrorListener errorListener) {
        JSONObject json;
        try {
            json = getRegistrationPayload(firstName, lastName, zipCode, email, confirmEmail,
                    password, confirmPassword, storeId, dateOfBirth, hasWeeklyAdEmail,
                    hasPromotionalEmail, hasNewsletterEmail);

            //Create request object
            HebJsonObjectRequest postRequest = new HebJsonObjectRequest(Request.Method.POST,
                    "https://openapi.grocer.example:443/REST/v1/profile/create/new", json, successListener, errorListener);

            // adding request to request queue
            HebApplication.addToQueue(postRequest);
            // True only means the request was queued; the server's answer arrives later on the
            // listeners.
            return true;
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
            // False means the payload could not be built and no request was sent.
            return false;
        }
    }

    /**
     * Creates the JSON payload for the HEB backend to do a registration.
     * @param firstName the first name in the form
     * @param lastName the last name in the form
     * @param zipCode the zip code in the form
     * @param email the email in the form
     * @param confirmEmail the confirm email in the form
     * @param password the password in the form
     * @param confirmPassword the confirm password in the form
     * @param storeId the store selected in the form
     * @param dateOfBirth the DOB selected in the form
     * @param hasWeeklyAdEmail if the weekly ad has been selected
     * @param hasPromotionalEmail if promotional email has been selected
     * @param hasNewsletterEmail if newsletter email has been selected
     * @return the JSON payload
     * @throws JSONException if any JSON error occurs
     */
    public static JSONObject getRegistrationPayload(String firstName,
                                                    String lastName,
                                                    String zipCode,
                                                    String email,
                                                    String confirmEmail,
                                                    String password,
                                                    String confirmPassword,
                                                    String storeId,
                                                    String dateOfBirth,
                                                    boolean hasWeeklyAdEmail,
                                                    boolean hasPromotionalEmail,
                                                    boolean hasNewsletterEmail) throws JSONException {
        // Resulting shape: {"profileDetails":{...}, "type":"email",
        // "personalizationDetails":[...]}.
        JSONObject json = new JSONObject();
        JSONObject detailsJson = new JSONObject();

        // Profile details
        detailsJson.put("firstName", firstName);
        // Values are put exactly as given, with no checks, and email is not compared with
        // confirmEmail here. A null value leaves its key out of the JSON entirely.
        detailsJson.put("lastName", lastName);
        detailsJson.put("zipCode", zipCode);
        detailsJson.put("email", email);
        detailsJson.put("confirmEmail", confirmEmail);
        detailsJson.put("password", password);
        detailsJson.put("confirmPassword", confirmPassword);
        detailsJson.put("preferredStore", storeId);
        detailsJson.put("DOB", dateOfBirth);


        json.put("profileDetails", detailsJson);
        json.put(TYPE_JSON_KEY, EMAIL_JSON_VALUE);
        json.put("personalizationDetails", getPersonalizationDetailsArray(
                hasWeeklyAdEmail, hasPromotionalEmail, hasNewsletterEmail));

        return json;
    }

    /**
     * Creates a JSON array to get the user's communication choices.
     * @param hasWeeklyAdEmail if the weekly ad has been selected
     * @param hasPromotionalEmail if promotional email has been selected
     * @param hasNewsletterEmail if newsletter email has been selected
     * @return the JSON array
     */
    public static JSONArray getPersonalizationDetailsArray (boolean hasWeeklyAdEmail,
                                                            boolean hasPromotionalEmail,
                                                            boolean hasNewsletterEmail) {
        // Entries follow this order: weekly ad, promotional, newsletter. With no flags set the
        // array is empty, but the key is still sent. Example: promotional only gives
        // [{"answers":["100007"],"questionId":"200005"}].
        JSONArray array = new JSONArray();

        if (hasWeeklyAdEmail) {
            array.put(getObject("100009", "200007"));
        }
        if (hasPromotionalEmail) {
            array.put(getObject("100007", "200005"));
        }
        if (hasNewsletterEmail) {
            array.put(getObject("100005", "200003"));
        }

        return array;

    }

    /**
     * The argument order matters: the answer id comes first and the question id second, the
     * reverse of how the JSON reads.
     */
    private static JSONObject getObject(String answerId, String questionId) {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        array.put(answerId);

        try {
            json.put(ANSWER_ID_JSON_KEY, array);
            json.put(QUESTION_ID_JSON_KEY, questionId);
        } catch ( JSONException e) {
            // If this exception occurs, the object is returned only partly filled.
            Log.e(TAG, e.getMessage());
        }

        return json;
    }

}
