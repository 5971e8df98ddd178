package com.soldavex.android.model.requestmodels.orderlookup;

/**
 * Represents a request for information pertaining to a logged in user's order
 */
public class LoggedInOrderLookupRequest {

    private String loggedInOrderId;

    /**
     * Leaves the ID null.
     */
    public LoggedInOrderLookupRequest() {

    }

    public LoggedInOrderLookupRequest(String loggedInOrderId) {
        this.loggedInOrderId = loggedInOrderId;
    }

    public String getLoggedInOrderId() {
        return loggedInOrderId;
    }

    public void setLoggedInOrderId(String loggedInOrderId) {
        this.loggedInOrderId = loggedInOrderId;
    }
}
