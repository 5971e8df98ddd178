/*
 * Groups a cart's gift cards into an electronic list and a physical list. Each list is stored and
 * returned by reference, and either one stays null until its setter runs.
 */
package com.soldavex.android.model.cart.getcart;

import java.util.List;

public class GiftCards {
	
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
