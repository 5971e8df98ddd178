/*
 * Wraps the gift cards used as payment in one list, which is null until setGiftCards is called.
 */
package com.soldavex.android.model.cart.getcart;

import java.util.List;

public class PaymentInfos {
	
	private List<GiftCard> giftCards;


	public void setGiftCards(List<GiftCard> giftCards) {
		this.giftCards = giftCards;
	}
	
	
	public List<GiftCard> getGiftCards() {
		return giftCards;
	}
}
