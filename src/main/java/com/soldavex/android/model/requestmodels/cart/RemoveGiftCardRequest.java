package com.soldavex.android.model.requestmodels.cart;

/**
 * Object passed when removing a gift card from the cart
 */

public class RemoveGiftCardRequest {
    private String giftCardPaymentGroupId;

    public RemoveGiftCardRequest(String giftCardPaymentGroupId) {
        this.giftCardPaymentGroupId = giftCardPaymentGroupId;
    }

    /**
     * @return The payment group ID of the gift card
     */
    public String getGiftCardPaymentGroupId() {
        return giftCardPaymentGroupId;
    }

    /**
     * Sets the payment group ID of the gift card
     * @param giftCardPaymentGroupId The payment group ID of the gift card
     */
    public void setGiftCardPaymentGroupId(String giftCardPaymentGroupId) {
        this.giftCardPaymentGroupId = giftCardPaymentGroupId;
    }
}
