package com.soldavex.android.model.addresses;

/**
 * The state codes the address service returns.
 */
public class GetStateCodesResponse {
}
