/*
 * Lists the user's past orders: on create it fetches all orders, then shows them in a RecyclerView
 * or, for an empty list, an empty-state panel. Tapping a card requests that order's full details
 * by id, and a successful response opens OrderDetails with it as the "orderResponse" extra. A
 * shared progress bar covers each request. onStop cancels pending calls tagged by the order-list
 * service.
 */
package com.soldavex.android.activities.cart;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.databinding.ActivityOrderHistoryBinding;
import com.soldavex.android.databinding.OrderHistoryCardLayoutBinding;
import com.soldavex.android.model.requestmodels.orderlookup.LoggedInOrderLookupRequest;
import com.soldavex.android.model.responsemodels.order.OrderResponse;
import com.soldavex.android.model.responsemodels.orderlookup.GetAllOrdersResponse;
import com.soldavex.android.services.OrderListService;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.serviceinterfaces.OrderLookupService;
import com.soldavex.android.util.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OrderHistory extends DrawerBaseActivity {

    private static final String TAG = OrderHistory.class.getSimpleName();
    private static final OrderLookupService orderLookupService = HebApplication.directRetrofit.create(OrderLookupService.class);
    private ActivityOrderHistoryBinding binding;
    private RecyclerView rvOrderHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_order_history, null, false);
        // Inserted at index 0 of Drawer so views already there are drawn over the list.
        Drawer.addView(binding.getRoot(), 0);
        rvOrderHistory = binding.rvOrderHistory;
        getAllOrders();
    }

    private void showNoOrderHistory() {
        binding.rlEmptyOrderHistory.setVisibility(View.VISIBLE);
        binding.rvOrderHistory.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels by tag, so list requests started through that service stop when the screen is
        // hidden.
        Utils.cancelServiceCalls(OrderListService.getOrderListServiceTag);
    }

    private void loadRecyclerView(List<GetAllOrdersResponse.OrdersWrapper.OrdersEntity> orders) {
        // The layout manager and a new adapter are set each time a list arrives; this is called
        // once per successful fetch.
        rvOrderHistory.setLayoutManager(new LinearLayoutManager(this));
        rvOrderHistory.setAdapter(new OrderRecyclerAdapter(orders));
    }

    /**
     * When the wrapper or its list is null, the method returns without touching any view, so
     * neither the list nor the empty panel is switched on. Only a non-null empty list shows the
     * empty state.
     */
    private void loadOrders(GetAllOrdersResponse order) {
        if (order.getOrders() == null || order.getOrders().getOrders() == null)
            return;
        else {
            if (order.getOrders().getOrders().isEmpty()) {
                showNoOrderHistory();
            } else {
                loadRecyclerView(order.getOrders().getOrders());
            }
        }
    }

    /**
     * The response goes in as a parcelable extra under the key that OrderDetails reads.
     */
    public void goToOrderDetailView(OrderResponse orderDetailResponse) {
        Log.d(TAG, "OrderDetails: " + orderDetailResponse);
        Intent intent = new Intent(this, OrderDetails.class);
        intent.putExtra("orderResponse", orderDetailResponse);
        startActivity(intent);
    }

    private void getAllOrders() {
        showProgressBar();
        // Takes no arguments; which orders come back depends on the request setup done elsewhere.
        final Call<GetAllOrdersResponse> getAllOrders = orderLookupService.getAllOrders();
        getAllOrders.enqueue(new retrofit2.Callback<GetAllOrdersResponse>() {
            @Override
            public void onResponse(Call<GetAllOrdersResponse> call, Response<GetAllOrdersResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: successful guest order lookup");
                    loadOrders(response.body());
                } else {
                    // Non-2xx responses go to RetrofitErrors along with the call and this
                    // callback; the list is left untouched.
                    new RetrofitErrors<>(response, OrderHistory.this, getAllOrders, this);
                }
            }

            @Override
            public void onFailure(Call<GetAllOrdersResponse> call, Throwable t) {
                dismissProgressBar();
                Log.d(TAG, "Error getting Guest Order: " + t.getMessage());
                Utils.displayLongToast("Service currently unavailable");
            }
        });
    }

    private void loggedInOrderLookup(LoggedInOrderLookupRequest loggedInRequest) {
        showProgressBar();
        // Started from a card tap with that card's order id; on success it opens the detail
        // screen.
        final Call<OrderResponse> loggedInOrderLookup = orderLookupService.loggedInOrderLookup(loggedInRequest);
        loggedInOrderLookup.enqueue(new retrofit2.Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: successful guest order lookup");
                    goToOrderDetailView(response.body());
                } else {
                    new RetrofitErrors<>(response, OrderHistory.this, loggedInOrderLookup, this);
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                dismissProgressBar();
                Log.d(TAG, "Error getting Guest Order: " + t.getMessage());
                Utils.displayLongToast("Service currently unavailable");
            }
        });
    }

    /**
     * Keeps the list it was given and reads it directly on each bind.
     */
    private class OrderRecyclerAdapter extends RecyclerView.Adapter<OrderHolder> {
        private final List<GetAllOrdersResponse.OrdersWrapper.OrdersEntity> orders;
        private final String TAG = OrderRecyclerAdapter.class.getSimpleName();
        /**
         * Only positions below ANIMATED_ITEMS_COUNT - 1 animate, that is positions 0 to 5.
         */
        private static final int ANIMATED_ITEMS_COUNT = 7;
        /**
         * Starts at -1 so position 0 qualifies. Since it only increases, each position animates at
         * most once, and scrolling back up does not replay the slide.
         */
        private int lastAnimatedPosition = -1;

        public OrderRecyclerAdapter(List<GetAllOrdersResponse.OrdersWrapper.OrdersEntity> orders) {
            this.orders = orders;
        }

        @Override
        public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for its layout params but not attached, because
            // RecyclerView attaches item views itself.
            OrderHistoryCardLayoutBinding currentProductViewBinding = OrderHistoryCardLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            OrderHolder orderHolder = new OrderHolder(currentProductViewBinding.getRoot());
            // The binding is stored on the holder right after construction, because
            // onBindViewHolder reads it through getBinding.
            orderHolder.setBinding(currentProductViewBinding);
            return orderHolder;
        }

        @Override
        public void onBindViewHolder(OrderHolder holder, int position) {
            final GetAllOrdersResponse.OrdersWrapper.OrdersEntity order = orders.get(position);
            GetAllOrdersResponse.OrdersWrapper.OrdersEntity.PriceInfoEntity.TotalEntity total = orders.get(position).getPriceInfo().getTotal();
            // data binding variable ids for the order and its total
            holder.getBinding().setVariable(11, order);
            holder.getBinding().setVariable(13, total);
            // Applies the new values at once rather than on the next frame, so a recycled card
            // does not briefly show the previous order.
            holder.getBinding().executePendingBindings();
            runEnterAnimation(holder.itemView, position);
            // Set on every bind, replacing the listener left by an earlier order. It captures this
            // position's order so a tap looks up the right id.
            holder.getBinding().getRoot().findViewById(R.id.cvOrderHistory).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loggedInOrderLookup(new LoggedInOrderLookupRequest(order.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        private void runEnterAnimation(View view, int position) {
            if (position < ANIMATED_ITEMS_COUNT - 1 && position > lastAnimatedPosition) {
                lastAnimatedPosition = position;
                // Example: the first card starts one screen height below its place and slides up
                // to 0 over 700 ms, slowing toward the end because of the interpolator's factor of
                // 3.
                view.setTranslationY(Utils.getScreenHeight(OrderHistory.this));
                view.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator(3.f))
                        .setDuration(700)
                        .start();
            }
        }
    }

    /**
     * Holds the card's binding so binds can set variables without inflating again; it stays null
     * until setBinding is called.
     */
    private class OrderHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        public OrderHolder(View itemView) {
            super(itemView);

        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }
}
