/*
 * Retrofit declarations for checkout calls: status polling, order submission, saving a card and
 * reading payment XML. Each method returns a Call that the caller must execute or enqueue. Paths
 * are relative to the Retrofit instance's base URL.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.cart.OrderResponse;
import com.soldavex.android.model.requestmodels.cart.SavedCreditCardRequest;
import com.soldavex.android.model.requestmodels.cart.SubmitOrderRequest;
import com.soldavex.android.model.responsemodels.cart.GetOrderPaymentXmlResponse;
import com.soldavex.android.model.responsemodels.cart.SubmitOrderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * API service interface for checkout flow
 */
public interface CheckoutServiceInterface {


    /**
     * Gets the checkout status
     */

    @GET (value="v5/rest/model/atg/commerce/ShoppingCartActor/restCheckoutResponse")
    Call<OrderResponse> getCheckoutStatus();

    /**
     * Submits the order
     */
    @POST(value="v5/rest/model/atg/commerce/order/purchase/PaymentGroupActor/submitOrder")
    Call<SubmitOrderResponse> submitOrder(@Body SubmitOrderRequest submitOrderRequest);

    /**
     * Sends the SavedCreditCardRequest as the JSON body and parses the reply as the shared cart
     * OrderResponse.
     */
    @POST (value="v5/rest/model/atg/commerce/order/purchase/PaymentGroupActor/updateSaveCreditCard")
    Call<OrderResponse> saveCreditCard(@Body SavedCreditCardRequest savedCreditCardRequest);

    /**
     * Uses the same path as CartServiceInterface.fetchPaymentInfo, but parses the reply into
     * GetOrderPaymentXmlResponse instead of OrderResponse.
     */
    @GET(value="v5/rest/model/atg/commerce/order/purchase/PaymentGroupActor/getOrderPaymentXml")
    Call<GetOrderPaymentXmlResponse> getOrderPaymentXml();


}
