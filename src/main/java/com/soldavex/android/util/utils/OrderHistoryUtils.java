/*
 * Builds one clickable order history cell and appends it to the given container. The cell is a
 * vertical stack of the order number, a row with the date and the dollar price, and the status.
 * Tapping the cell starts OrderDetails with the order number as an extra.
 */
package com.soldavex.android.util.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavex.android.activities.cart.OrderDetails;

public class OrderHistoryUtils {

    private static final String TAG = CheckoutUtils.class.getSimpleName();

    public static void addOrderDetailsToOrderHistoryCell(final Context context, final String orderNumber, String orderDate, String orderPrice, String orderStatus, LinearLayout layoutContainer) {
        LinearLayout orderHistoryCell = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 75 gap under each cell is not scaled for screen density.
        layoutParams.setMargins(0, 0, 0, 75);
        orderHistoryCell.setLayoutParams(layoutParams);
        orderHistoryCell.setOrientation(LinearLayout.VERTICAL);
        // The listener captures context and orderNumber, which is why both parameters are final;
        // context is also what starts the activity.
        orderHistoryCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent orderDetail = new Intent(context, OrderDetails.class);
                orderDetail.putExtra("orderNumber", orderNumber);
                context.startActivity(orderDetail);
            }
        });

        TextView orderNumTV = new TextView(context);
        orderNumTV.setText("Order #" + orderNumber);
        // Text sizes are given in density-independent units through COMPLEX_UNIT_DIP.
        orderNumTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        orderNumTV.setTypeface(Typeface.DEFAULT_BOLD);

        LinearLayout dateAndPriceLayout = new LinearLayout(context);
        dateAndPriceLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dateAndPriceLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView dateTV = new TextView(context);
        dateTV.setText(orderDate);
        dateTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // Zero width with weight 1 on both date and price splits the row into equal halves; the
        // price is right-aligned within its half.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;
        dateTV.setLayoutParams(params);
        TextView priceTV = new TextView(context);
        priceTV.setText(Utils.dollarAmount(orderPrice));

        params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;
        priceTV.setGravity(Gravity.RIGHT);
        priceTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        priceTV.setTypeface(Typeface.DEFAULT_BOLD);
        priceTV.setLayoutParams(params);

        TextView orderStatusTV = new TextView(context);
        orderStatusTV.setText(orderStatus);
        orderStatusTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        // The add order sets the on-screen order: date left of price, then number, date and price
        // row, and status from top to bottom.
        dateAndPriceLayout.addView(dateTV);
        dateAndPriceLayout.addView(priceTV);

        orderHistoryCell.addView(orderNumTV);
        orderHistoryCell.addView(dateAndPriceLayout);
        orderHistoryCell.addView(orderStatusTV);

        layoutContainer.addView(orderHistoryCell);
    }
}
