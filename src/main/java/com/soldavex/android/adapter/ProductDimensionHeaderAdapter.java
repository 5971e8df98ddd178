/*
 * Fills one row per product dimension with its dimensionName, inflating the layout resource passed
 * to the constructor and reusing recycled rows through a ViewContainer kept as the row view's tag.
 */
package com.soldavex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Dimensions;

import java.util.List;

/**
 * Dimension Header Adapter.
 * </p>
 * This class will have the responsibility to render dimension headers details for product detail view.
 * </p>
 *
 */
public class ProductDimensionHeaderAdapter extends ArrayAdapter<Dimensions> {

    private Context context;
    private int resource;
    private List<Dimensions> dimensionsList;

    /**
     * Constructor calls super.
     *
     * @param context        context
     * @param resource       resource
     * @param dimensionsList dimensionsList
     */
    public ProductDimensionHeaderAdapter(Context context, int resource, List<Dimensions> dimensionsList) {
        super(context, resource, dimensionsList);
        this.context = context;
        this.resource = resource;
        this.dimensionsList = dimensionsList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewContainer holder;

        if (null == convertView) {
            String inflater = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater vi = (LayoutInflater) context.getSystemService(inflater);
            // With a null root the attachToRoot flag has no effect, so the view is returned
            // unattached and its root layout params are not applied.
            convertView = vi.inflate(resource, null, true);

            holder = new ViewContainer();

            holder.tvRecipeHeaderAdvanced = (TextView) convertView.findViewById(R.id.tvRecipeHeaderAdvanced);

            convertView.setTag(holder);
        } else {
            holder = (ViewContainer) convertView.getTag();
        }

        // The label reads dimensionsList by position directly instead of through getItem.
        holder.tvRecipeHeaderAdvanced.setText(dimensionsList.get(position).dimensionName);

        return convertView;
    }

    /**
     * Holder pattern for RecipeHeaderAdvanced label.
     *
     */
    static class ViewContainer {
        /**
         * Caches the header label so recycled rows skip findViewById.
         */
        public TextView tvRecipeHeaderAdvanced;
    }
}
