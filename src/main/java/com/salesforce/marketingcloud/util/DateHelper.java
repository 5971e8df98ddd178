// Date helper: formatDate(Date) writes an ISO-8601 UTC time; DateHelper.Reader.readDate(json, key) reads one (with or without
// milliseconds).
package com.salesforce.marketingcloud.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateHelper {

    /**
     * 'Z' is quoted, so it is a literal; the UTC zone set in format() is what makes these times
     * UTC.
     */
    private static final String WITH_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String WITHOUT_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private DateHelper() {
    }

    public static String formatDate(Date date) {
        return format(WITH_MILLIS).format(date);
    }

    /**
     * A new instance is built on each call because SimpleDateFormat holds mutable state and is not
     * thread-safe. Locale.US keeps the digits ASCII on any device.
     */
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static final class Reader {

        /**
         * getString throws JSONException if the key is missing. Text without a fraction fails the
         * first pattern and is retried without milliseconds. Text that fails both patterns becomes
         * a JSONException naming the key and the value.
         */
        public static Date readDate(JSONObject json, String key) throws JSONException {
            String value = json.getString(key);
            try {
                return format(WITH_MILLIS).parse(value);
            } catch (ParseException e) {
                try {
                    return format(WITHOUT_MILLIS).parse(value);
                } catch (ParseException e2) {
                    throw new JSONException("Invalid date for " + key + ": " + value);
                }
            }
        }
    }
}
