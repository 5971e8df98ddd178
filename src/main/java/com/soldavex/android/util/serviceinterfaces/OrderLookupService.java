/*
 * Retrofit declarations for order lookup and cancellation. Guest and logged-in users each have
 * their own lookup and cancel endpoints, with a request body type per endpoint. All four POST
 * calls parse into the order-package OrderResponse, not the cart one used by the checkout
 * interfaces. getAllOrders takes no body.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.requestmodels.orderlookup.GuestCancelOrderRequest;
import com.soldavex.android.model.requestmodels.orderlookup.GuestOrderLookupRequest;
import com.soldavex.android.model.requestmodels.orderlookup.LoggedInCancelOrderRequest;
import com.soldavex.android.model.requestmodels.orderlookup.LoggedInOrderLookupRequest;
import com.soldavex.android.model.responsemodels.order.OrderResponse;
import com.soldavex.android.model.responsemodels.orderlookup.GetAllOrdersResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Service used for order lookup for both logged in and non logged in users
 */
public interface OrderLookupService {

    /**
     * Sends the GuestOrderLookupRequest as the body. Any identifying fields the lookup needs must
     * travel in that body, since this call has no other parameters.
     */
    @POST(value="v5/rest/model/atg/commerce/order/OrderLookupActor/guestOrderLookup")
    Call<OrderResponse> guestOrderLookup(@Body GuestOrderLookupRequest orderLookup);

    /**
     * Logged-in counterpart of guestOrderLookup, with its own request type and path.
     */
    @POST(value="v5/rest/model/atg/commerce/order/OrderLookupActor/loggedInOrderLookup")
    Call<OrderResponse> loggedInOrderLookup(@Body LoggedInOrderLookupRequest orderLookup);

    /**
     * Guest cancellation posts a GuestCancelOrderRequest and returns the updated order as
     * OrderResponse.
     */
    @POST(value= "v5/rest/model/atg/commerce/order/OrderLookupActor/guestCancelOrder")
    Call<OrderResponse> guestCancelOrder(@Body GuestCancelOrderRequest guestCancelOrderRequest);

    /**
     * Logged-in cancellation; the body is serialized as a LoggedInCancelOrderRequest.
     */
    @POST(value = "v5/rest/model/atg/commerce/order/OrderLookupActor/loggedInCancelOrder")
    Call<OrderResponse> loggedInCancelOrder(@Body LoggedInCancelOrderRequest guestCancelOrderRequest);

    /**
     * GET with no parameters, so the server decides which orders to return.
     */
    @GET(value = "v5/rest/model/atg/commerce/order/OrderLookupActor/getAllOrders")
    Call<GetAllOrdersResponse> getAllOrders();

}
