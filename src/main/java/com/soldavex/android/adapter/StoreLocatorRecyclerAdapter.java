package com.soldavex.android.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.databinding.LvRowStoreLocatorStoreListBinding;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.model.storelocator.StoreFilter;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} implementation for store list.
 *
 */
public class StoreLocatorRecyclerAdapter extends RecyclerView.Adapter<StoreLocatorRecyclerAdapter.StoreHolder> {

    /**
     * Activity that is supported by this adapter.
     */
    private final Activity context;

    /**
     * All available store for the main, store locator display.
     */
    private List<StoreDetail> storeLocationList;

    /**
     * Resource tracked by this adapter.
     */
    private int resource;

    /**
     * All available store filters for the main, store locator display.
     */
    private List<StoreFilter> storeFilters;

    /**
     * Creates an instance of {@link StoreLocatorRecyclerAdapter}.
     *
     * @param context       Activity tracked by this adapter.
     * @param resource      Resource tracked by this adapter.
     * @param storeFilters  List of {@link StoreFilter} resources.
     * @param storeLocationList List of store locations.
     */
    public StoreLocatorRecyclerAdapter(final Activity context,
                                       final int resource,
                                       final List<StoreDetail> storeLocationList,
                                       final List<StoreFilter> storeFilters) {
        this.context = context;
        this.storeLocationList = storeLocationList;
        this.resource = resource;
        this.storeFilters = storeFilters;
    }
    @Override
    public StoreHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LvRowStoreLocatorStoreListBinding binding = LvRowStoreLocatorStoreListBinding
                .inflate(context.getLayoutInflater());
        return new StoreHolder(binding);
    }

    @Override
    public void onBindViewHolder(final StoreHolder holder, final int position) {
        final StoreDetail storeLocation = storeLocationList.get(position);
        // The row's tag carries the bound store, so code holding only the view can read it.
        holder.binding.getRoot().setTag(storeLocation);

        holder.binding.setStoreDetail(storeLocation);

        // Recycled rows still hold the previous store's icons, so both rows are emptied before
        // refilling, also for a store with no area.
        holder.binding.llStoreAttributes.removeAllViewsInLayout();
        holder.binding.llStoreAttributes2.removeAllViewsInLayout();

        if (storeLocation.getArea() != null) {
            final List<String> listOfFeatureIds = storeLocation
                    .getArea().getListOfFeatureIds();

            int counter = 0;
            // Icons follow the order of storeFilters, not the store's feature id order.
            for (StoreFilter filter : storeFilters) {
                if (listOfFeatureIds.contains(filter.getFilterId())) {
                    final ImageView ivStoreAttribute = new ImageView(context);
                    ivStoreAttribute.setImageResource(filter.getImageResource());

                    // We only have 2 containers to put these icons.
                    if (counter % 2 == 0) {
                        holder.binding.llStoreAttributes.addView(ivStoreAttribute);
                    } else {
                        holder.binding.llStoreAttributes2.addView(ivStoreAttribute);
                    }
                    counter++;
                }
            }
        }
        holder.binding.tvLvStoreName.setText(storeLocation.getStoreName());
        holder.binding.tvLvStoreAddress.setText(storeLocation.getStoreAddress());
        holder.binding.tvLvStoreCityStateZip.setText(String.format(
                context.getString(R.string.store_locator_city_state_zip),
                storeLocation.getStoreCity(), storeLocation.getState(),
                storeLocation.getZipCode()));
        // Double.toString applies no rounding, e.g. 2.5 shows as "2.5".
        holder.binding.tvLvStoreMilesAway.setText(String.format(
                context.getString(R.string.store_locator_distance),
                Double.toString(storeLocation.getDistance())));

    }

    @Override
    public int getItemCount() {
        return storeLocationList.size();
    }

    /**
     * Binding class for store locations {@link LvRowStoreLocatorStoreListBinding}.
     */
    class StoreHolder extends RecyclerView.ViewHolder {
        final LvRowStoreLocatorStoreListBinding binding;

        StoreHolder(LvRowStoreLocatorStoreListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
