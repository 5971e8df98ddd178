package com.soldavex.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.weeklyad.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link android.widget.ArrayAdapter} for weekly ad category spinner.
 *
 */
public class WeeklyAdCategorySpinnerAdapter extends ArrayAdapter<Category> {

    /**
     * Activity that is supported by this adapter.
     */
    private final Activity context;

    /**
     * Category listing found in the weekly ad.
     */
    private List<Category> categoryList;

    /**
     * Resource tracked by this adapter.
     */
    private int resource;

    /**
     * Starts from a new, modifiable list so that replaceData can clear and add to it.
     */
    public WeeklyAdCategorySpinnerAdapter(final Activity context,
                                          final int resource) {
        this(context, resource, new ArrayList<Category>());
    }

    /**
     * Creates an instance of {@link WeeklyAdCategorySpinnerAdapter}.
     *
     * @param context      Activity tracked by this adapter.
     * @param resource     Resource tracked by this adapter.
     * @param categoryList Category listing found in the weekly ad.
     */
    public WeeklyAdCategorySpinnerAdapter(final Activity context,
                                          final int resource, final List<Category> categoryList) {
        // ArrayAdapter keeps this same list, so clear() and addAll() change categoryList too. The
        // list passed in must be modifiable.
        super(context, resource, categoryList);
        this.context = context;
        this.categoryList = categoryList;
        this.resource = resource;
    }

    /**
     * Drop-down rows use a different layout from the closed spinner view and also show the product
     * count.
     */
    @Override
    public View getDropDownView(final int position, View convertView,
                                final ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {

            // This layout's holder never sets categoryNumber, so only the name is written here.
            convertView = context.getLayoutInflater().inflate(
                    R.layout.weekly_ad_caterogy_action_bar_view,
                    null);

            // configure view holder
            viewHolder = new ViewHolder();
            viewHolder.categoryName = (TextView) convertView
                    .findViewById(R.id.tvCategoryTitleNavBar);
            viewHolder.rlCategoryRow = (RelativeLayout) convertView.findViewById(R.id.rlSpinnerRow);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // configure view
        final String categoryName = categoryList.get(position)
                .getName();

        viewHolder.categoryName.setText(categoryName);
        // The tag carries the position so code holding only the view can find the category.
        viewHolder.categoryName.setTag(Integer.valueOf(position));

        return convertView;
    }

    /**
     * Method for getting the custom view.
     *
     * @param position    Position of the item in the list.
     * @param convertView The drop down view.
     * @param parent      The parent view group.
     * @return The view with the content for the items in the drop down.
     */
    public View getCustomView(final int position, View convertView,
                              final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(
                    R.layout.weekly_ad_category_drop_down_nav, null);

            // configure view holder
            viewHolder = new ViewHolder();
            viewHolder.categoryName = (TextView) convertView
                    .findViewById(R.id.tvCategoryTitleNav);
            viewHolder.categoryNumber = (TextView) convertView
                    .findViewById(R.id.tvCategoryNumberNav);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // configure view
        final String categoryName = categoryList.get(position)
                .getName();
        // The count is the size of the category's product list, e.g. 12 products show "12".
        final String categoryCount = String.valueOf(categoryList
                .get(position).getProductList().size());

        viewHolder.categoryName.setText(categoryName);
        viewHolder.categoryNumber.setText(categoryCount);
        viewHolder.categoryName.setTag(Integer.valueOf(position));

        return convertView;
    }

    /**
     * Method to replace the objects coming from the category listing.
     *
     * @param objects Category listing coming from a service call.
     */
    public void replaceData(final List<Category> objects) {
        // clear() and addAll() each notify the adapter when notifyOnChange is on, and both act on
        // the same list as categoryList.
        clear();
        addAll(objects);
    }

    /**
     * Class for the view holder.
     */
    static class ViewHolder {
        TextView categoryName;
        TextView categoryNumber;
        RelativeLayout rlCategoryRow;
    }
}
