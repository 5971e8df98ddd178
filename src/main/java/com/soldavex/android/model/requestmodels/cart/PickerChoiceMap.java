/*
 * Pairs a type name with a string-to-string map of picker choices. Gson writes them under the JSON
 * keys atg-rest-class-type and atg-rest-values instead of the field names.
 */
package com.soldavex.android.model.requestmodels.cart;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Represents the choices a user makes in pickers
 */

public class PickerChoiceMap {

    @SerializedName("atg-rest-class-type")
    String classType;

    @SerializedName("atg-rest-values")
    HashMap<String, String> values;

    /**
     * Stores the map reference itself, not a copy, so edits to that map after construction change
     * this object.
     */
    public PickerChoiceMap(String classType, HashMap<String, String> values) {
        this.classType = classType;
        this.values = values;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public HashMap<String, String> getValues() {
        return values;
    }

    public void setValues(HashMap<String, String> values) {
        this.values = values;
    }
}
