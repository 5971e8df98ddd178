package com.soldavex.android.model.firebase;


/**
 * The analytics action and event of a home screen item.
 */
public class Analytics {

    private String action;

    private String event;

    public String getAction() {
        return action;
    }

    public String getEvent() {
        return event;
    }
}
