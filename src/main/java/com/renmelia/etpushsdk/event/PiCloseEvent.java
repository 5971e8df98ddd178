// Stand-in for the push SDK's app-close analytics event (not served by any registry).
package com.renmelia.etpushsdk.event;

import java.util.Date;

public class PiCloseEvent extends PiEvent {

    public PiCloseEvent(Date closeTime) {
        super("track_event", closeTime);
        putField("event_name", "app_close");
    }
}
