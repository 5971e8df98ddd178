package com.soldavex.android.model.requestmodels.cart;

/**
 * Object passed when attempting to add a gift card to the cart
 */

public class AddGiftCardRequest {
    private String giftCardNumber;
    private String giftCardPinNumber;

    public AddGiftCardRequest(String giftCardNumber, String giftCardPinNumber) {
        this.giftCardNumber = giftCardNumber;
        this.giftCardPinNumber = giftCardPinNumber;
    }

    /**
     * @return The gift card number
     */
    public String getGiftCardNumber() {
        return giftCardNumber;
    }

    /**
     * Sets the gift card number
     * @param giftCardNumber The gift card number
     */
    public void setGiftCardNumber(String giftCardNumber) {
        this.giftCardNumber = giftCardNumber;
    }

    /**
     * @return The gift card PIN number
     */
    public String getGiftCardPinNumber() {
        return giftCardPinNumber;
    }

    /**
     * Sets the gift card PIN number
     * @param giftCardPinNumber The gift card PIN number
     */
    public void setGiftCardPinNumber(String giftCardPinNumber) {
        this.giftCardPinNumber = giftCardPinNumber;
    }
}
