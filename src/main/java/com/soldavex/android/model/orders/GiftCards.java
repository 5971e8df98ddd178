/*
 * Splits an order's gift cards into an electronic list and a physical list, using the cart models
 * EGiftCard and GiftCard. Both lists stay null until set, so readers must handle a missing list.
 */
package com.soldavex.android.model.orders;

import com.soldavex.android.model.cart.getcart.EGiftCard;
import com.soldavex.android.model.cart.getcart.GiftCard;

import java.io.Serializable;
import java.util.List;

public class GiftCards implements Serializable {

    private List<EGiftCard> electronicGiftCards;
    private List<GiftCard> physicalGiftCards;

    public void setElectronicGiftCards(List<EGiftCard> electronicGiftCards) {
        this.electronicGiftCards = electronicGiftCards;
    }

    public void setPhysicalGiftCards(List<GiftCard> physicalGiftCards) {
        this.physicalGiftCards = physicalGiftCards;
    }

    public List<EGiftCard> getElectronicGiftCards() {
        return electronicGiftCards;
    }

    public List<GiftCard> getPhysicalGiftCards() {
        return physicalGiftCards;
    }
}
