package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * The constructors set at most sourceId, contentType, documentId, orderFormDoc and user.
 * messageList, IPAddress, instructions and overview stay null until their setters are called.
 */
public class EngineDoc implements Serializable {

    private String sourceId;

    private String contentType;

    private String documentId;

    private OrderFormDoc orderFormDoc;

    private User user;

    private MessageList messageList;

    /**
     * The field name starts in upper case. Its accessors are getIPAddress and setIPAddress.
     */
    private String IPAddress;

    private Instructions instructions;

    private Overview overview;

    /**
     * constructor
     *
     * @param sourceId
     * @param contentType
     * @param documentId
     * @param orderFormDoc
     * @param user
     */
    public EngineDoc(String sourceId, String contentType, String documentId, OrderFormDoc orderFormDoc, User user) {
        super();
        this.sourceId = sourceId;
        this.contentType = contentType;
        this.documentId = documentId;
        this.orderFormDoc = orderFormDoc;
        this.user = user;
    }

    /**
     * constructor without documentId
     *
     * @param sourceId
     * @param contentType
     * @param orderFormDoc
     * @param user
     */
    public EngineDoc(String sourceId, String contentType, OrderFormDoc orderFormDoc, User user) {
        // This constructor leaves documentId null.
        super();
        this.sourceId = sourceId;
        this.contentType = contentType;
        this.orderFormDoc = orderFormDoc;
        this.user = user;
    }

    /**
     * default constructor
     */
    public EngineDoc() {
        // Leaves every field null.
        super();
    }

    /**
     * @return the sourceId
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * @param sourceId
     *         the sourceId to set
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * @return the contentType
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * @param contentType
     *         the contentType to set
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * @return the documentId
     */
    public String getDocumentId() {
        return documentId;
    }

    /**
     * @param documentId
     *         the documentId to set
     */
    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    /**
     * @return the orderFormDoc
     */
    public OrderFormDoc getOrderFormDoc() {
        return orderFormDoc;
    }

    /**
     * @param orderFormDoc
     *         the orderFormDoc to set
     */
    public void setOrderFormDoc(OrderFormDoc orderFormDoc) {
        this.orderFormDoc = orderFormDoc;
    }

    /**
     * @return the user
     */
    public User getUser() {
        return user;
    }

    /**
     * @param user
     *         the user to set
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * @return the messageList
     */
    public MessageList getMessageList() {
        return messageList;
    }

    /**
     * @param messageList
     *         the messageList to set
     */
    public void setMessageList(MessageList messageList) {
        this.messageList = messageList;
    }

    /**
     * @return the iPAddress
     */
    public String getIPAddress() {
        return IPAddress;
    }

    /**
     * @param iPAddress
     *         the iPAddress to set
     */
    public void setIPAddress(String iPAddress) {
        // The parameter is iPAddress with a lower-case i, so this unqualified name refers to the
        // field. Renaming the parameter to IPAddress would make this line assign the parameter to
        // itself and leave the field unchanged.
        IPAddress = iPAddress;
    }

    /**
     * @return the instructions
     */
    public Instructions getInstructions() {
        return instructions;
    }

    /**
     * @param instructions
     *         the instructions to set
     */
    public void setInstructions(Instructions instructions) {
        this.instructions = instructions;
    }

    /**
     * @return the overview
     */
    public Overview getOverview() {
        return overview;
    }

    /**
     * @param overview
     *         the overview to set
     */
    public void setOverview(Overview overview) {
        this.overview = overview;
    }

}
