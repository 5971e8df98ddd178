package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.cart.OrderResponse;
import com.soldavex.android.model.requestmodels.cart.AddGiftCardRequest;
import com.soldavex.android.model.requestmodels.cart.AddPromoCode;
import com.soldavex.android.model.requestmodels.cart.AddToCartRequest;
import com.soldavex.android.model.requestmodels.cart.RemoveGiftCardRequest;
import com.soldavex.android.model.requestmodels.cart.RemovePromoCodeRequest;
import com.soldavex.android.model.requestmodels.cart.UpdateCartRequest;
import com.soldavex.android.model.responsemodels.cart.GetCartResponse;
import com.soldavex.android.model.responsemodels.cart.GetCreditCardsResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Represents cart based api service interfaces
 */
public interface CartServiceInterface {

    /**
     * Adds item to the cart
     */
    @POST(value="v5/rest/model/atg/commerce/order/purchase/CartModifierActor/addItemToOrder")
    Call<GetCartResponse> addToCart(@Body AddToCartRequest addToCartRequest);

    /*
    * Gets the cart
    */
    @GET(value="v5/rest/model/atg/commerce/ShoppingCartActor/getCart")
    Call<GetCartResponse> getCart();

    /**
     * Update the items in the cart
     */
    @POST(value="v5/rest/model/atg/commerce/order/purchase/CartModifierActor/updateCart")
    Call<GetCartResponse> updateCart(@Body UpdateCartRequest updateCartRequest);

    /**
     * Initiates checkout
     */
    @POST(value="v5/rest/model/atg/commerce/order/purchase/CartModifierActor/checkout")
    Call<OrderResponse> initiateCheckout();

    /**
     * Fetches payment info
     */
    @GET(value="v5/rest/model/atg/commerce/order/purchase/PaymentGroupActor/getOrderPaymentXml")
    Call<OrderResponse> fetchPaymentInfo();

    /**
     * Get credit cards
     */
    @GET(value="v5/rest/model/atg/userprofiling/ProfileActor/getCreditCards")
    Call<GetCreditCardsResponse> getCreditCards();

    /**
     * Checkout as a guest user
     */
    @POST(value="v5/rest/model/atg/commerce/order/purchase/CartModifierActor/checkoutAsGuest")
    Call<OrderResponse> checkoutAsGuest(@Body JSONObject body);

    /**
     * Add a gift card to the order
     */
    @POST(value = "v5/rest/model/atg/commerce/order/purchase/PaymentGroupActor/addGiftCard")
    Call<OrderResponse> addGiftCard(@Body AddGiftCardRequest addGiftCard);

    /**
     * Remove a given gift card from the order
     */
    @POST(value = "v5/rest/model/atg/commerce/order/purchase/PaymentGroupActor/removeGiftCard")
    Call<OrderResponse> removeGiftCard(@Body RemoveGiftCardRequest removeGiftCard);

    /**
     * Add a promo code to the order
     */
    @POST(value = "v5/rest/model/atg/commerce/promotion/CouponActor/addPromoCode")
    Call<GetCartResponse> addPromoCode(@Body AddPromoCode promoCode);

    /**
     * Remove a promo code from the order
    */
    @POST(value = "v5/rest/model/atg/commerce/promotion/CouponActor/removePromoCode")
    Call<GetCartResponse> removePromoCode(@Body RemovePromoCodeRequest removePromoCodeRequest);

}
