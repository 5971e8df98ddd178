package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * Card processing reply. Every field is held as text, including the codes, status and time.
 * Callers compare strings and must parse a value before any numeric or date use.
 */
public class CardProcResp implements Serializable {

    private String avsDisplay;

    private String avsRespCode;

    private String cardLevelResults;

    private String ccErrCode;

    private String ccReturnMsg;

    private String cpsAciCode;

    private String cpsMsiCode;

    private String cpsValCode;

    private String cvv2Resp;

    private String hostRefNum;

    private String icpCpsTxnId;

    private String procAvsRespCode;

    private String procReturnCode;

    private String procReturnMsg;

    /**
     * status is a String here, not the int used by the reply wrappers, so the two cannot be
     * compared directly.
     */
    private String status;

    private String time;

    /**
     * parameterized constructor
     *
     * @param avsDisplay
     * @param avsRespCode
     * @param cardLevelResults
     * @param ccErrCode
     * @param ccReturnMsg
     * @param cpsAciCode
     * @param cpsMsiCode
     * @param cpsValCode
     * @param cvv2Resp
     * @param hostRefNum
     * @param icpCpsTxnId
     * @param procAvsRespCode
     * @param procReturnCode
     * @param procReturnMsg
     * @param status
     * @param time
     */
    public CardProcResp(String avsDisplay, String avsRespCode, String cardLevelResults, String ccErrCode, String ccReturnMsg,
                        String cpsAciCode, String cpsMsiCode, String cpsValCode, String cvv2Resp, String hostRefNum,
                        String icpCpsTxnId, String procAvsRespCode, String procReturnCode, String procReturnMsg,
                        String status, String time) {
        super();
        // All sixteen parameters are Strings, so swapping two arguments still compiles. The call
        // site must follow the parameter list order exactly, or values land in the wrong fields
        // without any error.
        this.avsDisplay = avsDisplay;
        this.avsRespCode = avsRespCode;
        this.cardLevelResults = cardLevelResults;
        this.ccErrCode = ccErrCode;
        this.ccReturnMsg = ccReturnMsg;
        this.cpsAciCode = cpsAciCode;
        this.cpsMsiCode = cpsMsiCode;
        this.cpsValCode = cpsValCode;
        this.cvv2Resp = cvv2Resp;
        this.hostRefNum = hostRefNum;
        this.icpCpsTxnId = icpCpsTxnId;
        this.procAvsRespCode = procAvsRespCode;
        this.procReturnCode = procReturnCode;
        this.procReturnMsg = procReturnMsg;
        this.status = status;
        this.time = time;
    }

    /**
     * default constructor
     */
    public CardProcResp() {
        // Leaves every field null. Values arrive only through the setters.
        super();
    }

    /**
     * @return the avsDisplay
     */
    public String getAvsDisplay() {
        return avsDisplay;
    }

    /**
     * @param avsDisplay the avsDisplay to set
     */
    public void setAvsDisplay(String avsDisplay) {
        this.avsDisplay = avsDisplay;
    }

    /**
     * @return the avsRespCode
     */
    public String getAvsRespCode() {
        return avsRespCode;
    }

    /**
     * @param avsRespCode the avsRespCode to set
     */
    public void setAvsRespCode(String avsRespCode) {
        this.avsRespCode = avsRespCode;
    }

    /**
     * @return the cardLevelResults
     */
    public String getCardLevelResults() {
        return cardLevelResults;
    }

    /**
     * @param cardLevelResults the cardLevelResults to set
     */
    public void setCardLevelResults(String cardLevelResults) {
        this.cardLevelResults = cardLevelResults;
    }

    /**
     * @return the ccErrCode
     */
    public String getCcErrCode() {
        return ccErrCode;
    }

    /**
     * @param ccErrCode the ccErrCode to set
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
     * @param ccReturnMsg the ccReturnMsg to set
     */
    public void setCcReturnMsg(String ccReturnMsg) {
        this.ccReturnMsg = ccReturnMsg;
    }

    /**
     * @return the cpsAciCode
     */
    public String getCpsAciCode() {
        return cpsAciCode;
    }

    /**
     * @param cpsAciCode the cpsAciCode to set
     */
    public void setCpsAciCode(String cpsAciCode) {
        this.cpsAciCode = cpsAciCode;
    }

    /**
     * @return the cpsMsiCode
     */
    public String getCpsMsiCode() {
        return cpsMsiCode;
    }

    /**
     * @param cpsMsiCode the cpsMsiCode to set
     */
    public void setCpsMsiCode(String cpsMsiCode) {
        this.cpsMsiCode = cpsMsiCode;
    }

    /**
     * @return the cpsValCode
     */
    public String getCpsValCode() {
        return cpsValCode;
    }

    /**
     * @param cpsValCode the cpsValCode to set
     */
    public void setCpsValCode(String cpsValCode) {
        this.cpsValCode = cpsValCode;
    }

    /**
     * @return the cvv2Resp
     */
    public String getCvv2Resp() {
        return cvv2Resp;
    }

    /**
     * @param cvv2Resp the cvv2Resp to set
     */
    public void setCvv2Resp(String cvv2Resp) {
        this.cvv2Resp = cvv2Resp;
    }

    /**
     * @return the hostRefNum
     */
    public String getHostRefNum() {
        return hostRefNum;
    }

    /**
     * @param hostRefNum the hostRefNum to set
     */
    public void setHostRefNum(String hostRefNum) {
        this.hostRefNum = hostRefNum;
    }

    /**
     * @return the icpCpsTxnId
     */
    public String getIcpCpsTxnId() {
        return icpCpsTxnId;
    }

    /**
     * @param icpCpsTxnId the icpCpsTxnId to set
     */
    public void setIcpCpsTxnId(String icpCpsTxnId) {
        this.icpCpsTxnId = icpCpsTxnId;
    }

    /**
     * @return the procAvsRespCode
     */
    public String getProcAvsRespCode() {
        return procAvsRespCode;
    }

    /**
     * @param procAvsRespCode the procAvsRespCode to set
     */
    public void setProcAvsRespCode(String procAvsRespCode) {
        this.procAvsRespCode = procAvsRespCode;
    }

    /**
     * @return the procReturnCode
     */
    public String getProcReturnCode() {
        return procReturnCode;
    }

    /**
     * @param procReturnCode the procReturnCode to set
     */
    public void setProcReturnCode(String procReturnCode) {
        this.procReturnCode = procReturnCode;
    }

    /**
     * @return the procReturnMsg
     */
    public String getProcReturnMsg() {
        return procReturnMsg;
    }

    /**
     * @param procReturnMsg the procReturnMsg to set
     */
    public void setProcReturnMsg(String procReturnMsg) {
        this.procReturnMsg = procReturnMsg;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the time
     */
    public String getTime() {
        return time;
    }

    /**
     * @param time the time to set
     */
    public void setTime(String time) {
        this.time = time;
    }

}
