package com.soldavex.android.model.requestmodels.cart;

import java.io.Serializable;

/**
 * Represents an object that contains the parameters that are passed when attempting the API call to add a new credit card
 */

public class SavedCreditCardRequest implements Serializable{
    /**
     * The value is boxed, so it may be null. Unboxing a null getSaveCreditCard() into a boolean
     * throws NullPointerException.
     */
    private Boolean saveCreditCard;
    private String nickname;

    public SavedCreditCardRequest(Boolean saveCreditCard, String nickname) {
        this.saveCreditCard = saveCreditCard;
        this.nickname = nickname;
    }

    /**
     * @return Whether the user wants this card to be saved
     */
    public Boolean getSaveCreditCard() {
        return saveCreditCard;
    }

    /**
     * Sets whether the card should be saved
     * @param saveCreditCard Whether the card should be saved
     */
    public void setSaveCreditCard(Boolean saveCreditCard) {
        this.saveCreditCard = saveCreditCard;
    }

    /**
     * @return The nickname of this card
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * Sets the nickname of the card
     * @param nickname The nickname
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
