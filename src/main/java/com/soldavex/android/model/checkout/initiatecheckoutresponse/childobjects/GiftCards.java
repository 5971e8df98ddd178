/*
 * Groups an order's gift cards into an electronic list and a physical list, each using its own
 * type from the cart model. The getters return the stored lists themselves, and either list is
 * null until set.
 */
package com.soldavex.android.model.checkout.initiatecheckoutresponse.childobjects;

import com.soldavex.android.model.cart.getcart.EGiftCard;
import com.soldavex.android.model.cart.getcart.GiftCard;

import java.util.List;

public class GiftCards {

    private List<EGiftCard> electronicGiftCards;
    private List<GiftCard> physicalGiftCards;

    public List<EGiftCard> getElectronicGiftCards() {
        return electronicGiftCards;
    }

    public void setElectronicGiftCards(List<EGiftCard> electronicGiftCards) {
        this.electronicGiftCards = electronicGiftCards;
    }

    public List<GiftCard> getPhysicalGiftCards() {
        return physicalGiftCards;
    }

    public void setPhysicalGiftCards(List<GiftCard> physicalGiftCards) {
        this.physicalGiftCards = physicalGiftCards;
    }
}
