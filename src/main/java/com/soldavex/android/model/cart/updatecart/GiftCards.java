/*
 * Groups gift cards into two lists, electronic ones typed as EGiftCard and physical ones typed as
 * GiftCard, each set and returned as the same list reference with no copying or null checks.
 */
package com.soldavex.android.model.cart.updatecart;

import com.soldavex.android.model.cart.getcart.EGiftCard;

import java.util.List;

public class GiftCards {

    //Data

    private List<EGiftCard> electronicGiftCards;
    private List<GiftCard> physicalGiftCards;

    //Setters

    public void setElectronicGiftCards(List<EGiftCard> electronicGiftCards){
        this.electronicGiftCards = electronicGiftCards;
    }

    public void setPhysicalGiftCards(List<GiftCard> physicalGiftCards){
        this.physicalGiftCards = physicalGiftCards;
    }

    //Getters

    public List<EGiftCard> getElectronicGiftCards(){
        return this.electronicGiftCards;
    }

    public List<GiftCard> getPhysicalGiftCards(){
        return this.physicalGiftCards;
    }
}
