// Cart-contents analytics event; its fields come from fromJson.
package com.renmelia.etpushsdk.event;

public class PiTrackCartContentsEvent extends PiEvent {

    public PiTrackCartContentsEvent() {
        super("track_cart", null);
    }
}
