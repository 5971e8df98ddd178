package com.soldavex.android.model.storelocator;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This contains information about a store area.
 *
 */
public class StoreArea implements Serializable {

    @SerializedName(value = "ID")
    private String areaId;

    @SerializedName(value = "name")
    private String areaName;

    @SerializedName(value = "feature")
    private List<StoreFeature> featureList;

    /**
     * Starts every field empty rather than null, so an area whose data omits a key still returns
     * "" or an empty list.
     */
    public StoreArea() {
        super();
        areaId = "";
        areaName = "";
        featureList = new ArrayList<StoreFeature>();
    }

    /**
     * Gets the area id.
     *
     * @return The id.
     */
    public String getAreaId() {
        return areaId;
    }

    /**
     * Sets the area id.
     *
     * @param areaId The id.
     */
    public void setAreaId(String areaId) {
        // A null argument is ignored and the current value is kept, so this setter never makes the
        // field null.
        if (areaId != null) {
            this.areaId = areaId;
        }
    }

    /**
     * Gets the area name.
     *
     * @return The name.
     */
    public String getAreaName() {
        return areaName;
    }

    /**
     * Sets the area name.
     *
     * @param areaName The name.
     */
    public void setAreaName(String areaName) {
        if (areaName != null) {
            this.areaName = areaName;
        }
    }

    /**
     * Gets the store feature list.
     *
     * @return The list of store feature.
     */
    public List<StoreFeature> getFeatureList() {
        // Returns the held list itself, so changes made by the caller change this area.
        return featureList;
    }

    /**
     * Sets the store feature list.
     *
     * @param featureList The list of store features.
     */
    public void setFeatureList(List<StoreFeature> featureList) {
        if (featureList != null) {
            this.featureList = featureList;
        }
    }

}
