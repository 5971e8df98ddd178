/*
 * Builds an OtherMinerals value from a JSON object's name, value, position, bold, uom and
 * percentIntakeValue keys, and writes one back out with a plain Gson instance. Keys are gathered
 * into a list first, and each field is read only when its key is in that list. Otherwise the field
 * takes its default: "" for text, 0 for position and false for bold.
 */
package com.soldavex.android.util.gsontypeconverter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.soldavex.android.model.productcatalog.nutritoninfo.OtherMinerals;
import com.soldavex.android.util.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class OtherMineralsTypeConverter implements JsonDeserializer<OtherMinerals>, JsonSerializer<OtherMinerals> {

    @Override
    public OtherMinerals deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        /*
            Define our variables with defaults
         */
        String name = "";
        String value = "";
        int position = 0;
        Boolean bold = false;
        String uom = "";
        String percentIntakeValue = "";
        ArrayList<String> keys = new ArrayList<String>();

        // json has to be a JSON object; getAsJsonObject throws IllegalStateException for anything
        // else, including JSON null.
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            keys.add(entry.getKey());
        }

        name = keys.contains("name") ? json.getAsJsonObject().get("name").getAsString() : "";
        //value should never be a primitive number rather than a string, but just to be safe
        value = keys.contains("value") ? Utils.returnJsonElementValueAsString(json.getAsJsonObject().get("value")): "";
        // Presence is the only check, so a key whose value has the wrong shape still fails here:
        // "bold": "yes" gives false from getAsBoolean, but "position": "abc" throws
        // NumberFormatException.
        position = keys.contains("position") ? json.getAsJsonObject().get("position").getAsInt() : 0;
        bold = keys.contains("bold") ? json.getAsJsonObject().get("bold").getAsBoolean() : false;
        uom = keys.contains("uom") ? json.getAsJsonObject().get("uom").getAsString() : "";
        percentIntakeValue = keys.contains("percentIntakeValue") ? json.getAsJsonObject().get("percentIntakeValue").getAsString() : "";

    	/*
            Create our model object and return it
         */
        OtherMinerals otherMineralsObj = new OtherMinerals(name, value, position, bold, uom, percentIntakeValue);
        return otherMineralsObj;
    }

    /**
     * The context is ignored and a fresh Gson with no registered adapters is used, which keeps
     * serialization from re-entering this converter.
     */
    @Override
    public JsonElement serialize(OtherMinerals src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the keyed fields that deserialize reads; null fields are left out.
        return new Gson().toJsonTree(src);
    }

}
