// Stand-in for the push SDK's conversion analytics event (not served by any registry); its fields come from fromJson.
package com.renmelia.etpushsdk.event;

public class PiTrackConversionEvent extends PiEvent {

    public PiTrackConversionEvent() {
        super("track_conversion", null);
    }
}
