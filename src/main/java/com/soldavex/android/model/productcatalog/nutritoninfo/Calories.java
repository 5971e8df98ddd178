/*
 * Models one calorie row of a nutrition response, and Gson maps the JSON keys name, value, uom,
 * percentIntakeValue, bold and position onto its fields. String fields start empty and bold starts
 * false. The setters skip null, but the six-argument constructor does not. Implementing
 * Serializable lets an instance be passed wherever Java serialization is needed.
 */
package com.soldavex.android.model.productcatalog.nutritoninfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Calories object model from service response
 */
public class Calories implements Serializable{

    @SerializedName("name")
    private String name = "";

    @SerializedName("value")
    private String value = "";

    /**
     * Filled from the JSON key uom, so renaming this field does not change the key Gson reads.
     */
    @SerializedName("uom")
    private String unitOfMeasure = "";

    /**
     * Read from percentIntakeValue and kept as a string. No percentage arithmetic is done here.
     */
    @SerializedName("percentIntakeValue")
    private String intakeValue = "";

    @SerializedName("bold")
    private Boolean bold = false;

    /**
     * A primitive int, so it reads 0 when the JSON has no position key.
     */
    @SerializedName("position")
    private int position;

    public Calories() {}

    /**
     * Assigns every argument as given, with no null checks. new Calories(null, "90", 1, null, "",
     * "") stores null in name and bold, which the setters would have refused.
     */
    public Calories(String name, String value, int position, Boolean bold, String unitOfMeasure, String intakeValue) {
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
     * Same guard as setName: a null argument is ignored and the current value is kept.
     */
    public void setValue(String value) { if(value != null) { this.value = value; } }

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
     * Accepts any int with no range check, since a primitive cannot be null.
     */
    public void setPosition(int position) { this.position = position; }

    public Boolean getBold() { return bold; }

    /**
     * A null Boolean is ignored, so once bold is non-null, these setters cannot make it null
     * again.
     */
    public void setBold(Boolean bold) {
        if(bold != null) {
            this.bold = bold;
        }
    }
}
