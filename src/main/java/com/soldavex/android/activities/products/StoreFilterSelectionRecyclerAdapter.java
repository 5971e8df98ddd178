package com.soldavex.android.activities.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.model.storelocator.StoreDetail;

import java.util.List;

/**
 * Adapter for RecyclerView lists of stores
 */
public class StoreFilterSelectionRecyclerAdapter extends RecyclerView.Adapter<StoreFilterSelectionRecyclerAdapter.ViewHolder> {
    /**
     * This may be null; getItemCount then reports 0.
     */
    private List<StoreDetail> stores;
    private OnStoreSelectedListener listener;
    private StoreDetail selectedStore;
    /**
     * When false, the distance view is GONE for every row.
     */
    private boolean showDistance;

    /**
     * Constructor
     * @param stores the list of stores to display.
     * @param selectedStore the currently selected store.
     * @param showDistance if true, the distance will be displayed. If false, it will be hidden.
     * @param listener the listener that will handle a store selection.
     */
    public StoreFilterSelectionRecyclerAdapter(List<StoreDetail> stores, StoreDetail selectedStore, boolean showDistance, OnStoreSelectedListener listener) {
        this.stores = stores;
        this.selectedStore = selectedStore;
        this.showDistance = showDistance;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_row_store_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(stores.get(position), position);
    }

    @Override
    public int getItemCount() {
        return stores == null ? 0 : stores.size();
    }

    /**
     * ViewHolder for binding the view to a store.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView storeName;
        private TextView storeAddress;
        private TextView storeDistance;
        private StoreDetail store;
        private ImageView refinementCheckmark;

        /**
         * Constructor.
         * @param itemView the view for the item.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            storeName = itemView.findViewById(R.id.selectedStoreName);
            storeAddress = itemView.findViewById(R.id.selectedStoreAddress);
            storeDistance = itemView.findViewById(R.id.selectedStoreDistance);
            refinementCheckmark = itemView.findViewById(R.id.refinementCheckmark);
        }

        /**
         * Binds the item holders to a store.
         *
         * @param store the item to bind.
         * @param position the position in the list. Not used.
         */
        public void bindItem(StoreDetail store, int position) {
            // The bound store is kept because holders are recycled; the click handler must use the
            // store currently bound, not the first one.
            this.store = store;

            storeName.setText(store.getStoreName());
            storeAddress.setText(store.getStoreAddress());

            if(showDistance) {
                storeDistance.setVisibility(View.VISIBLE);
                storeDistance.setText(String.format(itemView.getContext().getString(R.string.store_locator_distance), String.valueOf(store.getDistance())));
            } else {
                storeDistance.setVisibility(View.GONE);
            }

            // Only the row matching the selected id shows a checkmark; all other rows hide it.
            if(selectedStore != null && selectedStore.getStoreId().equals(store.getStoreId())) {
                refinementCheckmark.setVisibility(View.VISIBLE);
            } else {
                refinementCheckmark.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(view -> {
                // Tapping the already-selected row does nothing, so the listener is not told
                // twice.
                if(selectedStore == null || !selectedStore.getStoreId().equals(this.store.getStoreId())) {
                    handleStoreSelection(this.store);
                }
            });
        }

        /**
         * Handles when a store is selected.
         *
         * @param store the selected store.
         */
        private void handleStoreSelection(StoreDetail store) {
            // The selection is updated before notifyDataSetChanged, so the rebind moves the
            // checkmark to the new row.
            selectedStore = store;

            if(listener != null) {
                listener.onStoreSelected(store);
            }
            // All rows are rebound, clearing the old checkmark wherever it was.
            notifyDataSetChanged();
        }
    }

    /**
     * The listener for when a store is selected.
     */
    public interface OnStoreSelectedListener {
        /**
         * Called when a store is selected.
         *
         * @param selectedStore the store that was selected.
         */
        void onStoreSelected(StoreDetail selectedStore);
    }
}
