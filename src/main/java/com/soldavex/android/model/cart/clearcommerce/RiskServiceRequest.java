/*
 * Carries a single ThreatMetrix part for a risk request; it stays null until set.
 */
package com.soldavex.android.model.cart.clearcommerce;

public class RiskServiceRequest {
    private ThreatMetrix threatMetrix;

    public ThreatMetrix getThreatMetrix() {
        return threatMetrix;
    }

    public void setThreatMetrix(ThreatMetrix threatMetrix) {
        this.threatMetrix = threatMetrix;
    }
}
