package com.tornerix.androidsdk.a;

import android.util.Log;

import com.tornerix.androidsdk.aggregator.l;

import org.json.JSONException;
import org.json.JSONObject;

public class a {

    private static final String a = a.class.getSimpleName();

    /**
     * Missing sections or keys leave the matching fields unset. Any exception stops parsing, but
     * the partly filled object is still returned.
     */
    public static b a(JSONObject response){

        b config = new b();

        try {
            // A null response throws here and is caught by the generic handler, which returns an
            // empty config.
            if(response.has("params")) {
                if(response.getJSONObject("params").has("android_request_queue_size_kb")){
                    // This inner try lets a bad queue-size value be logged while parsing of the
                    // remaining sections continues.
                    try {
                        l.a().a(response.getJSONObject("params").getInt("android_request_queue_size_kb"));
                    } catch(Exception ex) {
                        Log.i(a, "Did not receive android_request_queue_size_kb. Using size(KB): " + l.a().c());
                    }
                }
                if (response.getJSONObject("params").has("enable_config_polling")) {
                    // Going through toString accepts both a JSON boolean and the string "true".
                    // Any other text becomes false.
                    config.i = Boolean.valueOf(response.getJSONObject("params").get("enable_config_polling").toString());
                }
            }

            if(response.has("publisher")) {
                if (response.getJSONObject("publisher").has("uuid")) {
                    config.a = response.getJSONObject("publisher").getString("uuid");
                }
            }


            if(response.has("site")){
                if(response.getJSONObject("site").has("name")) {
                    config.d = response.getJSONObject("site").getString("name");
                }
            }

            if(response.has("services")){

                JSONObject services = response.getJSONObject("services");

                if(services.has("event")) {
                    // Each service value gets "https:" prepended, so a value beginning with "//"
                    // becomes a full https URL.
                    config.c = "https:"+ services.getString("event");
                }
                if(services.has("pixel")) {
                    config.b = "https:"+ services.getString("pixel");
                }
                if(services.has("userdata")) {
                    config.f = "https:"+ services.getString("userdata");
                }
                if(services.has("optout")) {
                    config.h = "https:"+ services.getString("optout");
                }
                if(services.has("transaction")) {
                    config.e = "https:"+ services.getString("transaction");
                }
            }
        } catch (JSONException e) {
            // This is raised when a key exists but holds the wrong type, such as a section that is
            // not an object.
            Log.e(a,"Krux Config parse error" + e.getMessage());
        } catch (Exception e){
            Log.e(a, "Exception: " + e);
        }

        return config;

    }

}
