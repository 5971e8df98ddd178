/*
 * Binds each Refinement of a dimension to a row that shows its name and a checkmark matching its
 * isSelected flag. Clicking a row toggles that flag in place. In single-select mode, the first
 * other selected refinement is cleared first and its visible checkmark is hidden. Because the list
 * is the one held by the Dimensions, ticks are seen by anyone sharing that object. Clicks depend
 * on the RecyclerView reference captured when the adapter is attached.
 */
package com.soldavex.android.activities.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Refinement;

import java.util.List;

/**
 * Adapter that handles which textview is currently visible and which one should be checked (&#10003).
 */
public class RefinementOptionRecyclerAdapter extends RecyclerView.Adapter<RefinementOptionRecyclerAdapter.ViewHolder> {
    private RecyclerView recyclerView;
    private List<Refinement> refinementList;
    private int itemLayout;
    private boolean singleSelect;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView checkmarkImage;

        public ViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.refinementName);
            checkmarkImage = v.findViewById(R.id.refinementCheckmark);
        }
    }

    public RefinementOptionRecyclerAdapter(Dimensions dimensions, int itemLayout,
                                           boolean singleSelect) {
        // The adapter keeps the Dimensions' own list reference, so flag changes made here write
        // through to it.
        this.refinementList = dimensions.refinements;
        this.itemLayout = itemLayout;
        this.singleSelect = singleSelect;
    }

    @Override
    public RefinementOptionRecyclerAdapter.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(itemLayout, viewGroup, false);
        // One listener per created row resolves the row's position at click time, so a recycled
        // row still updates the right refinement.
        v.setOnClickListener(refinementOptionOnClickListener());
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RefinementOptionRecyclerAdapter.ViewHolder viewHolder,
                                 int position) {
        Refinement refinement = refinementList.get(position);
        viewHolder.text.setText(refinement.refinementName);

        // INVISIBLE keeps the checkmark's space, so row text does not shift when ticks change.
        if (refinementList.get(position).isSelected) {
            viewHolder.checkmarkImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkmarkImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return refinementList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The click listener finds positions through this reference, so it must be set before any
        // row is clicked.
        this.recyclerView = recyclerView;
    }

    /**
     * Handles selection/de-selection of single-select and multi-select options.
     *
     * @return the standard OnClickListener to allow a single-select option type to uncheck
     * all other options selected.
     */
    private View.OnClickListener refinementOptionOnClickListener() {
        return v -> {
            int updatePosition = recyclerView.getChildLayoutPosition(v);
            // The toggled value is taken before any clearing. In single-select mode, with A
            // ticked, clicking A gives false, A is cleared, and nothing stays ticked; clicking B
            // gives true, A is cleared, and B is ticked.
            boolean newSelection = !refinementList.get(updatePosition).isSelected;

            // single-select  should be the only refinement checked
            if (singleSelect) {
                // The loop clears only the first ticked row it finds, which is enough while
                // single-select keeps at most one tick.
                for (int i = 0; i < refinementList.size(); i++) {
                    if (refinementList.get(i).isSelected) {
                        refinementList.get(i).isSelected = false;
                        RecyclerView.ViewHolder oldItem = recyclerView.findViewHolderForAdapterPosition(i);
                        // an off-screen row has no holder; it is rebound from the list later
                        if (oldItem != null) {
                            View oldItemView = oldItem.itemView;
                            ImageView oldItemCheck = oldItemView.findViewById(R.id.refinementCheckmark);
                            oldItemCheck.setVisibility(View.INVISIBLE);
                        }

                        //exit the loop
                        i = refinementList.size();
                    }
                }
            }

            refinementList.get(updatePosition).isSelected = newSelection;

            // Only the clicked row's checkmark is updated directly; no notify call rebinds other
            // rows.
            if (newSelection) {
                v.findViewById(R.id.refinementCheckmark).setVisibility(View.VISIBLE);
            } else {
                v.findViewById(R.id.refinementCheckmark).setVisibility(View.INVISIBLE);
            }
        };
    }
}
