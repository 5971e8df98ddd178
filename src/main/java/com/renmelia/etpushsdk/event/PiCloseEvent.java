// App-close analytics event.
package com.renmelia.etpushsdk.event;

import java.util.Date;

public class PiCloseEvent extends PiEvent {

    public PiCloseEvent(Date closeTime) {
        super("track_event", closeTime);
        // event_name separates it from other track_event events, such as app_open.
        putField("event_name", "app_close");
    }
}
