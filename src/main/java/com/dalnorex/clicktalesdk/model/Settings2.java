/*
 * Holds configuration values that Gson builds from name–value tags; most getters return the stored
 * field, and two of them substitute defaults.
 */
package com.dalnorex.clicktalesdk.model;

public class Settings2 {
    private boolean enabled;

    private int maxSize;
    private long lastUpdate;
    private boolean recording;
    private int quality;
    private int frameRate;
    private long sessionTimeout;
    private long uploadDelay;
    private boolean debug;
    private float scale;
    private boolean wifiOnly;

    // Each tag sets the field it names; settings with no tag keep their default value.
    public static Settings2 create(Records.Tag[] tags) {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        for (Records.Tag tag : tags) json.addProperty(tag.name, tag.value);
        return new com.google.gson.Gson().fromJson(json, Settings2.class);
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final int getMaxSize() {
        return maxSize;
    }

    public final long getLastUpdate() {
        return lastUpdate;
    }

    public final boolean getRecording() {
        return recording;
    }

    public final int getQuality() {
        return quality;
    }

    public final int getFrameRate() {
        return frameRate;
    }

    public final long getSessionTimeout() {
        // Zero means unset and yields 1800000; any other value is multiplied by 1000, so 30 gives
        // 30000.
        return this.sessionTimeout == 0L ? 1800000L : this.sessionTimeout * 1000L;
    }

    public final long getUploadDelay() {
        // Zero yields 15000; other values are returned unchanged, with no multiplication.
        return this.uploadDelay == 0L ? 15000L : this.uploadDelay;
    }

    public final boolean getDebug() {
        return debug;
    }

    public final float getScale() {
        return scale;
    }

    public final boolean getWifiOnly() {
        return wifiOnly;
    }
}
