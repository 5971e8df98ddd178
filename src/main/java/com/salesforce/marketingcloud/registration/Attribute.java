// Attribute: a key/value pair; Attribute.a.a(json, key) reads a JSON array of {"key", "value"}
// objects.
package com.salesforce.marketingcloud.registration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Attribute {

    private final String key;
    private final String value;

    public Attribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key() {
        return key;
    }

    public String value() {
        return value;
    }

    /**
     * Two attributes are equal when both key and value match, with nulls compared through
     * Objects.equals; hashCode uses the same two fields, so equal attributes always share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Attribute)) {
            return false;
        }
        Attribute other = (Attribute) o;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    public static final class a {

        /**
         * Fails with JSONException when the key is absent or not an array, or when any entry is
         * not an object or lacks "key", so one bad entry aborts the whole read; a missing "value"
         * gives null, e.g. [{"key":"a"}] yields one Attribute("a", null).
         */
        public static List<Attribute> a(JSONObject json, String key) throws JSONException {
            JSONArray array = json.getJSONArray(key);
            List<Attribute> attributes = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                attributes.add(new Attribute(entry.getString("key"), entry.optString("value", null)));
            }
            return attributes;
        }
    }
}
