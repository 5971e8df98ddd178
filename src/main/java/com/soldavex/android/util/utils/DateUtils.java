package com.soldavex.android.util.utils;

import com.soldavex.android.util.digitalcoupons.CouponDateConverter;

/**
 * Date texts shown with shopping list items.
 */
public class DateUtils {

    /**
     * An expiration date as "yyyy-MM-dd" (or any ISO-8601 date) shown as MM/dd/yy, as coupon expirations are.
     */
    public static String parseCouponExpirationDate(String date) {
        return CouponDateConverter.getParseExpirationDate(date);
    }
}
