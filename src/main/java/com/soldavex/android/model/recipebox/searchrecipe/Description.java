/*
 * Holds a recipe's preparation time, total time and number of servings as strings, mapped by Gson
 * from the JSON keys preparationTime, totalTime and noOfServings and stored with Java
 * serialization. Each field starts as an empty string, and the setters skip null, so a field can
 * become null only through the three-argument constructor.
 */
package com.soldavex.android.model.recipebox.searchrecipe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * model object for Description
 */

public class Description implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName(value = "preparationTime")
    private String descriptionPreparationTime = "";

    @SerializedName(value = "totalTime")
    private String descriptionTotalTime = "";

    @SerializedName(value = "noOfServings")
    private String descriptionNoOfServings = "";

    /**
     * Leaves all three fields as empty strings, so the getters return "" rather than null until a
     * value is set.
     */
    public Description() {}

    /**
     * Unlike the setters, this assigns the arguments as given, so a null here does reach the field
     * and its getter.
     */
    public Description(String descriptionPreparationTime, String descriptionTotalTime, String descriptionNoOfServings) {
        this.descriptionPreparationTime = descriptionPreparationTime;
        this.descriptionTotalTime = descriptionTotalTime;
        this.descriptionNoOfServings = descriptionNoOfServings;
    }

    public String getDescriptionPreparationTime() {
        return descriptionPreparationTime;
    }

    /**
     * A null argument is ignored and the earlier value, "" by default, stays.
     */
    public void setDescriptionPreparationTime(String descriptionPreparationTime) {
        if (descriptionPreparationTime != null) {
            this.descriptionPreparationTime = descriptionPreparationTime;
        }
    }
    public String getDescriptionTotalTime() {
        return descriptionTotalTime;
    }

    public void setDescriptionTotalTime(String descriptionTotalTime) {
        if (descriptionTotalTime != null) {
            this.descriptionTotalTime = descriptionTotalTime;
        }
    }

    public String getDescriptionNoOfServings() {
        return descriptionNoOfServings;
    }

    public void setDescriptionNoOfServings(String descriptionNoOfServings) {
        if (descriptionNoOfServings != null) {
            this.descriptionNoOfServings = descriptionNoOfServings;
        }
    }

    @Override
    public String toString() {
        return "Description{" +
                "descriptionPreparationTime='" + descriptionPreparationTime + '\'' +
                ", descriptionTotalTime='" + descriptionTotalTime + '\'' +
                ", descriptionNoOfServings='" + descriptionNoOfServings + '\'' +
                '}';
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
