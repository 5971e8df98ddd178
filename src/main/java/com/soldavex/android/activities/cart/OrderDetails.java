/*
 * Shows one order's details taken from the "orderResponse" extra, along with a guest email from
 * "customerEmail". The order is bound into the layout at once; when it has in-store pickup items,
 * an asynchronous store lookup later fills in the pickup store and rebinds both. The cancel button
 * opens a confirmation dialog. A logged-in user whose order has ship-to-home groups sends one
 * cancel request per id from getCancelIds; otherwise a single guest cancel with the order id and
 * email is sent. Each request shows the shared progress bar, and on success it greys out and
 * disables the cancel button.
 */
package com.soldavex.android.activities.cart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.databinding.ActivityProductOrderDetailsBinding;
import com.soldavex.android.model.requestmodels.orderlookup.GuestCancelOrderRequest;
import com.soldavex.android.model.requestmodels.orderlookup.LoggedInCancelOrderRequest;
import com.soldavex.android.model.responsemodels.order.CommerceItems;
import com.soldavex.android.model.responsemodels.order.Order;
import com.soldavex.android.model.responsemodels.order.OrderResponse;
import com.soldavex.android.model.responsemodels.order.ShippingGroup;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.serviceinterfaces.OrderLookupService;
import com.soldavex.android.util.serviceinterfaces.StoreLocatorServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class OrderDetails extends DrawerBaseActivity {

    private static final String TAG = OrderDetails.class.getSimpleName();
    /**
     * Order lookup and cancel calls use directRetrofit, while the store lookup uses retrofit. Both
     * services are built once, when the class loads.
     */
    private static final OrderLookupService orderLookupService = HebApplication.directRetrofit.create(OrderLookupService.class);
    private static final StoreLocatorServiceInterface storeLocatorServiceInterface = HebApplication.retrofit.create(StoreLocatorServiceInterface.class);
    private ActivityProductOrderDetailsBinding rootBinding;
    private OrderResponse newOrder;
    private Order orderDetails;
    private StoreDetail pickupStoreDetails;
    private String guestEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_product_order_details, null, false);
        Drawer.addView(rootBinding.getRoot(), 0);
        // May be null; addInStorePickupDetails checks it, and if it is null, orderDetails stays
        // null and the bindings receive null.
        newOrder = getIntent().getParcelableExtra("orderResponse");
        guestEmail = getIntent().getStringExtra("customerEmail");
        loadUI();
    }

    /**
     * Runs twice: from loadUI, before the store is known so its value is still null, and again
     * once the store response arrives.
     */
    private void setBindingVariables() {
        // data binding variable ids for the order and the pickup store
        rootBinding.setVariable(10, orderDetails);
        rootBinding.setVariable(8, pickupStoreDetails);
    }

    /**
     * Only the first in-store pickup item is read, and its SKU's store id picks which store is
     * fetched.
     */
    private void addInStorePickupDetails() {
        if (newOrder != null) {
            orderDetails = newOrder.getOrder();
            if (!orderDetails.getInStorePickupCommerceItems().isEmpty()) {
                getStoreDetails(((CommerceItems) orderDetails.getInStorePickupCommerceItems().get(0)).getProduct().getSku().getStoreId());
            }
        }
    }

    /**
     * Order matters: addInStorePickupDetails assigns orderDetails before setBindingVariables binds
     * it, while the store result arrives later through its own callback.
     */
    private void loadUI() {
        addInStorePickupDetails();
        setBindingVariables();
    }

    /**
     * Takes a View so it can serve as a layout onClick handler. Nothing is sent unless Yes is
     * pressed.
     */
    public void cancelShipToHomeOrder(View view) {
        new AlertDialog.Builder(this).setTitle("Are you sure").setMessage("Are you sure want to cancel").
                setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A logged-in user with no ship-to-home groups falls through to the guest
                        // cancel, which then uses guestEmail from the intent.
                        if (SessionManager.isLoggedIn && !orderDetails.getShipToHomeShippingGroups().isEmpty()) {
                            // If getCancelIds returns an empty set, the loop sends no request and
                            // the dialog just closes.
                            for (String commerceItemId : getCancelIds()) {
                                loggedInCancelOrder(orderDetails.getId(), commerceItemId);
                            }
                        } else
                            guestCancelOrder(orderDetails.getId(), guestEmail);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();

    }

    /**
     * Only the first ship-to-home group is consulted, and its id is added only when that group
     * reports it can be cancelled. Nothing else adds to the set, so it holds zero or one id.
     */
    private Set<String> getCancelIds() {
        Set<String> cancelIds = new HashSet<>();
        if (!orderDetails.getShipToHomeShippingGroups().isEmpty() && ((ShippingGroup) orderDetails.getShipToHomeShippingGroups().get(0)).isCanCancel()) {
            cancelIds.add(((ShippingGroup) orderDetails.getShipToHomeShippingGroups().get(0)).getCommerceIdToCancel());
        }
        if (!orderDetails.getPhysicalGiftCardShippingGroups().isEmpty() && ((ShippingGroup) orderDetails.getPhysicalGiftCardShippingGroups().get(0)).isCanCancel()) {

        }
        if (!orderDetails.getElectronicShippingGroups().isEmpty() && ((ShippingGroup) orderDetails.getElectronicShippingGroups().get(0)).isCanCancel()) {

        }
        if (!orderDetails.getDeliveryShippingGroups().isEmpty() && ((ShippingGroup) orderDetails.getDeliveryShippingGroups().get(0)).isCanCancel()) {

        }
        if (!orderDetails.getInStoreShippingGroups().isEmpty() && ((ShippingGroup) orderDetails.getInStoreShippingGroups().get(0)).isCanCancel()) {

        }
        return cancelIds;
    }

    private void loggedInCancelOrder(String orderId, String commerceItemId) {
        // The request carries the order id and one commerce item id. The progress bar is shown
        // before the call is queued and hidden in both callbacks.
        final Call<OrderResponse> loggedInCancelOrder = orderLookupService.loggedInCancelOrder(new LoggedInCancelOrderRequest(orderId, commerceItemId));
        rootBinding.progressDialog.progressBar.setVisibility(View.VISIBLE);
        loggedInCancelOrder.enqueue(new retrofit2.Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                rootBinding.progressDialog.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: successful LoggedIn cancel order request");
                    // On success the button is relabelled, greyed and made unclickable; the order
                    // itself is not reloaded.
                    rootBinding.bShipToHomeCancelButton.setText("Cancel Request Submitted");
                    rootBinding.bShipToHomeCancelButton.setBackgroundColor(getResources().getColor(R.color.side_bar_gray));
                    rootBinding.bShipToHomeCancelButton.setClickable(false);
                } else {
                    // Non-2xx responses are passed to RetrofitErrors with this call and callback;
                    // any error list found in the body is then shown as a long toast.
                    new RetrofitErrors<>(response, OrderDetails.this, loggedInCancelOrder, this);
                    if (response.body() != null) {
                        Utils.displayLongRestErrorToast(response.body().getErrors());
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                rootBinding.progressDialog.progressBar.setVisibility(View.GONE);
                Log.d(TAG, "Error cancelling order: " + t.getMessage());
                // Network or conversion failures only log and show a generic toast, so the button
                // stays active for another try.
                Utils.displayLongToast("Service currently unavailable");
            }
        });
    }

    private void guestCancelOrder(String orderId, String customerEmail) {
        // Guest cancel sends the order id with the email instead of a commerce item id; the
        // response handling matches the logged-in path.
        final Call<OrderResponse> loggedInCancelOrder = orderLookupService.guestCancelOrder(new GuestCancelOrderRequest(orderId, customerEmail));
        rootBinding.progressDialog.progressBar.setVisibility(View.VISIBLE);
        loggedInCancelOrder.enqueue(new retrofit2.Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                rootBinding.progressDialog.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: successful guest cancel order request");
                    rootBinding.bShipToHomeCancelButton.setText("Cancel Request Submitted");
                    rootBinding.bShipToHomeCancelButton.setBackgroundColor(getResources().getColor(R.color.side_bar_gray));
                    rootBinding.bShipToHomeCancelButton.setClickable(false);
                } else {
                    new RetrofitErrors<>(response, OrderDetails.this, loggedInCancelOrder, this);
                    if (response.body() != null) {
                        Utils.displayLongRestErrorToast(response.body().getErrors());
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                rootBinding.progressDialog.progressBar.setVisibility(View.GONE);
                Log.d(TAG, "Error cancelling order: " + t.getMessage());
                Utils.displayLongToast("Service currently unavailable");
            }
        });
    }

    private void getStoreDetails(String storeId) {
        // Store details are requested with the fixed version "v1" and the pickup item's store id.
        final Call<StoreDetail> getStore = storeLocatorServiceInterface.getStoreDetail("v1", storeId);
        rootBinding.progressDialog.progressBar.setVisibility(View.VISIBLE);
        getStore.enqueue(new retrofit2.Callback<StoreDetail>() {
                             @Override
                             public void onResponse(Call<StoreDetail> call, Response<StoreDetail> response) {
                                 rootBinding.progressDialog.progressBar.setVisibility(View.GONE);
                                 if (response.isSuccessful()) {
                                     Log.d(TAG, "onResponse: successful guest cancel order request");
                                     // The body is stored before rebinding, so the second
                                     // setBindingVariables call shows the store next to the order.
                                     pickupStoreDetails = response.body();
                                     setBindingVariables();
                                 } else {
                                     new RetrofitErrors<>(response, OrderDetails.this, getStore, this);
                                 }
                             }


                             @Override
                             public void onFailure(Call<StoreDetail> call, Throwable t) {
                                 // On failure only the log entry is written; pickupStoreDetails
                                 // stays null and the layout keeps its earlier binding.
                                 rootBinding.progressDialog.progressBar.setVisibility(View.GONE);
                                 Log.d(TAG, "Error getting store data: " + t.getMessage());
                             }
                         }

        );
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
