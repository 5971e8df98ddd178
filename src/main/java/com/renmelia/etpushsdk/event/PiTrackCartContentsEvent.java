// Stand-in for the push SDK's cart-contents analytics event (not served by any registry); its fields come from fromJson.
package com.renmelia.etpushsdk.event;

public class PiTrackCartContentsEvent extends PiEvent {

    public PiTrackCartContentsEvent() {
        super("track_cart", null);
    }
}
