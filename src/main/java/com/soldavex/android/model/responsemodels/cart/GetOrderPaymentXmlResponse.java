/*
 * Holds an order's credit card and gift card payment payloads as maps from payment method id to a
 * string payload, and turns them into CreditCardRequest and GiftCardRequest objects. The credit
 * card helpers form a chain: getCreditCardId picks a key, getCreditCardXml looks up that key's
 * value, and getCreditCardRequestForPayload wraps the two, each returning null when the step
 * before it yields nothing.
 */
package com.soldavex.android.model.responsemodels.cart;

import com.soldavex.android.model.cart.Order;
import com.soldavex.android.model.cart.OrderResponse;
import com.soldavex.android.model.cart.fetchpaymentinfo.CreditCardRequest;
import com.soldavex.android.model.cart.fetchpaymentinfo.GiftCardRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetOrderPaymentXmlResponse {
	/**
	 *  Only the first card is used.
	 *  Payment method id is the key.
	 */
	private Map<String,String> creditCardRequest;

	private Map<String,String> giftCardRequests;

	public Map<String, String> getCreditCardRequest() {
		return creditCardRequest;
	}

	public void setCreditCardRequest(Map<String, String> creditCardRequest) {
		this.creditCardRequest = creditCardRequest;
	}

	public Map<String, String> getGiftCardRequests() {
		return giftCardRequests;
	}

	public void setGiftCardRequests(Map<String, String> giftCardRequests) {
		this.giftCardRequests = giftCardRequests;
	}

	/**
	 * Takes whichever key the map's key set iterator yields first, so with several entries the
	 * pick depends on the map's own ordering; a null or empty map gives null.
	 */
	public String getCreditCardId(){
		return creditCardRequest != null && creditCardRequest.keySet().size() > 0 ?
				 creditCardRequest.keySet().iterator().next() : null;
	}

	public String getCreditCardXml() {
		return getCreditCardId() != null ? creditCardRequest.get(getCreditCardId()) : null;
	}

	public CreditCardRequest getCreditCardRequestForPayload() {
		return getCreditCardXml() != null ?
				new CreditCardRequest(getCreditCardId(), getCreditCardXml()) : null;
	}

	/**
	 * Builds one GiftCardRequest per map key and pairs each id with its value; the result is an
	 * empty list, never null, when the map is null or empty.
	 */
	public List<GiftCardRequest> getGiftCardRequestForPayloadList() {
		List<GiftCardRequest> giftCardRequests = new ArrayList<>();

		if(this.giftCardRequests != null && !this.giftCardRequests.isEmpty()) {
			for(String gcId : this.giftCardRequests.keySet()) {
				GiftCardRequest gcRequest = new GiftCardRequest();
				gcRequest.setGcRequestId(gcId);
				gcRequest.setGcRequest(this.giftCardRequests.get(gcRequest.getGcRequestId()));
				giftCardRequests.add(gcRequest);
			}
		}
		return giftCardRequests;
	}

	Order order;
	OrderResponse.RestCheckoutResponse.CheckoutStatus checkoutStatus;
}
