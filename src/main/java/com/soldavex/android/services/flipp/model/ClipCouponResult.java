package com.soldavex.android.services.flipp.model;

/**
 * Answer of the clip-coupon request.
 */
public class ClipCouponResult {
}
