package com.soldavex.android.services.flipp.model;

/**
 * Body of the clipped-coupons request: the session numbers to look up.
 */
public class ClippedCouponPayload {
}
