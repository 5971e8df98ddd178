/*
 * Holds one badge record read from the service. Gson fills the three string fields from the JSON
 * keys BadgeType, ContentType and Id, and the getters return them. Each field starts as an empty
 * string, and each setter ignores null, so passing null leaves the earlier value in place.
 */
package com.soldavex.android.model.productcatalog;

import com.google.gson.annotations.SerializedName;

/**
 * Class object to represent the Badge object from the service
 */
public class Badge {

    //================================================================================
    // Properties
    //================================================================================
    @SerializedName("BadgeType")
    private String badgeType = "";

    @SerializedName("ContentType")
    private String contentType = "";

    @SerializedName("Id")
    private String id = "";

    //================================================================================
    // Setters and getters
    //================================================================================
    public String getBadgeType() { return badgeType; }

    /**
     * Gson sets fields directly by reflection and does not call these setters, so this null guard
     * applies only to values assigned from code.
     */
    public void setBadgeType(String badgeType) {
        if(badgeType != null) {
            this.badgeType = badgeType;
        }
    }

    public String getContentType() { return contentType; }

    public void setContentType(String contentType) {
        if(contentType != null) {
            this.contentType = contentType;
        }
    }

    public String getId() { return id; }

    public void setId(String id) {
        if(id != null) {
            this.id = id;
        }
    }
}
