package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.addresses.ChangeShipToHomeAddressRequest;
import com.soldavex.android.model.addresses.GetAddressesResponse;
import com.soldavex.android.model.addresses.GetStateCodesResponse;
import com.soldavex.android.model.cart.OrderResponse;
import com.soldavex.android.model.responsemodels.order.Address;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Represents address based api service interfaces
 */
public interface AddressServiceInterface {

    /**
     * Get address stored for customer
     */
    @GET(value="v5/rest/model/atg/userprofiling/ProfileActor/getAddresses")
    Call<GetAddressesResponse> getAddresses();

    /**
     * Get list of state codes
     */
    @GET(value="v5/rest/model/atg/commerce/ShippingActor/getStateCodes")
    Call<GetStateCodesResponse> getStateCodes();

    /**
     * Add a new ship to home address
     */
    @POST(value="v5/rest/model/atg/commerce/ShippingActor/addNewShipToHomeAddress")
    Call<OrderResponse> addNewShipToHomeAddress(@Body Address addNewShipToHomeAddressRequest);

    /**
     * Change the ship to home address
     */
    @POST(value="v5/rest/model/atg/commerce/ShippingActor/changeShipToHomeAddress")
    Call<OrderResponse> changeShipToHomeAddress(@Body ChangeShipToHomeAddressRequest changeShipToHomeAddressRequest);

    /**
     * Added a New Gift Card Shipping Address
     */
    @POST(value="v5/rest/model/atg/commerce/ShippingActor/addNewGiftCardShippingAddress")
    Call<OrderResponse> addNewGiftCardShippingAddress(@Body Address addNewGiftCardShippingAddressRequest);

    /**
     * Change the gift card recipient shipping address
     */
    @POST(value="v5/rest/model/atg/commerce/ShippingActor/changeGiftCardShippingAddress")
    Call<OrderResponse> changeGiftCardShippingAddress(@Body ChangeShipToHomeAddressRequest changeShipToHomeAddressRequest);

    /**
     * Add new billing address
     */
    @POST(value="v5/rest/model/atg/commerce/order/purchase/PaymentGroupActor/addBillingAddress")
    Call<OrderResponse> addBillingAddress(@Body Address addBillingAddressRequest);
}
