package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * All eleven fields are Strings, including fileLine, fileTime and sev. Any numeric or time use
 * needs parsing.
 */
public class Message implements Serializable {

    private String advisedAction;

    private String audience;

    private String component;

    private String contextId;

    private String dataState;

    private String fileLine;

    private String fileName;

    private String fileTime;

    private String resourceId;

    /**
     * Both sev and MessageList.maxSev are text. Any ordering of severities has to be defined by
     * the caller.
     */
    private String sev;

    private String text;

    /**
     * parameterized constructor
     *
     * @param advisedAction
     * @param audience
     * @param component
     * @param contextId
     * @param dataState
     * @param fileLine
     * @param fileName
     * @param fileTime
     * @param resourceId
     * @param sev
     * @param text
     */
    public Message(String advisedAction, String audience, String component, String contextId, String dataState, String fileLine, String fileName,
                   String fileTime, String resourceId, String sev, String text) {
        super();
        // The eleven parameters share one type, so the argument order must match the parameter
        // list. A swap still compiles.
        this.advisedAction = advisedAction;
        this.audience = audience;
        this.component = component;
        this.contextId = contextId;
        this.dataState = dataState;
        this.fileLine = fileLine;
        this.fileName = fileName;
        this.fileTime = fileTime;
        this.resourceId = resourceId;
        this.sev = sev;
        this.text = text;
    }

    /**
     * default constructor
     */
    public Message() {
        // Leaves every field null.
        super();
    }

    /**
     * @return the advisedAction
     */
    public String getAdvisedAction() {
        return advisedAction;
    }

    /**
     * @param advisedAction
     *         the advisedAction to set
     */
    public void setAdvisedAction(String advisedAction) {
        this.advisedAction = advisedAction;
    }

    /**
     * @return the audience
     */
    public String getAudience() {
        return audience;
    }

    /**
     * @param audience
     *         the audience to set
     */
    public void setAudience(String audience) {
        this.audience = audience;
    }

    /**
     * @return the component
     */
    public String getComponent() {
        return component;
    }

    /**
     * @param component
     *         the component to set
     */
    public void setComponent(String component) {
        this.component = component;
    }

    /**
     * @return the contextId
     */
    public String getContextId() {
        return contextId;
    }

    /**
     * @param contextId
     *         the contextId to set
     */
    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    /**
     * @return the dataState
     */
    public String getDataState() {
        return dataState;
    }

    /**
     * @param dataState
     *         the dataState to set
     */
    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    /**
     * @return the fileLine
     */
    public String getFileLine() {
        return fileLine;
    }

    /**
     * @param fileLine
     *         the fileLine to set
     */
    public void setFileLine(String fileLine) {
        this.fileLine = fileLine;
    }

    /**
     * @return the fileName
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @param fileName
     *         the fileName to set
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return the fileTime
     */
    public String getFileTime() {
        return fileTime;
    }

    /**
     * @param fileTime
     *         the fileTime to set
     */
    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    /**
     * @return the resourceId
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * @param resourceId
     *         the resourceId to set
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * @return the sev
     */
    public String getSev() {
        return sev;
    }

    /**
     * @param sev
     *         the sev to set
     */
    public void setSev(String sev) {
        this.sev = sev;
    }

    /**
     * @return the text
     */
    public String getText() {
        return text;
    }

    /**
     * @param text
     *         the text to set
     */
    public void setText(String text) {
        this.text = text;
    }

}
