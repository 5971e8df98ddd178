/*
 * Converts Joda DateTime values to and from JSON strings for Gson, reading an empty string as null
 * and turning unreadable text into Gson's own parse exception.
 */
package com.soldavex.android.util.gsontypeconverter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import org.joda.time.DateTime;

import java.lang.reflect.Type;

/**
 * Gson adapter for Joda DateTime, written and read as an ISO-8601 string.
 */
public class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // toString writes ISO-8601 with milliseconds and the zone offset, which the
        // DateTime(String) constructor reads back.
        return new JsonPrimitive(src.toString());
    }

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String value = json.getAsString();
        // An empty string gives null instead of a parse failure.
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return new DateTime(value);
        } catch (IllegalArgumentException e) {
            // Wrapping the error means callers see a JsonParseException, like other Gson parse
            // failures, rather than an IllegalArgumentException.
            throw new JsonParseException(e);
        }
    }
}
