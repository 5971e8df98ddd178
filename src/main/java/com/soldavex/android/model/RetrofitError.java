package com.soldavex.android.model;

/**
 * This class will represent retrofit error  object.
 */

public class RetrofitError {

    /**
     * Token retrieval error code
     */
    public static final String TOKEN_RETRIEVAL_ERROR_CODE = "Token retrievel error";

    /**
     * Token retrieval error description
     */
    public static final String TOKEN_RETRIEVAL_ERROR_DESC =
        "The requested token could not be retrieved";

    /**
     * invalid request code
     */
    public static final String INVALID_REQUEST_CODE = "invalid_request";

    /**
     * invalid request description
     */
    public static final String INVALID_REQUEST_DESC = "Validation error";

    /**
     * The equality checks below compare this code to the constants exactly, including case and
     * spelling.
     */
    private String errorCode;

    private String errorMsg;


    /**
     * Constructor with property values.
     *
     * @param errorCode The error code
     * @param errorMsg  The error msg
     */
    public RetrofitError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Constructor with property value.
     *
     * @param errorMsg The error msg
     */
    public RetrofitError(String errorMsg) {
        // errorCode stays null here, so isExpiredTokenError and isTokenRetrievalError both return
        // false for this instance.
        this.errorMsg = errorMsg;
    }

    /**
     * Constructor that leaves both properties unset.
     *
     * @param cause        The cause
     * @param errorMessage The error message
     */
    public RetrofitError(Object cause, String errorMessage) {

    }

    /**
     * This method will get the error code.
     *
     * @return String error code
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * This method will set the error code.
     *
     * @param errorCode The error code
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * This method will get the error message.
     *
     * @return String error message
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * This method will set the error message.
     *
     * @param errorMsg The error msg
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * This will check if the error code and message represent expired token validation error.
     *
     * @return boolean true if expired token validation error else false
     */
    public boolean isExpiredTokenError() {
        // An expired token is recognised only when both code and message match exactly. A change
        // in wording from the server stops detection.
        return INVALID_REQUEST_CODE.equals(errorCode) && INVALID_REQUEST_DESC.equals(errorMsg);
    }

    /**
     * This will check if the error code and message represent token retrieval error.
     *
     * @return boolean true if token retrieval error else false
     */
    public boolean isTokenRetrievalError() {
        // Both strings must match the constants exactly, and a null code or message gives false.
        return TOKEN_RETRIEVAL_ERROR_CODE.equals(errorCode) &&
               TOKEN_RETRIEVAL_ERROR_DESC.equals(errorMsg);
    }
}
