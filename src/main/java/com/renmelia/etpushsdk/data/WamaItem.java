/*
 * Holds one analytics record as device, user and session fields plus an ordered list of PiEvent
 * objects, and converts it to and from a nested JSON document. Callers fill it through the setters
 * and addLifecycleEvents or addEvent, then call toJsonString, which puts the fields under payload
 * and user_info and serialises each event through its own toJson. The reverse path is the String
 * constructor or setJsonPayload, and both can reach parseEvents. That method replaces the event
 * list, so events added before a load are dropped.
 */
package com.renmelia.etpushsdk.data;

import android.text.TextUtils;

import com.renmelia.etpushsdk.ETPush;
import com.renmelia.etpushsdk.event.PiCloseEvent;
import com.renmelia.etpushsdk.event.PiEvent;
import com.renmelia.etpushsdk.event.PiOpenEvent;
import com.renmelia.etpushsdk.event.PiTrackCartContentsEvent;
import com.renmelia.etpushsdk.event.PiTrackConversionEvent;
import com.renmelia.etpushsdk.event.PiTrackPageViewEvent;
import com.renmelia.etpushsdk.util.AppInfo;
import com.renmelia.etpushsdk.util.JsonUtils;
import com.renmelia.etpushsdk.util.Logger;
import com.renmelia.etpushsdk.util.DateFormats;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WamaItem
        extends AnalyticItem {

    /**
     * JSONObject.put with a null value removes the key, so any of these fields still null is
     * absent from the JSON that toJsonString builds, and loadFromJson then rejects that JSON
     * wherever the key is one it requires.
     */
    private String apiKey = null;
    private String userId = null;
    private String sessionId = null;
    private String appName = null;
    private Boolean pushEnabled = null;

    /**
     * Boxed so that null can mean no location: toJsonString writes a location object only when
     * both are set, and loadFromJson sets both only when a location object is present.
     */
    private Double latitude = null;
    private Double longitude = null;
    private String manufacturer = null;
    private String platform = null;
    private String platformVersion = null;
    private String deviceType = null;

    /**
     * Kept in insertion order, which is the order toJsonString writes the events; parseEvents
     * replaces the whole list rather than appending to it.
     */
    private ArrayList<PiEvent> events;

    /**
     * Only this constructor fills appName from AppInfo.getAppName(). The String constructor takes appName from
     * the JSON instead.
     */
    public WamaItem() {
        this.setAppName(AppInfo.getAppName());
        this.events = new ArrayList<>();
    }

    /**
     * Creates the list only when it is still null after super(baseItem), so a list already in
     * place at that point is kept.
     */
    public WamaItem(AnalyticItem baseItem) {
        super(baseItem);
        if (this.events == null) {
            this.events = new ArrayList<>();
        }
    }

    /**
     * The list is created before loading, so it stays empty rather than null if loadFromJson stops
     * at a missing key.
     */
    public WamaItem(String data) {
        this.events = new ArrayList<>();
        this.loadFromJson(data);
    }

    /**
     * Stores the raw payload through the superclass, then rebuilds events from its events array.
     * An empty or null payload leaves the current events untouched. A malformed one is only
     * logged, and because parseEvents clears the list first, events may then hold just the entries
     * read before the failure.
     */
    @Override
    public void setJsonPayload(String payload) {
        super.setJsonPayload(payload);
        if (!TextUtils.isEmpty(payload)) {
            try {
                this.parseEvents(new JSONObject(payload));
            } catch (JSONException | ParseException e) {
                Logger.warn("~!WamaItem", e.getMessage(), e);
            }
        }
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    private void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPushEnabled(Boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The open event is always appended before the close event, so a serialised session lists them
     * in that order.
     */
    public void addLifecycleEvents(Date open, Date close, boolean openFromPush, List<String> messageIds) {
        this.addOpenEvent(open, openFromPush, messageIds);
        this.addCloseEvent(close);
    }

    private void addOpenEvent(Date openTime, boolean openFromPush, List<String> messageIds) {
        this.events.add(new PiOpenEvent(openTime, openFromPush, messageIds));
    }

    private void addCloseEvent(Date closeTime) {
        this.events.add(new PiCloseEvent(closeTime));
    }

    /**
     * Returns the live list, so changes made through it show up in the next toJsonString until
     * parseEvents swaps in a new list.
     */
    public ArrayList<PiEvent> getEvents() {
        return this.events;
    }

    /**
     * Any exception, such as a NaN coordinate rejected by JSONObject.put or a failing toJson on an
     * event, is logged and makes the method return null instead of partial JSON.
     */
    public String toJsonString() {
        JSONObject data = new JSONObject();
        try {
            data.put("api_key", this.apiKey);
            data.put("app_id", this.a);
            // Empty strings count as absent here, so the empty defaults that loadFromJson stores
            // for missing user_id and session_id turn back into missing keys.
            if (!TextUtils.isEmpty(this.userId)) {
                data.put("user_id", this.userId);
            }
            if (!TextUtils.isEmpty(this.sessionId)) {
                data.put("session_id", this.sessionId);
            }

            JSONObject payload = new JSONObject();

            payload.put("app_name", this.appName);

            JSONObject userInfo = new JSONObject();
            userInfo.put("device_id", this.b);

            // The email is read from the ETPush singleton each time this runs, not from a field of
            // this item, so the same item can serialise with different emails.
            String email = ETPush.getInstance().getSubscriberKey();
            if (!TextUtils.isEmpty(email)) {
                userInfo.put("email", email);
                Logger.debug("~!WamaItem", String.format(Locale.ENGLISH, "PIWAMA PAYLOAD CONTAINED EMAIL: %s", email));
            } else {
                Logger.debug("~!WamaItem", "PIWAMA PAYLOAD CONTAINED NO EMAIL");
            }

            JSONObject details = new JSONObject();
            details.put("push_enabled", this.pushEnabled);
            userInfo.put("details", details);

            // Both coordinates must be set; one without the other writes no location at all.
            if (this.latitude != null && this.longitude != null) {
                JSONObject location = new JSONObject();
                location.put("latitude", this.latitude);
                location.put("longitude", this.longitude);
                userInfo.put("location", location);
            }

            JSONObject device = new JSONObject();
            device.put("manufacturer", this.manufacturer);
            device.put("platform", this.platform);
            device.put("platform_version", this.platformVersion);
            device.put("device_type", this.deviceType);
            userInfo.put("device", device);

            payload.put("user_info", userInfo);

            // DateFormats.ISO_8601 is shared and stays in UTC after this call. parseEvents reads timestamps through
            // the same DateFormats.ISO_8601.
            DateFormats.ISO_8601.setTimeZone(TimeZone.getTimeZone("UTC"));

            JSONArray eventsList = new JSONArray();
            for(PiEvent e : this.events) {
                eventsList.put(e.toJson());
            }
            payload.put("events", eventsList);

            data.put("payload", payload);

        } catch (Exception e) {
            Logger.error("~!WamaItem", e.getMessage(), e);
            return null;
        }
        return data.toString();
    }

    /**
     * Every key read with a get method is required: api_key, app_id, app_name, device_id,
     * details.push_enabled and all four device fields. The first missing one aborts the load, and
     * every later field stays unset, while events stays an empty list.
     */
    private void loadFromJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);

            this.setApiKey(obj.getString("api_key"));
            this.setEtAppId(obj.getString("app_id"));
            // Only user_id and session_id are optional among the top-level keys, and they default
            // to empty strings, which toJsonString later omits.
            this.setUserId(obj.optString("user_id", ""));
            this.setSessionId(obj.optString("session_id", ""));

            JSONObject payloadObj = obj.getJSONObject("payload");

            this.setAppName(payloadObj.getString("app_name"));

            JSONObject deviceObj = payloadObj.getJSONObject("user_info");

            this.setDeviceId(deviceObj.getString("device_id"));

            JSONObject detailObj = deviceObj.getJSONObject("details");
            this.setPushEnabled(detailObj.getBoolean("push_enabled"));

            JSONObject systemObj = deviceObj.getJSONObject("device");

            this.setPlatform(systemObj.getString("platform"));
            this.setPlatformVersion(systemObj.getString("platform_version"));
            this.setManufacturer(systemObj.getString("manufacturer"));
            this.setDeviceType(systemObj.getString("device_type"));

            // Location is optional, but once present both longitude and latitude are required, and
            // a missing one aborts the load before parseEvents runs.
            JSONObject locationObj = deviceObj.optJSONObject("location");

            if (locationObj != null) {
                this.setLongitude(locationObj.getDouble("longitude"));
                this.setLatitude(locationObj.getDouble("latitude"));
            }

            this.parseEvents(payloadObj);

        } catch (Exception e) {
            Logger.error("~!WamaItem", e.getMessage(), e);
        }
    }

    /**
     * Throws on the first event object that lacks api_endpoint or a field its branch reads,
     * leaving events with only the entries already added. Array items that are not JSON objects,
     * and unknown api_endpoint values, are skipped.
     */
    private void parseEvents(JSONObject payloadObj) throws JSONException, ParseException {
        // Replaces rather than clears the list, so a list returned earlier by getEvents no longer
        // reflects this item.
        this.events = new ArrayList<>();
        if (payloadObj.has("events")) {
            JSONArray eventsList = payloadObj.getJSONArray("events");

            for (int i = 0; i < eventsList.length(); ++i) {
                JSONObject thisObj = eventsList.optJSONObject(i);
                if (thisObj != null) {
                    PiEvent newEvent = null;
                    switch (thisObj.getString("api_endpoint")) {
                        case "track_event":
                            // Any track_event whose event_name is not app_open, whatever that name
                            // is, becomes a close event.
                            if (thisObj.getString("event_name").equals("app_open")) {
                                JSONObject detailObj = thisObj.getJSONObject("details");
                                Date ts = DateFormats.ISO_8601.parse(thisObj.getString("timestamp"));
                                List<String> messageIds = new ArrayList<>();
                                if (thisObj.has("message_ids")) {
                                    messageIds = JsonUtils.toStringList(thisObj.optJSONArray("message_ids"));
                                }
                                this.addOpenEvent(ts, detailObj.getBoolean("open_from_push"), messageIds);
                            } else {
                                this.addCloseEvent(DateFormats.ISO_8601.parse(thisObj.getString("timestamp")));
                            }
                            break;
                        case "track_view":
                            newEvent = new PiTrackPageViewEvent();
                            // Only track_view rewrites its ISO 8601 timestamp into epoch
                            // milliseconds on the JSON object before fromJson reads it; track_cart
                            // and track_conversion pass their JSON through unchanged.
                            Date ts = DateFormats.ISO_8601.parse(thisObj.getString("timestamp"));
                            thisObj.remove("timestamp");
                            thisObj.put("timestamp", ts.getTime());
                            break;
                        case "track_cart":
                            newEvent = new PiTrackCartContentsEvent();
                            break;
                        case "track_conversion":
                            newEvent = new PiTrackConversionEvent();
                            break;
                    }
                    // newEvent is set only by the track_view, track_cart and track_conversion
                    // branches; track_event has already added its event, and an unknown endpoint
                    // leaves it null.
                    if (newEvent != null) {
                        this.events.add(newEvent.fromJson(thisObj.toString()));
                    }
                }
            }
        }
    }

    /**
     * Appends with no check, so null or duplicate events enter the list as given; a null one makes
     * toJsonString fail and return null.
     */
    public void addEvent(PiEvent event) {
        this.events.add(event);
    }

}
