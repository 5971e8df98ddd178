/*
 * Represents one row of other minerals and nutrients from a nutrition response. Gson binds the
 * JSON keys name, value, uom, percentIntakeValue, bold and position to its fields. Strings default
 * to empty and bold to false. Each setter except setPosition ignores null, while the full
 * constructor stores its arguments unchecked. It is Serializable so instances can travel through
 * Java serialization.
 */
package com.soldavex.android.model.productcatalog.nutritoninfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Other Minerals and Nutrients Object
 */
public class OtherMinerals implements Serializable {

    @SerializedName("name")
    private String name = "";

    @SerializedName("value")
    private String value = "";

    /**
     * Bound to the JSON key uom rather than the field name.
     */
    @SerializedName("uom")
    private String unitOfMeasure = "";

    /**
     * Taken from percentIntakeValue and held as text. No conversion to a number happens in this
     * class.
     */
    @SerializedName("percentIntakeValue")
    private String intakeValue = "";

    @SerializedName("bold")
    private Boolean bold = false;

    /**
     * Defaults to 0 if the response omits position, because it is a primitive int.
     */
    @SerializedName("position")
    private int position;

    /**
     * Keeps the initializer defaults: empty strings, false for bold and 0 for position.
     */
    public OtherMinerals() {}

    /**
     * Copies each argument straight into its field. Null strings or a null bold passed here are
     * stored, which bypasses the setters' null guards.
     */
    public OtherMinerals(String name, String value, int position, Boolean bold, String unitOfMeasure, String intakeValue) {
        this.name = name;
        this.value = value;
        this.position = position;
        this.bold = bold;
        this.unitOfMeasure = unitOfMeasure;
        this.intakeValue = intakeValue;
    }

    public String getName() { return name; }

    public void setName(String name) {
        if(name != null) {
            this.name = name;
        }
    }

    public String getValue() { return value; }

    /**
     * A null value is dropped, and the existing string stays in place.
     */
    public void setValue(String value) {
        if(value != null) {
            this.value = value;
        }
    }

    public String getUnitOfMeasure() { return unitOfMeasure; }

    public void setUnitOfMeasure(String unitOfMeasure) {
        if(unitOfMeasure != null) {
            this.unitOfMeasure = unitOfMeasure;
        }
    }

    public String getIntakeValue() { return intakeValue; }

    public void setIntakeValue(String intakeValue) {
        if(intakeValue != null) {
            this.intakeValue = intakeValue;
        }
    }

    public int getPosition() { return position; }

    /**
     * Takes any int value, with no null case and no range check.
     */
    public void setPosition(int position) { this.position = position; }

    public Boolean getBold() { return bold; }

    /**
     * Skips null, so bold keeps its last non-null value.
     */
    public void setBold(Boolean bold) {
        if(bold != null) {
            this.bold = bold;
        }
    }
}
