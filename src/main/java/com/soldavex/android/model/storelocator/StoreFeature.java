package com.soldavex.android.model.storelocator;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This contains information about a store feature.
 *
 */
public class StoreFeature implements Serializable {

    /**
     * The annotation values are the JSON keys. Renaming a field is harmless, but changing a value
     * stops that key from being read.
     */
    @SerializedName(value = "ID")
    private String featureId;

    @SerializedName(value = "name")
    private String featureName;

    @SerializedName(value = "phoneNumber")
    private String featurePhoneNumber;

    @SerializedName(value = "hours")
    private String featureHours;

    /**
     * Every field starts as "", so getters return an empty string for keys missing from the data.
     */
    public StoreFeature() {
        super();
        featureId = "";
        featureName = "";
        featurePhoneNumber = "";
        featureHours = "";
    }

    /**
     * Gets the feature id.
     *
     * @return The feature id.
     */
    public String getFeatureId() {
        return featureId;
    }

    /**
     * Sets the feature id.
     *
     * @param featureId The feature id.
     */
    public void setFeatureId(String featureId) {
        // Null is ignored and the earlier value is kept. The same holds for every setter in this
        // class.
        if (featureId != null) {
            this.featureId = featureId;
        }
    }

    /**
     * Gets the feature name.
     *
     * @return The feature name.
     */
    public String getFeatureName() {
        return featureName;
    }

    /**
     * Sets the feature name.
     *
     * @param featureName The feature name.
     */
    public void setFeatureName(String featureName) {
        if (featureName != null) {
            this.featureName = featureName;
        }
    }

    /**
     * Gets the feature's phone number.
     *
     * @return The phone number.
     */
    public String getFeaturePhoneNumber() {
        return featurePhoneNumber;
    }

    /**
     * Sets the feature's phone number.
     *
     * @param featurePhoneNumber The phone number.
     */
    public void setFeaturePhoneNumber(String featurePhoneNumber) {
        if (featurePhoneNumber != null) {
            this.featurePhoneNumber = featurePhoneNumber;
        }
    }

    /**
     * Gets the feature's hours of operation.
     *
     * @return The hours of operation.
     */
    public String getFeatureHours() {
        // Hours are kept as the supplied text and are not parsed.
        return featureHours;
    }

    /**
     * Sets the feature's hours of operation.
     *
     * @param featureHours The hours of operation.
     */
    public void setFeatureHours(String featureHours) {
        if (featureHours != null) {
            this.featureHours = featureHours;
        }
    }

}
