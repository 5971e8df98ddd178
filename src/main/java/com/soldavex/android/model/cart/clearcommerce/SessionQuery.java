/*
 * Pairs a service type with a policy string.
 */
package com.soldavex.android.model.cart.clearcommerce;

public class SessionQuery {

    private String serviceType;
    private String policy;

    /**
     * Leaves both fields null so they can be filled through the setters afterward.
     */
    public SessionQuery() {
    }

    /**
     * Stores both values as given, with no null or format checks.
     */
    public SessionQuery(String serviceType, String policy) {
        this.serviceType = serviceType;
        this.policy = policy;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
