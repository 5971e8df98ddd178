/*
 * Holds one vitamin row of a nutrition response, with Gson mapping the JSON keys name, value,
 * position, bold, uom and percentIntakeValue onto its fields. Unlike Calories and OtherMinerals,
 * the fields have no initializers and the setters have no null guards. As a result, any getter
 * except getPosition can return null. It implements Serializable for Java serialization.
 */
package com.soldavex.android.model.productcatalog.nutritoninfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Vitamins object
 */
public class Vitamins implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("position")
    private int position;

    /**
     * A boxed Boolean with no default, so it stays null when the JSON lacks bold or when
     * setBold(null) is called.
     */
    @SerializedName("bold")
    private Boolean bold;

    @SerializedName("uom")
    private String unitOfMeasure;

    @SerializedName("percentIntakeValue")
    private String intakeValue;

    /**
     * Leaves every string and bold null and position 0 until the setters or Gson fill them.
     */
    public Vitamins() {}

    /**
     * Stores each argument as given, including nulls.
     */
    public Vitamins(String name, String value, int position, Boolean bold, String unitOfMeasure, String intakeValue) {
        this.name = name;
        this.value = value;
        this.position = position;
        this.bold = bold;
        this.unitOfMeasure = unitOfMeasure;
        this.intakeValue = intakeValue;
    }

    public String getName() { return this.name; }

    /**
     * Each setter here assigns its argument directly, so passing null clears the field.
     */
    public void setName(String name) { this.name = name; }

    public String getValue() { return this.value; }

    public void setValue(String value) { this.value = value; }

    public int getPosition() { return this.position; }

    public void setPosition(int position) { this.position = position; }

    /**
     * May return null. Unboxing the result into a primitive boolean throws NullPointerException in
     * that case.
     */
    public Boolean getBold() { return this.bold; }

    public void setBold(Boolean bold) { this.bold = bold; }

    public String getUnitOfMeasure() { return unitOfMeasure; }

    public void setUnitOfMeasure(String unitOfMeasure) { this.unitOfMeasure = unitOfMeasure; }

    /**
     * Returns the raw percentIntakeValue string, or null if it was never set.
     */
    public String getIntakeValue() { return intakeValue; }

    public void setIntakeValue(String intakeValue) { this.intakeValue = intakeValue; }
}
