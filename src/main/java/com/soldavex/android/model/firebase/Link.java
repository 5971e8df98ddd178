/*
 * Describes where a home screen entry leads and when a dialog shows before going there, with
 * fields filled by Gson from the annotated JSON keys. The static helpers take the Link itself, so
 * a null Link or a null showDialog yields false rather than an exception. Each helper lower-cases
 * and trims showDialog before comparing it with the constants.
 */
package com.soldavex.android.model.firebase;

import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "firstViewKey")
    private String firstViewKey;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "showDialog")
    private String showDialog;

    /**
     * Accepted showDialog values, written in lower case because stored values are lower-cased
     * before comparison, so "Once " matches ONCE.
     */
    public static final String ALWAYS = "always";
    public static final String NEVER = "never";
    public static final String ONCE = "once";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFirstViewKey() {
        return firstViewKey;
    }

    public void setFirstViewKey(String firstViewKey) {
        this.firstViewKey = firstViewKey;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShowDialog() {
        return showDialog;
    }

    public void setShowDialog(String showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * True only for always, never or once in any letter case with any surrounding spaces; any
     * other text, such as "sometimes", gives false.
     */
    public static boolean isValidShowDialogKey(Link link) {
        if(link != null && link.getShowDialog() != null ) {
            String key = link.getShowDialog().toLowerCase().trim();
            return (key.equals(ALWAYS) || key.equals(NEVER) || key.equals(ONCE));
        }
        return false;
    }

    /**
     * These three each test one value the same way as isValidShowDialogKey, so at most one of them
     * is true for a given Link.
     */
    public static boolean isShowDialogNever(Link link) {
        return link != null && link.getShowDialog() != null && link.getShowDialog().toLowerCase().trim().equals(NEVER);
    }
    public static boolean isShowDialogAlways(Link link) {
        return link != null && link.getShowDialog() != null && link.getShowDialog().toLowerCase().trim().equals(ALWAYS);
    }
    public static boolean isShowDialogOnce(Link link) {
        return  link != null && link.getShowDialog() != null && link.getShowDialog().toLowerCase().trim().equals(ONCE);
    }

    @Override
    public String toString() {
        return "Link{" +
                "url='" + url + '\'' +
                ", firstViewKey='" + firstViewKey + '\'' +
                ", message='" + message + '\'' +
                ", showDialog='" + showDialog + '\'' +
                '}';
    }
}
