package com.soldavex.android.model.requestmodels.receipt;

/**
 * Object to hold the profile, receipt and list information for a receipt upload.
 */
public class ReceiptUploadRequest {
    /**
     * Package-private, so code in this package can read and write these directly without the
     * accessors.
     */
    String profileId;
    String receiptId;
    String listId;

    /**
     * All three ids stay null until they are set.
     */
    public ReceiptUploadRequest() {

    }

    public ReceiptUploadRequest(String profileId, String receiptId, String listId) {
        this.profileId = profileId;
        this.receiptId = receiptId;
        this.listId = listId;
    }

    /**
     * Getter for the profile id.
     * @return The profile id.
     */
    public String getProfileId() {
        return profileId;
    }

    /**
     * Setter for the profile id.
     * @param profileId The profile id.
     */
    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Getter for the receipt id.
     * @return The receipt id.
     */
    public String getReceiptId() {
        return receiptId;
    }

    /**
     * Setter for the receipt id.
     * @param receiptId The receipt id.
     */
    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    /**
     * Getter for the list id.
     * @return The user list.
     */
    public String getListId() {
        return listId;
    }

    /**
     * Setter for the list id.
     * @param listId The user list.
     */
    public void setListId(String listId) {
        this.listId = listId;
    }
}
