// Page-view analytics event; its fields come from fromJson.
package com.renmelia.etpushsdk.event;

public class PiTrackPageViewEvent extends PiEvent {

    public PiTrackPageViewEvent() {
        super("track_view", null);
    }
}
