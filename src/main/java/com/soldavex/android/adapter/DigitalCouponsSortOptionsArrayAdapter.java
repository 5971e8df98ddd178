package com.soldavex.android.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.digitalcoupons.DigitalCouponsSortOptions;

import java.util.List;

/**
 * Digital Coupons Sort Options Adapter.
 * </p>
 * This class will have the responsibility to show available sort options.
 *
 */
public class DigitalCouponsSortOptionsArrayAdapter extends ArrayAdapter<DigitalCouponsSortOptions> {
    public static final String LOG_TAG = DigitalCouponsSortOptionsArrayAdapter.class.getSimpleName();

    private final Resources resources;
    private Activity context;
    private int resource;
    private List<DigitalCouponsSortOptions> digitalCouponsSortOptionsList;
    /**
     * Static, so every instance of this adapter shares one selected sort. The value lasts until
     * clearFilterDescription is called.
     */
    private static String filterDescription;

    /**
     * Constructor accepts context, resource and sort list.
     *
     * @param context     context
     * @param resource    resource
     * @param objects     objects
     */
    public DigitalCouponsSortOptionsArrayAdapter(Activity context, int resource,
                                                 List<DigitalCouponsSortOptions> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.digitalCouponsSortOptionsList = objects;
        resources = context.getResources();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewContainer holder;

        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(resource, null);
            holder = new ViewContainer();
            holder.tvSortName = (TextView) convertView.findViewById(R.id.tvSortName);
            convertView.setTag(holder);
        } else {
            holder = (ViewContainer) convertView.getTag();
        }

        holder.tvSortName.setText(digitalCouponsSortOptionsList.get(position).getSortTypeDescription());
        holder.tvSortName.setTextColor(getTextColor(position));

        return convertView;
    }

    /**
     * Sets filter description.
     *
     * @param filterDescription filter description
     */
    public void setFilterDescription(String filterDescription) {
        DigitalCouponsSortOptionsArrayAdapter.filterDescription = filterDescription;
    }

    /**
     * Helper method to customize text color for individual item.
     * @param position position of sort option item
     * @return color to apply to the text of each sort option item
     */
    public int getTextColor(int position) {
        // With no filter set, the first option is stored as the selection and stays highlighted on
        // later calls. The list must be non-empty here, or get(0) throws
        // IndexOutOfBoundsException.
        if (filterDescription == null) {
            filterDescription = digitalCouponsSortOptionsList.get(0).getSortTypeDescription();
        }

        // The null check is still needed because the first option's description may itself be
        // null.
        boolean textColorFlag = filterDescription != null
                && filterDescription.equals(digitalCouponsSortOptionsList.get(position).getSortTypeDescription());
        // Options are matched by description text, so every option whose text equals the filter is
        // drawn in TextBlue and the rest in black.
        int color = (textColorFlag) ? R.color.TextBlue : R.color.black;

        // setTextColor needs a resolved color value, not the resource id, so the id is resolved
        // here first.
        return resources.getColor(color);
    }

    /**
     * Resets filter description.
     */
    public static void clearFilterDescription() {
        filterDescription = null;
    }

    /**
     * ViewContainer with tvSortName as sort option label.
     */
    static class ViewContainer {
        TextView tvSortName;
    }
}
