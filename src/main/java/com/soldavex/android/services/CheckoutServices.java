/*
 * Sends checkout calls to the server: each static method builds a JSON body, passes it through
 * Utils.checkIfHot, logs the result and queues a POST request with HebApplication.addToQueue. The
 * static SessionManager.isLoggedIn flag, read at call time, picks between GsonMagRequest with a
 * MagResponse.Listener and GsonRequest with a Volley Response.Listener, so callers pass both
 * listeners and each request uses only one. Most methods attach a parse callback that turns the
 * reply text into a typed model, and every request carries a tag built from TAG and a service
 * name. All methods return void, so results and errors reach the caller only through the
 * listeners.
 */
package com.soldavex.android.services;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.soldavex.android.HebApplication;
import com.soldavex.android.listeners.Layer7ErrorListener;
import com.soldavex.android.model.checkout.AddBillingAddressResponse;
import com.soldavex.android.model.checkout.AddShippingAddressResponse;
import com.soldavex.android.model.checkout.RemoveGiftCardResponse;
import com.soldavex.android.model.checkout.ShippingMethods;
import com.soldavex.android.model.checkout.UpdateShippingDetailsResponse;
import com.soldavex.android.model.checkout.checkoutobjects.GiftCardTender;
import com.soldavex.android.model.checkout.checkoutobjects.ShippingAddress1;
import com.soldavex.android.model.checkout.requests.AddBillingAddressRequest;
import com.soldavex.android.util.network.GsonMagRequest;
import com.soldavex.android.util.network.GsonRequest;
import com.soldavex.android.util.network.MagResponse;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutServices {

    /**
     * Simple class name, used as the log tag and as the prefix of every request tag below.
     */
    public static final String TAG = CheckoutServices.class.getSimpleName();

    private static final String JSON_TYPE = "type";
    private static final String JSON_BRAND = "brand";
    public static final String JSON_ORDER_ID = "orderId";

    /**
     * Each tag is TAG joined to a service name with no separator, e.g. "CheckoutServices" plus
     * "shippingMethodService" gives "CheckoutServicesshippingMethodService"; Volley tags let
     * queued requests be matched or cancelled by this value.
     */
    public static final String initiateCheckoutServiceTag = TAG + "initiateCheckoutService";
    public static final String getShippingMethodServiceTag = TAG + "shippingMethodService";
    public static final String addBillingAddressServiceTag = TAG + "addBillingAddressService";
    public static final String getShippingAddressServiceTag = TAG + "getShippingAddressService";
    public static final String redeemGiftCardServiceTag = TAG + "redeemGiftCardService";
    public static final String removeGiftCardServiceTag = TAG + "removeGiftCardService";
    public static final String updateShippingDetailsServiceTag = TAG + "updateShippingDetailsService";

    private static Gson gson = new Gson();


    /**
     * Call the Shipping method service
     *
     * @param context  Context
     * @param deliveryType Delivery type
     */
    public static void getShippingMethods(Context context, String deliveryType,
                                          Response.Listener stringListener,
                                          MagResponse.Listener listener,
                                          Response.ErrorListener errorListener) {

        // The body is {"type": deliveryType}; if deliveryType is null, org.json's put removes the
        // key rather than storing null, so the body goes out without "type".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(JSON_TYPE, deliveryType);
            // The object returned by Utils.checkIfHot replaces the local body, so that returned
            // object is what gets logged and sent.
            jsonObject = Utils.checkIfHot(jsonObject);
            Log.d(TAG, jsonObject.toString());
            // Turns the reply text into ShippingMethods: it is parsed as a JSONObject first, so
            // text that is not a JSON object fails with JSONException, and Gson then reads that
            // object's string form.
            GsonRequest.OnGsonParseNetworkResponse<ShippingMethods> gsonResponse =
                    new GsonRequest.OnGsonParseNetworkResponse<ShippingMethods>() {
                        @Override
                        public ShippingMethods onSuccess(String json) throws JSONException, JsonSyntaxException {
                            JSONObject jsonObject = new JSONObject(json);
                            Log.d(TAG, json);
                            Gson g = new GsonBuilder()
                                    .serializeNulls()
                                    .create();
                            return g.fromJson(jsonObject.toString(), ShippingMethods.class);
                        }
                    };


            // The login flag picks the transport: logged in uses GsonMagRequest with the
            // MagResponse listener, otherwise GsonRequest with stringListener; the listener of the
            // other branch is never called for this request.
            if (SessionManager.isLoggedIn) {
                final GsonMagRequest<ShippingMethods> request;
                request = new GsonMagRequest<>(context, Request.Method.POST,
                        "checkout/getAvailableShippingMethods", jsonObject, ShippingMethods.class, listener, errorListener);

                request.setOnGsonParseNetworkResponse(gsonResponse);
                // Both branches set the same tag, so the tag alone does not show which transport
                // was used.
                request.setTag(getShippingMethodServiceTag);
                HebApplication.addToQueue(request);
            } else {

                final GsonRequest<ShippingMethods> request;
                request = new GsonRequest<>(Request.Method.POST,
                        "checkout/getAvailableShippingMethods", jsonObject,
                        ShippingMethods.class, stringListener, errorListener);

                request.setOnGsonParseNetworkResponse(gsonResponse);
                request.setTag(getShippingMethodServiceTag);
                HebApplication.addToQueue(request);
            }
        } catch (JSONException e) {
            // A JSONException while building the body is logged here and the method returns
            // without queuing anything, so no listener fires.
            Log.e(TAG, e.getMessage());

        }

    }

    /**
     * Posts an address body from billingAddress.toJson() to the caller-supplied url; flowType
     * picks the reply type and transport. The listener order here is Response.Listener then
     * MagResponse.Listener, the reverse of redeemGiftCard and updateShippingDetailsService.
     */
    public static void addBillingAddress(Context appContext, String url, AddBillingAddressRequest billingAddress,
                                         Response.Listener listener,
                                         MagResponse.Listener mListener,
                                         Layer7ErrorListener errorListener , String flowType) {
        JSONObject jsonObject;
        try {
            jsonObject = billingAddress.toJson();
            // reqJson, the result of Utils.checkIfHot, is what gets logged and sent, not the
            // object from toJson().
            JSONObject reqJson  = Utils.checkIfHot(jsonObject);
            Log.d(TAG, reqJson.toString());
            // Shipping addresses always go through the MAG request, regardless of login state
            if(flowType.equals("Shipping")) {
                // Only the exact, case-sensitive value "Shipping" reaches this branch; "shipping"
                // or any other text takes the billing path, and flowType must not be null since
                // equals is called on it. Here the reply parses as AddShippingAddressResponse and
                // only mListener can receive it; the plain listener is not used.
                GsonRequest.OnGsonParseNetworkResponse<AddShippingAddressResponse> gsonResponse =
                        new GsonRequest.OnGsonParseNetworkResponse<AddShippingAddressResponse>() {
                            @Override
                            public AddShippingAddressResponse onSuccess(String json) throws JSONException, JsonSyntaxException {
                                JSONObject jsonObject = new JSONObject(json);
                                Log.d(TAG, json);
                                Gson g = new GsonBuilder()
                                        .serializeNulls()
                                        .create();
                                return g.fromJson(jsonObject.toString(), AddShippingAddressResponse.class);
                            }
                        };
                final GsonMagRequest<AddShippingAddressResponse> request;
                request = new GsonMagRequest<>(appContext, Request.Method.POST,
                        url, reqJson, AddShippingAddressResponse.class, mListener, errorListener);

                request.setOnGsonParseNetworkResponse(gsonResponse);
                // The shipping branch reuses addBillingAddressServiceTag, so matching or
                // cancelling by that tag covers both flows.
                request.setTag(addBillingAddressServiceTag);
                HebApplication.addToQueue(request);
            }else{
                // On the billing path the reply parses as AddBillingAddressResponse, and the login
                // flag chooses the transport as in getShippingMethods.
                GsonRequest.OnGsonParseNetworkResponse<AddBillingAddressResponse> gsonResponse =
                        new GsonRequest.OnGsonParseNetworkResponse<AddBillingAddressResponse>() {
                            @Override
                            public AddBillingAddressResponse onSuccess(String json) throws JSONException, JsonSyntaxException {
                                JSONObject jsonObject = new JSONObject(json);
                                Log.d(TAG, json);
                                Gson g = new GsonBuilder()
                                        .serializeNulls()
                                        .create();
                                return g.fromJson(jsonObject.toString(), AddBillingAddressResponse.class);
                            }
                        };
                if(SessionManager.isLoggedIn) {
                    final GsonMagRequest<AddBillingAddressResponse> request;
                    request = new GsonMagRequest<>(appContext, Request.Method.POST,
                            url, reqJson, AddBillingAddressResponse.class, mListener, errorListener);

                    request.setOnGsonParseNetworkResponse(gsonResponse);
                    request.setTag(addBillingAddressServiceTag);
                    HebApplication.addToQueue(request);
                } else {

                    // Logged-out billing requests go through GsonRequest, so the result reaches
                    // listener and mListener stays unused.
                    final GsonRequest<AddBillingAddressResponse> request;
                    request = new GsonRequest<>(Request.Method.POST,
                            url, reqJson, AddBillingAddressResponse.class, listener,
                            errorListener);

                    request.setOnGsonParseNetworkResponse(gsonResponse);
                    request.setTag(addBillingAddressServiceTag);
                    HebApplication.addToQueue(request);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fetches saved addresses by posting an empty JSON object, after Utils.checkIfHot, to
     * checkout/getAddresses; the reply parses into ShippingAddress1 and goes to mListener when
     * logged in, to listener otherwise.
     */
    public static void getShippingAddresses(Context appContext,
                                         Response.Listener listener,
                                         MagResponse.Listener mListener,
                                         Layer7ErrorListener errorListener)
    {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject reqJson  = Utils.checkIfHot(jsonObject);
            Log.d(TAG, "checkout/getAddresses");
            Log.d(TAG, reqJson.toString());
            GsonRequest.OnGsonParseNetworkResponse<ShippingAddress1> gsonResponse =
                    new GsonRequest.OnGsonParseNetworkResponse<ShippingAddress1>() {
                        @Override
                        public ShippingAddress1 onSuccess(String json) throws JSONException, JsonSyntaxException {
                            JSONObject jsonObject = new JSONObject(json);
                            Log.d(TAG, json);
                            Gson g = new GsonBuilder()
                                    .serializeNulls()
                                    .create();
                            return g.fromJson(jsonObject.toString(), ShippingAddress1.class);
                        }
                    };
            if(SessionManager.isLoggedIn) {
                final GsonMagRequest<ShippingAddress1> request;
                request = new GsonMagRequest<>(appContext, Request.Method.POST,
                        "checkout/getAddresses", reqJson, ShippingAddress1.class, mListener, errorListener);

                request.setOnGsonParseNetworkResponse(gsonResponse);
                request.setTag(getShippingAddressServiceTag);
                HebApplication.addToQueue(request);
            } else {

                final GsonRequest<ShippingAddress1> request;
                request = new GsonRequest<>(Request.Method.POST,
                        "checkout/getAddresses", reqJson, ShippingAddress1.class, listener,
                        errorListener);

                request.setOnGsonParseNetworkResponse(gsonResponse);
                request.setTag(getShippingAddressServiceTag);
                HebApplication.addToQueue(request);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Posts a caller-built body to checkout/redeemGiftCard and parses the reply as GiftCardTender.
     * Its parameters put MagResponse.Listener before Response.Listener, the reverse of
     * getShippingAddresses and removeGiftCard, so callers must match the order per method.
     */
    public static void redeemGiftCard(Context appContext , JSONObject jsonObject,
                                            MagResponse.Listener mListener,
                                            Response.Listener listener,
                                            Layer7ErrorListener errorListener)
    {


        try {
            // All keys of the body come from the caller; this method adds none before handing it
            // to Utils.checkIfHot.
            JSONObject reqJson  = Utils.checkIfHot(jsonObject);
            Log.d(TAG, "checkout/redeemGiftCard");
            Log.d(TAG, reqJson.toString());
            GsonRequest.OnGsonParseNetworkResponse<GiftCardTender> gsonResponse =
                    new GsonRequest.OnGsonParseNetworkResponse<GiftCardTender>() {
                        @Override
                        public GiftCardTender onSuccess(String json) throws JSONException, JsonSyntaxException {
                            JSONObject jsonObject = new JSONObject(json);
                            Log.d(TAG, json);
                            Gson g = new GsonBuilder()
                                    .serializeNulls()
                                    .create();
                            return g.fromJson(jsonObject.toString(), GiftCardTender.class);
                        }
                    };
            // Logged in, the GsonMagRequest reports to mListener; otherwise GsonRequest reports to
            // listener, both tagged with redeemGiftCardServiceTag.
            if(SessionManager.isLoggedIn) {
                final GsonMagRequest<GiftCardTender> request;
                request = new GsonMagRequest<>(appContext, Request.Method.POST,
                        "checkout/redeemGiftCard", reqJson, GiftCardTender.class, mListener, errorListener);

                request.setOnGsonParseNetworkResponse(gsonResponse);
                request.setTag(redeemGiftCardServiceTag);
                HebApplication.addToQueue(request);
            } else {

                final GsonRequest<GiftCardTender> request;
                request = new GsonRequest<>(Request.Method.POST,
                        "checkout/redeemGiftCard", reqJson, GiftCardTender.class, listener,
                        errorListener);

                request.setOnGsonParseNetworkResponse(gsonResponse);
                request.setTag(redeemGiftCardServiceTag);
                HebApplication.addToQueue(request);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Asks the server to drop a gift card payment by its id and expects a RemoveGiftCardResponse
     * through whichever listener matches the login state.
     */
    public static void removeGiftCard(Context appContext, String id,
                                      Response.Listener listener,
                                      MagResponse.Listener mListener,
                                      Layer7ErrorListener errorListener)
    {

        JSONObject jsonObject = new JSONObject();
        try {
            // The body is {"paymentId": id}; a null id removes the key, since org.json's put drops
            // a mapping when given null.
            jsonObject.put("paymentId", id);
            JSONObject reqJson  = Utils.checkIfHot(jsonObject);

            Log.d(TAG, "checkout/removeGiftCard");
            Log.d(TAG, reqJson.toString());

            // Neither branch sets a parse callback, unlike the other methods, so turning the reply
            // into RemoveGiftCardResponse is left to the request class itself.
            if(SessionManager.isLoggedIn) {
                final GsonMagRequest<RemoveGiftCardResponse> request;
                request = new GsonMagRequest<>(appContext, Request.Method.POST,
                        "checkout/removeGiftCard", reqJson, RemoveGiftCardResponse.class, mListener, errorListener);

                request.setTag(removeGiftCardServiceTag);
                HebApplication.addToQueue(request);
            } else {

                final GsonRequest<RemoveGiftCardResponse> request;
                request = new GsonRequest<>(Request.Method.POST,
                        "checkout/removeGiftCard", reqJson, RemoveGiftCardResponse.class, listener,
                        errorListener);

                request.setTag(removeGiftCardServiceTag);
                HebApplication.addToQueue(request);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Follows the same steps as redeemGiftCard, including the MagResponse-then-Response listener
     * order, but posts to checkout/updateShippingDetails and parses the reply as
     * UpdateShippingDetailsResponse.
     */
    public static void updateShippingDetailsService(Context appContext, JSONObject jsonObject,
                                                  MagResponse.Listener mListener,
                                                  Response.Listener listener,
                                                  Layer7ErrorListener errorListener)
    {


        try {
            // The caller's JSONObject must not be null, since it is passed straight to
            // Utils.checkIfHot and its result is logged with toString().
            JSONObject reqJson  = Utils.checkIfHot(jsonObject);
            Log.d(TAG, "checkout/updateShippingDetails");
            Log.d(TAG, reqJson.toString());
            GsonRequest.OnGsonParseNetworkResponse<UpdateShippingDetailsResponse> gsonResponse =
                    new GsonRequest.OnGsonParseNetworkResponse<UpdateShippingDetailsResponse>() {
                        @Override
                        public UpdateShippingDetailsResponse onSuccess(String json) throws JSONException, JsonSyntaxException {
                            JSONObject jsonObject = new JSONObject(json);
                            Log.d(TAG, json);
                            Gson g = new GsonBuilder()
                                    .serializeNulls()
                                    .create();
                            return g.fromJson(jsonObject.toString(), UpdateShippingDetailsResponse.class);
                        }
                    };
            // Both branches set updateShippingDetailsServiceTag, and only the listener that
            // matches the login flag at this moment receives the reply.
            if(SessionManager.isLoggedIn) {
                final GsonMagRequest<UpdateShippingDetailsResponse> request;
                request = new GsonMagRequest<>(appContext, Request.Method.POST,
                        "checkout/updateShippingDetails", reqJson, UpdateShippingDetailsResponse.class, mListener, errorListener);

                request.setOnGsonParseNetworkResponse(gsonResponse);
                request.setTag(updateShippingDetailsServiceTag);
                HebApplication.addToQueue(request);
            } else {

                final GsonRequest<UpdateShippingDetailsResponse> request;
                request = new GsonRequest<>(Request.Method.POST,
                        "checkout/updateShippingDetails", reqJson, UpdateShippingDetailsResponse.class, listener,
                        errorListener);

                request.setOnGsonParseNetworkResponse(gsonResponse);
                request.setTag(updateShippingDetailsServiceTag);
                HebApplication.addToQueue(request);
            }
        } catch (Exception e) {

        }

    }


}
