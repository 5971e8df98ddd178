/*
 * Holds one home screen entry parsed by Gson, which fills each field from the JSON key named in
 * its @SerializedName annotation and leaves it null when that key is absent. Plain getters and
 * setters expose the fields, and the static isInternal checks a type string against INTERNAL
 * without regard to case or surrounding spaces.
 */
package com.soldavex.android.model.firebase;

import com.google.gson.annotations.SerializedName;

public class HomeScreenSequence {

    @SerializedName(value = "analytics")
    private Analytics analytics;
    @SerializedName(value = "buttonIcon")
    private String buttonIcon;
    /**
     * Boxed, so a missing enabled key stays null; unboxing it into a boolean without a null check
     * throws NullPointerException.
     */
    @SerializedName(value = "enabled")
    private Boolean enabled;
    @SerializedName(value = "link")
    private Link link;
    @SerializedName(value = "menuIcon")
    private String menuIcon;
    /**
     * Boxed like enabled, so an absent position is null rather than 0 and must be checked before
     * use as an int.
     */
    @SerializedName(value = "position")
    private Integer position;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "type")
    private String type;

    /**
     * Possible type values; isInternal compares only against INTERNAL.
     */
    public static final String APP = "app";
    public static final String INTERNAL = "internal";
    public static final String EXTERNAL = "external";


    public Analytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public String getButtonIcon() {
        return buttonIcon;
    }

    public void setButtonIcon(String buttonIcon) {
        this.buttonIcon = buttonIcon;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Link getLink() {
        return link;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    /**
     * Lower-cases and trims before comparing, so "Internal " and " INTERNAL" both give true, while
     * a null type gives false instead of throwing. It is static and takes the string, so callers
     * pass getType() themselves.
     */
    public static boolean isInternal(String type) {
        return type != null && type.toLowerCase().trim().equals(INTERNAL);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "HomeScreenSequence{" +
                "analytics=" + analytics +
                ", buttonIcon='" + buttonIcon + '\'' +
                ", enabled=" + enabled +
                ", link=" + link +
                ", menuIcon='" + menuIcon + '\'' +
                ", position=" + position +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
