package com.soldavex.android.util.digitalcoupons;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

/**
 * A class for converting coupon dates returned by the ATG web service.
 */
public class CouponDateConverter {
    public static final String LOG_TAG = CouponDateConverter.class.getSimpleName();

    /**
     * Prettify the expiration date ATG sent over
     *
     * @param rawDate the date ATG sent over for mobile coupons
     * @return a String representing the expiration date in MM/dd/yy form
     */
    public static String getParseExpirationDate(String rawDate) {
        // DateTime.parse expects ISO-8601 text and throws IllegalArgumentException on anything
        // else. It keeps the offset found in the string, so the printed day is the day in that
        // offset, not the device's zone.
        DateTime date = DateTime.parse(rawDate);
        // Month and day are zero-padded to two digits, and the year keeps only its last two
        // digits, giving MM/dd/yy.
        DateTimeFormatter fmt = new DateTimeFormatterBuilder()
                .appendMonthOfYear(2)
                .appendLiteral("/")
                .appendDayOfMonth(2)
                .appendLiteral("/")
                .appendTwoDigitYear(2)
                .toFormatter();
        return date.toString(fmt);
    }

    /**
     * Prettify the expiration date ATG sent over. This is for ET coupons.
     *
     * @param rawDate the raw date ATG sent, for ET coupons
     * @return a String representing the expiration date in yyyy/MM/dd form
     */
    public static String getParseExpirationETDate(String rawDate) {
        DateTime date = DateTime.parse(rawDate);
        // appendYear(4, 4) pads years below 1000 to four digits, so the output is always
        // yyyy/MM/dd.
        DateTimeFormatter fmt = new DateTimeFormatterBuilder()
                .appendYear(4, 4)
                .appendLiteral("/")
                .appendMonthOfYear(2)
                .appendLiteral("/")
                .appendDayOfMonth(2)
                .toFormatter();
        return date.toString(fmt);
    }
}
