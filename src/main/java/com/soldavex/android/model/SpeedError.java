/*
 * Carries an error code and message, and maps a code to user-facing text through
 * getFriendlyErrorMessage.
 */
package com.soldavex.android.model;

import java.io.Serializable;

public class SpeedError implements Serializable
{
    /**
     * Codes compared against errorCode in getFriendlyErrorMessage; only ERR_038 and ERR_039
     * produce text there.
     */
    public static final String ERR_000 = "ERR_000";
    public static final String ERR_036 = "ERR_036";
    public static final String ERR_038 = "ERR_038";
    public static final String ERR_039 = "ERR_039";
    public static final String ERR_040 = "ERR_040";
    public static final String ERR_041 = "ERR_041";
    public static final String ERR_050 = "ERR_050";
    public static final String ERR_051 = "ERR_051";
    public static final String ERR_052 = "ERR_052";
    public static final String ERR_061 = "ERR_061";
    public static final String ERR_081 = "ERR_081";

    public static final String INVALID_REENTER_PASSWORD = "invalidReenterPassword";
    public static final String INVALID_DATE = "invalidDate";

    /**
     * Neither field has a default, so both stay null until set.
     */
    private String errorCode;
    private String errorMsg;

    public String getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }

    public String getFriendlyErrorMessage()
    {
        // Default result: any code not given text below returns an empty string, including listed
        // codes whose cases are empty and codes not listed at all.
        String friendlyMessage = "";

        // errorCode must be non-null before this call, because switching on a null String throws
        // NullPointerException.
        switch (errorCode)
        {
            case ERR_000:
                break;
            case ERR_038:
                friendlyMessage = "Invalid email or password.";
                break;
            case ERR_039:
                friendlyMessage = "Incorrect email or password. Please try again.";
                break;
            case ERR_040:
                break;
            case ERR_041:
                break;
            case ERR_050:
                break;
            case ERR_036:
                break;
            case ERR_051:
                break;
            case ERR_052:
                break;
            case ERR_061:
                break;
            case ERR_081:
                break;
        }

        return friendlyMessage;
    }
}
