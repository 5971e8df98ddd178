package com.soldavex.android.model.checkout.checkoutobjects;

/**
 * The billing details of a checkout tender.
 */
public class TenderBillingInfo {
}
