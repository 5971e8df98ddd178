package com.soldavex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MagError implements Serializable
{
    /**
     * These are compared with equals against the parsed text, so the strings must match the
     * payload exactly as sent.
     */
    public static final String TOKEN_RETRIEVAL_ERROR_CODE = "Token retrievel error";
    public static final String TOKEN_RETRIEVAL_ERROR_DESC = "The requested token could not be retrieved";
    public static final String INVALID_REQUEST_CODE = "invalid_request";
    public static final String INVALID_REQUEST_DESC = "Validation error";

    /**
     * Gson maps the JSON keys "error" and "error_description" onto these two fields.
     */
    @SerializedName("error")
    private String errorCode = "";

    @SerializedName("error_description")
    private String errorMessage = "";

    public String getErrorCode()
    {
        return errorCode;
    }

    /**
     * Null is ignored, so the previous value, initially "", is kept.
     */
    public void setErrorCode(String errorCode)
    {
        if (null != errorCode)
        {
            this.errorCode = errorCode;
        }
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        if (null != errorMessage)
        {
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Checks if there is an error from expired access token
     *
     * @return true if access token is invalid/expired
     */
    public boolean isExpiredTokenError()
    {
        // Both code and description must match exactly, case included. A matching code with any
        // other description returns false.
        return INVALID_REQUEST_CODE.equals(errorCode) && INVALID_REQUEST_DESC.equals(errorMessage);
    }

    /**
     * Checks if the requested token could not be retrieved
     *
     * @return true if the token retrieval failed
     */
    public boolean isTokenRetrievalError()
    {
        return TOKEN_RETRIEVAL_ERROR_CODE.equals(errorCode) && TOKEN_RETRIEVAL_ERROR_DESC.equals(errorMessage);
    }
}
