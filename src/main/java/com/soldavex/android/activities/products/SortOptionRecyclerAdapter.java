/*
 * Lists the sort refinements that Utils extracts from the dimensions, one row each, with a
 * checkmark for the selected option. A tap clears every flag, sets the tapped option to its
 * toggled value, rebinds all rows and passes the tapped Refinement to the listener, if one is set.
 * Positions are resolved through the RecyclerView captured when the adapter is attached.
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
import com.soldavex.android.util.utils.Utils;

import java.util.List;

/**
 * Adapter that handles which textview is currently visible and which one should be checked (&#10003).
 */
public class SortOptionRecyclerAdapter extends RecyclerView.Adapter<SortOptionRecyclerAdapter.ViewHolder> {
    private RecyclerView recyclerView;
    private RefinementOptionSelectedListener refinementOptionSelectedListener;
    private List<Dimensions> dimensionsList;
    private List<Refinement> refinementList;
    private int itemLayout;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkmarkImage;
        public TextView text;

        public ViewHolder(View v) {
            super(v);
            checkmarkImage = v.findViewById(R.id.refinementCheckmark);
            text = v.findViewById(R.id.refinementName);
        }
    }

    public SortOptionRecyclerAdapter(RefinementOptionSelectedListener refinementOptionSelectedListener,
                                     List<Dimensions> dimensionsList, int itemLayout) {
        this.refinementOptionSelectedListener = refinementOptionSelectedListener;
        this.dimensionsList = dimensionsList;
        // The rows come from the refinements Utils.getSortRefinementList returns for these
        // dimensions, fetched once at construction.
        this.refinementList = Utils.getSortRefinementList(dimensionsList);
        this.itemLayout = itemLayout;
    }

    @Override
    public SortOptionRecyclerAdapter.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(itemLayout, viewGroup, false);
        v.setOnClickListener(getSortOptionOnClickListener());
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SortOptionRecyclerAdapter.ViewHolder viewHolder,
                                 int position) {
        Refinement refinement = refinementList.get(position);
        viewHolder.text.setText(refinement.refinementName);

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
        // Click handling looks up positions through this reference, so it must be set before the
        // first tap.
        this.recyclerView = recyclerView;
    }

    /**
     * Update refinement sort option list, apply selected sort option.
     *
     * @return OnClickListener to allow a sort option to be selected
     */
    private View.OnClickListener getSortOptionOnClickListener() {
        // The rows are rebound after the flags change, so the checkmarks follow them.
        return v -> {
            int updatePosition = recyclerView.getChildLayoutPosition(v);
            // The toggle is read before the clearing loop. Tapping the already-ticked option
            // therefore leaves no option ticked, while tapping another option ticks only that one.
            boolean newSelection = !refinementList.get(updatePosition).isSelected;

            //only select one option. un-check other options
            for (Refinement refinement : refinementList) {
                refinement.isSelected = false;
            }
            refinementList.get(updatePosition).isSelected = newSelection;
            notifyDataSetChanged();

            if (refinementOptionSelectedListener != null) {
                // The listener receives the tapped refinement even when it was just unticked, so
                // its isSelected can be false here.
                refinementOptionSelectedListener.sortOptionChanged(refinementList.get(updatePosition));
            }

        };
    }
}
