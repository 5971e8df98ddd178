/*
 * Converts between Vitamins and JSON: serialize hands the object to a plain Gson, and deserialize
 * reads six optional keys from a JSON object. The keys are collected into a list first, and each
 * read is guarded by a lookup in that list. An absent key yields "" for text fields, 0 for
 * position and false for bold.
 */
package com.soldavex.android.util.gsontypeconverter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.soldavex.android.model.productcatalog.nutritoninfo.Vitamins;
import com.soldavex.android.util.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class VitaminsTypeConverter implements JsonSerializer<Vitamins>, JsonDeserializer<Vitamins> {

    /**
     * Using new Gson() rather than the context means no adapter registered alongside this one is
     * applied, so this method is not invoked again for src.
     */
    @Override
    public JsonElement serialize(Vitamins src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the keyed fields that deserialize reads; null fields are left out.
        return new Gson().toJsonTree(src);
    }

    @Override
    public Vitamins deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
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

        // Only a JSON object works here; getAsJsonObject throws IllegalStateException otherwise.
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            keys.add(entry.getKey());
        }

        name = keys.contains("name") ? json.getAsJsonObject().get("name").getAsString() : "";
        //value should always be a String, but we should enable it to be a primitive number
        value = keys.contains("value") ? Utils.returnJsonElementValueAsString(json.getAsJsonObject().get("value")): "";
        // Since only key presence is checked, a key holding JSON null or the wrong kind of value
        // throws: for example "position": "one" throws NumberFormatException.
        position = keys.contains("position") ? json.getAsJsonObject().get("position").getAsInt() : 0;
        bold = keys.contains("bold") ? json.getAsJsonObject().get("bold").getAsBoolean() : false;
        uom = keys.contains("uom") ? json.getAsJsonObject().get("uom").getAsString() : "";
        percentIntakeValue = keys.contains("percentIntakeValue") ? json.getAsJsonObject().get("percentIntakeValue").getAsString() : "";

    	/*
            Create our model object and return it
         */
        Vitamins vitaminsObj = new Vitamins(name, value, position, bold, uom, percentIntakeValue);
        return vitaminsObj;
    }

}
