// Conversion analytics event; its fields come from fromJson.
package com.renmelia.etpushsdk.event;

public class PiTrackConversionEvent extends PiEvent {

    public PiTrackConversionEvent() {
        super("track_conversion", null);
    }
}
