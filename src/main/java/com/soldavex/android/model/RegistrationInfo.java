package com.soldavex.android.model;

/**
 * The registration details kept by the digital coupons registration screen.
 */
public class RegistrationInfo {
}
