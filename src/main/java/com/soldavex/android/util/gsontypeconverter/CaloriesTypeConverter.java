/*
 * Turns one JSON object into a Calories value by reading six optional keys. Missing strings
 * default to "", a missing position to 0 and a missing bold to false. deserialize first collects
 * the object's keys into a list and checks that list before each read, so an absent key never
 * reaches a getter.
 */
package com.soldavex.android.util.gsontypeconverter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.soldavex.android.model.productcatalog.nutritoninfo.Calories;
import com.soldavex.android.util.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class CaloriesTypeConverter implements JsonDeserializer<Calories>, JsonSerializer<Calories> {

    @Override
    public Calories deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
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

        // The element must be a JSON object: getAsJsonObject throws IllegalStateException for an
        // array, a primitive or JSON null.
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
            keys.add(entry.getKey());
        }

        name = keys.contains("name") ? json.getAsJsonObject().get("name").getAsString() : "";
        //Calories val may be a primitive number (e.g. "470" or "2,200")

        value = keys.contains("value") ? Utils.returnJsonElementValueAsString(json.getAsJsonObject().get("value")): "";
        // A present key must hold the type being read, since only presence is checked: "position":
        // "x" makes getAsInt throw NumberFormatException, and a key set to null makes the getter
        // throw.
        position = keys.contains("position") ? json.getAsJsonObject().get("position").getAsInt() : 0;
        bold = keys.contains("bold") ? json.getAsJsonObject().get("bold").getAsBoolean() : false;
        uom = keys.contains("uom") ? json.getAsJsonObject().get("uom").getAsString() : "";
        percentIntakeValue = keys.contains("percentIntakeValue") ? json.getAsJsonObject().get("percentIntakeValue").getAsString() : "";

    	/*
            Create our model object and return it
         */
        Calories caloriesObj = new Calories(name, value, position, bold, uom, percentIntakeValue);
        return caloriesObj;
    }

    /**
     * A plain new Gson() has no adapter for this class registered, so it writes src by reflection
     * and never calls back into this method.
     */
    @Override
    public JsonElement serialize(Calories src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes the keyed fields that deserialize reads; null fields are left out.
        return new Gson().toJsonTree(src);
    }

}
