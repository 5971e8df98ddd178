/*
 * Top-level order in the checkout response, combining the order id, the gift cards and a single
 * ship-to-home group. Fields are stored and returned as they are, and each is null until set.
 */
package com.soldavex.android.model.checkout.initiatecheckoutresponse.childobjects;

public class Order {

    private GiftCards giftCards;
    private String orderId;
    private ShipToHome shipToHome;

    public void setGiftCards(GiftCards giftCards) {
        this.giftCards = giftCards;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShipToHome(ShipToHome shipToHome) {
        this.shipToHome = shipToHome;
    }

    public GiftCards getGiftCards() {
        return this.giftCards;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public ShipToHome getShipToHome() {
        return this.shipToHome;
    }
}
