/*
 * Lists orders with their date, number, total and status, one order per row. Rows are inflated
 * only when the list view passes none to reuse, and a ViewContainer tag keeps the four text views.
 * Binding is skipped when the order list is null.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.orders.Order;

import java.util.List;

public class TrackOrderArrayAdapter extends ArrayAdapter<Order> {

    private Activity context;
    private List<Order> orders;
    private int resource;
    private Resources resources;

    public TrackOrderArrayAdapter(Activity context, int textViewResourceId, List<Order> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.orders = objects;
        this.resource = textViewResourceId;
        this.resources = context.getResources();

    }

    /**
     * Inflates with a null parent when there is no view to reuse, then binds the order at
     * position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TrackOrderArrayAdapter.ViewContainer viewContainer;

        if (convertView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            convertView = inflater.inflate(resource, null);
            viewContainer = new TrackOrderArrayAdapter.ViewContainer();
            viewContainer.tvOrderDate = (TextView) convertView.findViewById(R.id.tvOrderDate);
            viewContainer.tvOrderNumber = (TextView) convertView.findViewById(R.id.tvOrderNumber);
            viewContainer.tvOrderTotal = (TextView) convertView.findViewById(R.id.tvOrderTotal);
            viewContainer.tvOrderStatus = (TextView) convertView.findViewById(R.id.tvOrderStatus);

            convertView.setTag(viewContainer);
        } else {
            viewContainer = (TrackOrderArrayAdapter.ViewContainer) convertView.getTag();
        }

        // With a null list, the row is returned with whatever text it already had.
        if(orders != null){
            // The date is shown through its toString, so the format follows the date type's
            // toString, and a null date throws here.
            viewContainer.tvOrderDate.setText(orders.get(position).getOrderDate().toString());
            viewContainer.tvOrderNumber.setText(orders.get(position).getOrderId());
            viewContainer.tvOrderTotal.setText(orders.get(position).getOrderTotal());
            viewContainer.tvOrderStatus.setText(orders.get(position).getOrderStatus());
        }


        return convertView;
    }

    static class ViewContainer {
        public TextView tvOrderDate;
        public TextView tvOrderNumber;
        public TextView tvOrderTotal;
        public TextView tvOrderStatus;



    }

    /**
     * Reports ids as unstable, so the list view does not match rows across data changes by item
     * id.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

}
