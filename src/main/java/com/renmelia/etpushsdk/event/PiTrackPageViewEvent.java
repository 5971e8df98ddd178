// Stand-in for the push SDK's page-view analytics event (not served by any registry); its fields come from fromJson.
package com.renmelia.etpushsdk.event;

public class PiTrackPageViewEvent extends PiEvent {

    public PiTrackPageViewEvent() {
        super("track_view", null);
    }
}
