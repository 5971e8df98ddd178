/*
 * Builds a Config from a JSON configuration response, copying only the keys that are present: the
 * queue size into the shared RequestQueueSettings, the polling flag, publisher uuid, site name and
 * five service URLs. Keys that are absent leave the matching Config fields untouched. An exception
 * stops parsing at that point and is logged, and the partly filled Config is still returned.
 */
package com.tornerix.androidsdk.config;

import android.util.Log;

import com.tornerix.androidsdk.aggregator.RequestQueueSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    private static final String TAG = ConfigParser.class.getSimpleName();

    public static Config parse(JSONObject response){

        Config config = new Config();

        try {
            if(response.has("params")) {
                if(response.getJSONObject("params").has("android_request_queue_size_kb")){
                    // A queue size that can't be read as an int is logged and parsing goes on,
                    // leaving the existing queue size in place.
                    try {
                        RequestQueueSettings.getInstance().setQueueSizeKb(response.getJSONObject("params").getInt("android_request_queue_size_kb"));
                    } catch(Exception ex) {
                        Log.i(TAG, "Did not receive android_request_queue_size_kb. Using size(KB): " + RequestQueueSettings.getInstance().getQueueSizeKb());
                    }
                }
                if (response.getJSONObject("params").has("enable_config_polling")) {
                    // Uses the value's string form, so only text equal to true, ignoring case,
                    // gives true; for example "yes" or 1 gives false.
                    config.configPollingEnabled = Boolean.valueOf(response.getJSONObject("params").get("enable_config_polling").toString());
                }
            }

            if(response.has("publisher")) {
                if (response.getJSONObject("publisher").has("uuid")) {
                    config.publisherUuid = response.getJSONObject("publisher").getString("uuid");
                }
            }


            if(response.has("site")){
                if(response.getJSONObject("site").has("name")) {
                    config.siteName = response.getJSONObject("site").getString("name");
                }
            }

            if(response.has("services")){

                JSONObject services = response.getJSONObject("services");

                if(services.has("event")) {
                    config.eventUrl = "https:"+ services.getString("event");
                }
                if(services.has("pixel")) {
                    config.pixelUrl = "https:"+ services.getString("pixel");
                }
                if(services.has("userdata")) {
                    config.userDataUrl = "https:"+ services.getString("userdata");
                }
                if(services.has("optout")) {
                    config.optOutUrl = "https:"+ services.getString("optout");
                }
                if(services.has("transaction")) {
                    config.transactionUrl = "https:"+ services.getString("transaction");
                }
            }
        } catch (JSONException e) {
            // A malformed section ends parsing here; fields already set stay in the returned
            // Config.
            Log.e(TAG,"Krux Config parse error" + e.getMessage());
        } catch (Exception e){
            Log.e(TAG, "Exception: " + e);
        }

        // Returned even after an error, so callers get a Config with only the fields read so far.
        return config;

    }

}
