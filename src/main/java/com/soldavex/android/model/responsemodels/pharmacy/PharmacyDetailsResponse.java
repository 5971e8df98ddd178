package com.soldavex.android.model.responsemodels.pharmacy;

/**
 * The details of a pharmacy.
 */
public class PharmacyDetailsResponse {
}
