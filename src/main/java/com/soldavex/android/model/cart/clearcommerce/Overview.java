package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * Transaction summary. All twelve fields are Strings, including dateTime and fraudWeight, so they
 * need parsing before any date or numeric use.
 */
public class Overview implements Serializable {

    private String authCode;

    private String avsDisplay;

    private String dateTime;

    private String ccErrCode;

    private String ccReturnMsg;

    private String fraudStatus;

    private String fraudWeight;

    private String mode;

    private String cvv2Resp;

    private String orderId;

    private String transactionId;

    private String transactionStatus;

    /**
     * parameterized constructor
     *
     * @param authCode
     * @param avsDisplay
     * @param dateTime
     * @param ccErrCode
     * @param ccReturnMsg
     * @param fraudStatus
     * @param fraudWeight
     * @param mode
     * @param cvv2Resp
     * @param orderId
     * @param transactionId
     * @param transactionStatus
     */
    public Overview(String authCode, String avsDisplay, String dateTime, String ccErrCode, String ccReturnMsg, String fraudStatus, String fraudWeight,
                    String mode, String cvv2Resp, String orderId, String transactionId, String transactionStatus) {
        super();
        // The twelve String parameters can be swapped without a compile error. Argument order at
        // the call site must follow the parameter list.
        this.authCode = authCode;
        this.avsDisplay = avsDisplay;
        this.dateTime = dateTime;
        this.ccErrCode = ccErrCode;
        this.ccReturnMsg = ccReturnMsg;
        this.fraudStatus = fraudStatus;
        this.fraudWeight = fraudWeight;
        this.mode = mode;
        this.cvv2Resp = cvv2Resp;
        this.orderId = orderId;
        this.transactionId = transactionId;
        this.transactionStatus = transactionStatus;
    }

    /**
     * default Constructor
     */
    public Overview() {
        // Leaves every field null.
        super();
    }

    /**
     * @return the authCode
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * @param authCode
     *         the authCode to set
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * @return the avsDisplay
     */
    public String getAvsDisplay() {
        return avsDisplay;
    }

    /**
     * @param avsDisplay
     *         the avsDisplay to set
     */
    public void setAvsDisplay(String avsDisplay) {
        this.avsDisplay = avsDisplay;
    }

    /**
     * @return the dateTime
     */
    public String getDateTime() {
        return dateTime;
    }

    /**
     * @param dateTime
     *         the dateTime to set
     */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * @return the ccErrCode
     */
    public String getCcErrCode() {
        return ccErrCode;
    }

    /**
     * @param ccErrCode
     *         the ccErrCode to set
     */
    public void setCcErrCode(String ccErrCode) {
        this.ccErrCode = ccErrCode;
    }

    /**
     * @return the ccReturnMsg
     */
    public String getCcReturnMsg() {
        return ccReturnMsg;
    }

    /**
     * @param ccReturnMsg
     *         the ccReturnMsg to set
     */
    public void setCcReturnMsg(String ccReturnMsg) {
        this.ccReturnMsg = ccReturnMsg;
    }

    /**
     * @return the fraudStatus
     */
    public String getFraudStatus() {
        return fraudStatus;
    }

    /**
     * @param fraudStatus
     *         the fraudStatus to set
     */
    public void setFraudStatus(String fraudStatus) {
        this.fraudStatus = fraudStatus;
    }

    /**
     * @return the fraudWeight
     */
    public String getFraudWeight() {
        return fraudWeight;
    }

    /**
     * @param fraudWeight
     *         the fraudWeight to set
     */
    public void setFraudWeight(String fraudWeight) {
        this.fraudWeight = fraudWeight;
    }

    /**
     * @return the mode
     */
    public String getMode() {
        return mode;
    }

    /**
     * @param mode
     *         the mode to set
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * @return the cvv2Resp
     */
    public String getCvv2Resp() {
        return cvv2Resp;
    }

    /**
     * @param cvv2Resp
     *         the cvv2Resp to set
     */
    public void setCvv2Resp(String cvv2Resp) {
        this.cvv2Resp = cvv2Resp;
    }

    /**
     * @return the orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * @param orderId
     *         the orderId to set
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * @return the transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * @param transactionId
     *         the transactionId to set
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @return the transactionStatus
     */
    public String getTransactionStatus() {
        return transactionStatus;
    }

    /**
     * @param transactionStatus
     *         the transactionStatus to set
     */
    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

}
