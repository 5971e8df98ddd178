package com.soldavex.android.adapter.recycleradapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavex.android.model.cart.Order;
import com.soldavex.android.util.utils.OrderHistoryUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shows one row per key of the map, in the map's insertion order. Each row lists every order filed
 * under that key.
 */
public class OrderHistoryRecyclerAdapter extends RecyclerView.Adapter<OrderHistoryRecyclerAdapter.ViewHolder> {

    private LinkedHashMap<String, List<Order>> orderMap;
    private int rowLayout;
    private Context context;

    
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView orderHistoryMonth;
        public LinearLayout llOrderHistoryCellContainer;

        public ViewHolder(View v) {
            super(v);
            
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public OrderHistoryRecyclerAdapter(LinkedHashMap<String, List<Order>> orderMap, Context context, int rowLayout) {
        this.orderMap = orderMap;
        this.context = context;
        this.rowLayout = rowLayout;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public OrderHistoryRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(rowLayout, parent, false);

        ViewHolder orderHistoryViewHolder = new ViewHolder(v);
        return orderHistoryViewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        ArrayList<String> lmao = new ArrayList<>(orderMap.keySet());
        // The key list is rebuilt on every bind, so a position maps to the key at that insertion
        // index. With three keys, position 2 is the third key added.
        String key = lmao.get(position);
        holder.orderHistoryMonth.setText(key);
        
        // The list stored for the key must not be null. Each order is added to the row's container
        // through OrderHistoryUtils, one call per order.
        holder.llOrderHistoryCellContainer.removeAllViews();
        for (Order order : orderMap.get(key)) {
            OrderHistoryUtils.addOrderDetailsToOrderHistoryCell(context, order.getOrderId(), order.getSubmittedDate(), order.getOrderTotal(), order.getStatus(), holder.llOrderHistoryCellContainer);
        }
            
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Counts keys, not orders: two keys holding five orders give two rows.
        return orderMap.keySet().size();
    }
}
