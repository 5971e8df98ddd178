// App-open analytics event.
package com.renmelia.etpushsdk.event;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PiOpenEvent extends PiEvent {

    public PiOpenEvent(Date openTime, boolean openFromPush, List<String> messageIds) {
        super("track_event", openTime);
        putField("event_name", "app_open");
        // details becomes a one-key JSON object, for example {"open_from_push":true}.
        putField("details", new JSONObject(Collections.singletonMap("open_from_push", openFromPush)));
        // message_ids is left out entirely when the list is null or empty, rather than written as
        // an empty array.
        if (messageIds != null && !messageIds.isEmpty()) {
            putField("message_ids", new JSONArray(messageIds));
        }
    }
}
