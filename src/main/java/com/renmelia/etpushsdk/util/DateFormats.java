// Shared date format: ISO-8601 timestamps with milliseconds, as in analytics payloads; the users
// set its time zone.
package com.renmelia.etpushsdk.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {

    public static final SimpleDateFormat ISO_8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    private DateFormats() {
    }
}
