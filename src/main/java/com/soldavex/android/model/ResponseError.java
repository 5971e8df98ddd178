package com.soldavex.android.model;

import java.io.Serializable;

/**
 * An error that a cart or gift card service returns on an item.
 */
public class ResponseError implements Serializable {

    private String errorCode;

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
