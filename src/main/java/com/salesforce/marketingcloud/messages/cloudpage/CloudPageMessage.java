// CloudPageMessage: a cloud-page inbox message (fields in $AutoValue_CloudPageMessage, parsed by
// the in-tree class CloudPageMessageImpl) plus its local read (q()/a(bool)) and deleted (r()/b(bool)) state. j() is
// its id, b() its content hash. a(Bundle) builds one from a push's extras ("_m" id, "_mt" message
// type); toJson() writes the keys CloudPageMessageImpl reads.
package com.salesforce.marketingcloud.messages.cloudpage;

import android.os.Bundle;

import com.salesforce.marketingcloud.registration.Attribute;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.List;

public abstract class CloudPageMessage {

    private boolean read;
    private boolean deleted;

    public abstract String requestId();

    /** The content hash. */
    public abstract String b();

    public abstract String subject();

    public abstract List<Attribute> keys();

    public abstract String custom();

    public abstract String title();

    public abstract String alert();

    public abstract String sound();

    public abstract Media media();

    /** The message id. */
    public abstract String j();

    public abstract Date sendDate();

    public abstract Date expirationDate();

    public abstract int messageType();

    public abstract int contentType();

    public abstract String url();

    public static CloudPageMessage a(JSONObject json) throws JSONException {
        return CloudPageMessageImpl.fromJson(json);
    }

    public static CloudPageMessage a(Bundle extras) {
        String messageType = extras.getString("_mt");
        return new CloudPageMessageImpl(extras.getString("requestId"), extras.getString("hash"), extras.getString("subject"), null,
                extras.getString("custom"), extras.getString("title"), extras.getString("alert"),
                extras.getString("sound"), null, extras.getString("_m"), null, null,
                messageType == null ? 0 : Integer.parseInt(messageType), 0, extras.getString("url"));
    }

    /** Whether the message has been read. */
    public boolean q() {
        return read;
    }

    /** Whether the message has been deleted. */
    public boolean r() {
        return deleted;
    }

    public void a(boolean read) {
        this.read = read;
    }

    public void b(boolean deleted) {
        this.deleted = deleted;
    }

    /** Whether the message has expired; an expired message's status is not queued for upload. */
    public boolean s() {
        return expirationDate() != null && expirationDate().before(new Date());
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("requestId", requestId());
            json.put("hash", b());
            json.put("subject", subject());
            if (keys() != null) {
                JSONArray array = new JSONArray();
                for (Attribute attribute : keys()) {
                    array.put(new JSONObject().put("key", attribute.key()).put("value", attribute.value()));
                }
                json.put("keys", array);
            }
            json.put("custom", custom());
            json.put("title", title());
            json.put("alert", alert());
            json.put("sound", sound());
            if (media() != null) {
                json.put("media", new JSONObject().put("url", media().a()).put("altText", media().b()));
            }
            json.put("id", j());
            if (sendDate() != null) {
                json.put("startDateUtc", com.salesforce.marketingcloud.util.DateHelper.formatDate(sendDate()));
            }
            if (expirationDate() != null) {
                json.put("endDateUtc", com.salesforce.marketingcloud.util.DateHelper.formatDate(expirationDate()));
            }
            json.put("messageType", messageType());
            json.put("contentType", contentType());
            json.put("url", url());
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A message's media: a() its URL, b() its alternative text. */
    public abstract static class Media {

        public abstract String a();

        public abstract String b();
    }

    /** Reads a message's media object ({"url", "altText"}). */
    static final class b {

        static Media a(JSONObject json, String key) throws JSONException {
            JSONObject media = json.getJSONObject(key);
            return new com.salesforce.marketingcloud.messages.cloudpage.MediaImpl(
                    media.optString("url", null), media.optString("altText", null));
        }
    }
}
