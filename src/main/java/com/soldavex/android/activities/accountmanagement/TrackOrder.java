/*
 * Loads the user's placed orders and lists them. onCreate inflates the layout into the drawer,
 * finds the list and header views and starts callGetOrders. That call requests the orders, takes
 * the orders array from the JSON body and turns each element into an Order with Gson in
 * getOrdersList. The result is stored in the static ordersList and shown through
 * TrackOrderArrayAdapter. Any failure to load or parse makes the overall status header visible
 * instead. onStop asks Utils to cancel calls under this screen's tag.
 */
package com.soldavex.android.activities.accountmanagement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.adapter.TrackOrderArrayAdapter;
import com.soldavex.android.model.orders.Order;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the list of orders that have been placed.
 */
public class TrackOrder extends DrawerBaseActivity {

    private static final String TAG = TrackOrder.class.getSimpleName();
    private ListView listView;
    private TextView tvHeader;

    /**
     * Static, so the last successfully parsed list outlives this activity and is shared by every
     * instance. It is replaced only when a response parses without an exception.
     */
    public static List<Order> ordersList = new ArrayList<Order>();
    private View contentView;
    public static final String callGetOrdersServiceTag = TAG + "callGetOrderService";

    private static final String ORDERS = "orders";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.my_account_track_orders, null, false);
        Drawer.addView(contentView, 0);
        ButterKnife.inject(this);
        // These two views are looked up directly rather than through the injector, after the
        // content view has been added to the drawer.
        listView = (ListView) findViewById(R.id.lvOrders);
        tvHeader = (TextView) findViewById(R.id.tvOverallOrderStatus);
        callGetOrders();
    }

    private void callGetOrders() {
        showProgressBar();
        final Call getOrdersCall = HebApplication.retrofit.create(ProfileServicesInterface.class).getProfileOrders("v2");
        getOrdersCall.enqueue(new Callback<JSONObject>() {

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                dismissProgressBar();

                if (response.isSuccessful()) {
                    Log.d(TAG, "Orders: " + response.body().toString());

                    JSONArray arrayObjects = null;
                    try {
                        // getJSONArray throws JSONException when the body has no orders key. A
                        // Gson JsonParseException raised inside getOrdersList also lands in the
                        // catches below. In both cases no adapter is set and the header is shown.
                        arrayObjects = response.body().getJSONArray(ORDERS);
                        ordersList = getOrdersList(arrayObjects);
                        TrackOrderArrayAdapter trackOrdersAdapter = new TrackOrderArrayAdapter(TrackOrder.this,
                                R.layout.lv_row_track_orders_list, ordersList);
                        listView.setAdapter(trackOrdersAdapter);
                        listView.setDividerHeight(0);
                    } catch (JSONException e) {
                        tvHeader.setVisibility(View.VISIBLE);
                        Log.e(TAG, e.getMessage());
                    } catch (JsonParseException exp) {
                        tvHeader.setVisibility(View.VISIBLE);
                        Log.e(TAG, exp.getMessage());
                    }
                } else {
                    new RetrofitErrors(response, TrackOrder.this, getOrdersCall, this);
                    tvHeader.setVisibility(View.VISIBLE);
                }
            }

            // On a network failure the list is left as it was and the header is shown.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                tvHeader.setVisibility(View.VISIBLE);
                dismissProgressBar();
            }
        });

    }

    @Override
    protected void onResume() {
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }


    /**
     * Converts each element to an Order with a Gson instance that keeps null fields. An element
     * that is not a JSON object is logged and skipped. For example, with three elements where the
     * second is a string, two orders are returned. A Gson parse error is not caught here, so it
     * aborts the whole list in the caller. An empty array returns an empty list.
     */
    private List<Order> getOrdersList(JSONArray jsonArrayResponse) {
        Gson gsonobj = new GsonBuilder().serializeNulls().create();
        List<Order> orderList = new ArrayList<Order>();
        for (int i = 0; i < jsonArrayResponse.length(); i++) {
            try {
                Order order = (Order) gsonobj.fromJson(jsonArrayResponse.getJSONObject(i).toString(), Order.class);
                orderList.add(order);
                Log.d(TAG, "OrderList: " + orderList.toString());
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return orderList;
    }

    @Override
    protected void onStop() {
        // Cancels calls registered under callGetOrdersServiceTag once the activity is no longer
        // visible.
        super.onStop();
        Utils.cancelServiceCalls(callGetOrdersServiceTag);
    }

}
