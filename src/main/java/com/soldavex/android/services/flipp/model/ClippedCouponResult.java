package com.soldavex.android.services.flipp.model;

/**
 * Answer of the clipped-coupons request.
 */
public class ClippedCouponResult {
}
