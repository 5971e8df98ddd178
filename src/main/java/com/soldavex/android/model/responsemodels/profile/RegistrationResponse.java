package com.soldavex.android.model.responsemodels.profile;

/**
 * The response of the registration call.
 */
public class RegistrationResponse {
}
