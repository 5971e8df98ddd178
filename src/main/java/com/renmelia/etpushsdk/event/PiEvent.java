// Analytics event base: an event is its api_endpoint, its timestamp and the rest of its JSON
// fields. toJson writes the timestamp in the shared DateFormats.ISO_8601 format; fromJson reads it from that format
// or from epoch milliseconds.
package com.renmelia.etpushsdk.event;

import com.renmelia.etpushsdk.util.DateFormats;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.util.Date;

public abstract class PiEvent {

    private final String apiEndpoint;
    private Date timestamp;
    protected JSONObject data = new JSONObject();

    protected PiEvent(String apiEndpoint, Date timestamp) {
        this.apiEndpoint = apiEndpoint;
        this.timestamp = timestamp;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject(data.toString());
        json.put("api_endpoint", apiEndpoint);
        if (timestamp != null) {
            json.put("timestamp", DateFormats.ISO_8601.format(timestamp));
        }
        return json;
    }

    public PiEvent fromJson(String json) throws JSONException, ParseException {
        JSONObject object = new JSONObject(json);
        object.remove("api_endpoint");
        Object time = object.remove("timestamp");
        if (time instanceof Number) {
            timestamp = new Date(((Number) time).longValue());
        } else if (time != null) {
            timestamp = DateFormats.ISO_8601.parse(time.toString());
        }
        data = object;
        return this;
    }

    protected final void putField(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
