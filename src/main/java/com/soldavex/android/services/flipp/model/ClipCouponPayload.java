package com.soldavex.android.services.flipp.model;

/**
 * Body of the clip-coupon request.
 */
public class ClipCouponPayload {
}
