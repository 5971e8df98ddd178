/*
 * Adapts a list of CategoryMap entries to a spinner using two layouts. The collapsed bar, built by
 * getView, shows the description with the count in parentheses. getDropDownView hands each
 * open-list row to getCustomView, which puts the description and the count in separate text views.
 * Both paths reuse recycled rows through a ViewHolder kept as the row view's tag, and canGetItem
 * lets callers test a position before asking for an item.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.digitalcoupons.CategoryMap;
import com.soldavex.android.util.utils.Utils;

import java.util.List;

/**
 * Digital Coupons Category Spinner Adapter.
 * </p>
 *
 * This class will have the responsibility to render Digital Coupons Category drop down list from the top.
 *
 */
public class DigitalCouponsCategorySpinnerAdapter extends ArrayAdapter<CategoryMap> {
    private final Activity context;

    /**
     * Kept for the bounds check in canGetItem, while both view methods read items through the
     * superclass's getItem.
     */
    private List<CategoryMap> list;

    public DigitalCouponsCategorySpinnerAdapter(Activity context, int resource, List<CategoryMap> list) {
        super(context, resource, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.digital_coupons_action_bar_view, null);
            viewHolder = new ViewHolder();

            viewHolder.categoryName = (TextView) convertView.findViewById(R.id.tvCategoryTitleNavBar);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The collapsed label joins both fields, so the description "Dairy" with a count of 12
        // reads "Dairy (12)".
        viewHolder.categoryName.setText(getItem(position).getCategoryDescription() + " ("
                + String.valueOf(getItem(position).getCategoryCount()) + ")");
        viewHolder.categoryName.setTag(position);

        return convertView;
    }

    /**
     * Returns false when Utils.isEmpty reports the list empty, and otherwise true only when
     * position is below the size; a negative position also yields true.
     */
    public boolean canGetItem(int position) {
        if (Utils.isEmpty(list)) {
            return false;
        }

        return list.size() > position;
    }

    /**
     * Caches a row's looked-up text views; categoryNumber is found and filled only for the
     * drop-down layout in getCustomView.
     */
    static class ViewHolder {
        TextView categoryName;
        TextView categoryNumber;
    }

    /**
     * Gets custom view.
     *
     * @param position    position
     * @param convertView convertView
     * @param parent      parent
     * @return custom view
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(R.layout.digital_coupons_category_drop_down_nav, null);
            viewHolder = new ViewHolder();

            viewHolder.categoryName = (TextView) convertView.findViewById(R.id.tvCategoryTitleNav);
            viewHolder.categoryNumber = (TextView) convertView.findViewById(R.id.tvCategoryNumberNav);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Drop-down rows show the same two values as the collapsed bar, but in separate text views
        // instead of one combined string.
        viewHolder.categoryName.setText(getItem(position).getCategoryDescription());
        viewHolder.categoryNumber.setText(String.valueOf(getItem(position).getCategoryCount()));
        viewHolder.categoryName.setTag(position);

        return convertView;
    }
}
