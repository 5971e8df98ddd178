/*
 * Lists one store row followed by one row per dimension, the dimension rows shifted down by
 * headerCount. Each dimension row shows the names of its selected refinements joined with commas.
 * Clicks are mapped to a layout position through the attached RecyclerView and sent to the
 * RefinementOptionSelectedListener: row 0 opens store selection, any other row opens that
 * dimension's refinement modal. The dimension list is held by reference, so changes made elsewhere
 * appear once the adapter is notified.
 */
package com.soldavex.android.activities.products;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Refinement;

import java.util.ArrayList;
import java.util.List;

public class FilterOptionRecyclerAdapter extends RecyclerView.Adapter<FilterOptionRecyclerAdapter.ViewHolder> {

    private RecyclerView recyclerView;
    private RefinementOptionSelectedListener refinementOptionSelectedListener;

    private List<Dimensions> dimensionsList;
    private int itemLayout;
    private String selectedStore;
    /**
     * Offsets dimension rows by the store header: position p above 0 shows dimension p - 1, and
     * three dimensions give four items.
     */
    private int headerCount = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView checkmarkImage;
        public TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.refinementName);
            checkmarkImage = itemView.findViewById(R.id.refinementCheckmark);
            description = itemView.findViewById(R.id.refinementDescription);
        }
    }

    public FilterOptionRecyclerAdapter(RefinementOptionSelectedListener refinementOptionSelectedListener, List<Dimensions> dimensionsList, String selectedStore, int itemLayout) {
        this.refinementOptionSelectedListener = refinementOptionSelectedListener;
        this.dimensionsList = dimensionsList;
        this.itemLayout = itemLayout;
        this.selectedStore = selectedStore;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        // One listener per created view; the position is looked up at click time because recycled
        // views move between positions.
        view.setOnClickListener(getOptionOnClickListener());
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // TextUtils.isEmpty covers both null and empty, so an unset store shows the all-stores
        // text.
        if(position == 0) {
            holder.name.setText(holder.itemView.getContext().getString(R.string.store_selection_text));

            if(TextUtils.isEmpty(selectedStore)) {
                holder.description.setText(holder.itemView.getContext().getString(R.string.all_stores_text));
            } else {
                holder.description.setText(selectedStore);
            }

            return;
        }

        Dimensions dimensions = dimensionsList.get(position - headerCount);
        holder.name.setText(dimensions.dimensionName);
        holder.description.setText(getDescription(dimensions));
    }

    /**
     * Keeps the refinements' list order; a dimension with nothing selected gets an empty
     * description.
     */
    private String getDescription(Dimensions dimensions) {
        List<String> selectedRefinements = new ArrayList<>();
        for (Refinement refinement : dimensions.refinements) {
            if (refinement.isSelected) {
                selectedRefinements.add(refinement.refinementName);
            }
        }
        return createDelimitedStringFromList(selectedRefinements);
    }

    /**
     * The delimiter goes before every item but the first: ["Red", "Blue"] becomes "Red, Blue".
     */
    private String createDelimitedStringFromList(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        String delim = "";
        for (String string : list) {
            stringBuilder.append(delim).append(string);
            delim = ", ";
        }
        return stringBuilder.toString();
    }

    /**
     * Does not redraw; the caller must notify the adapter for the header to change.
     */
    public void setSelectedStore(String selectedStore) {
        this.selectedStore = selectedStore;
    }

    @Override
    public int getItemCount() {
        return dimensionsList.size() + headerCount;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so the click handler can map a clicked view to its layout position.
        this.recyclerView = recyclerView;
    }

    private View.OnClickListener getOptionOnClickListener() {
        return view -> {
            int itemPosition = recyclerView.getChildLayoutPosition(view);

            if(itemPosition == 0) {
                refinementOptionSelectedListener.showStoreSelectionModal();
                return;
            }

            Dimensions dimensions = dimensionsList.get(itemPosition - headerCount);

            refinementOptionSelectedListener.showRefinementModal(dimensions, dimensions.dimensionName);
        };
    }
}
