/*
 * Supplies one section of a sectioned RecyclerView for a Dimensions object: a header with the
 * dimension name and one row per Refinement, drawn as a radio button when single-select and a
 * checkbox otherwise. A tap toggles that refinement's isSelected flag in place, first clearing
 * every flag in the section when it is single-select, then calls RefineRv.notifyChange() so rows
 * redraw from the flags. A radio row labelled "Choose A Store" also opens EnhancedStoreLocator for
 * a result. The flags live on the Refinement objects, so the Dimensions passed in carries the
 * current selection.
 */
package com.soldavex.android.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.activities.products.RefineRv;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Refinement;

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

/**
 * Class that represents the refinements that appear on the product parent and child views for the
 * product refinement display.
 */

public class ProductRefineExpandableRecyclerAdapter extends StatelessSection {

    /**
     * Passed to startActivityForResult, so the hosting activity's onActivityResult sees the store
     * locator's result under this value.
     */
    public static final int CHANGE_STORE_REQUEST_CODE = 1;
    
    public class ParentViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        public ParentViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.parent_list_item_crime_title_text_view);
        }

        public void bindParentViewHolder(String title) {
            tvTitle.setText(title);
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private RadioButton radioButton;

        public ChildViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cbAdvancedSpinnerSelection);
            radioButton = (RadioButton) itemView.findViewById(R.id.rbRefineRadio);
        }

        /**
         * Only one widget is visible at a time; the other is set GONE because recycled holders may
         * have shown the other kind.
         */
        public void bindViewHolder(String title, boolean isSingleSelect, boolean isChecked){
            if (isSingleSelect) {
                radioButton.setText(title);
                radioButton.setChecked(isChecked);
                radioButton.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setText(title);
                checkBox.setChecked(isChecked);
                checkBox.setVisibility(View.VISIBLE);
                radioButton.setVisibility(View.GONE);
            }
        }

        /**
         * Both widgets share one listener, so whichever one is visible routes its taps to the same
         * handler.
         */
        public void setListener(View.OnClickListener listener){
            checkBox.setOnClickListener(listener);
            radioButton.setOnClickListener(listener);
        }
    }

    private List<Refinement> refinementList;
    private Dimensions mDimensions;
    private Activity activity;

    public ProductRefineExpandableRecyclerAdapter(Dimensions dimensions, Activity theActivity) {
        // The first layout is inflated for the header and the second for each refinement row.
        super(R.layout.lv_row_refine_parent, R.layout.lv_row_product_refine);
        // This list is the Dimensions object's own field, so toggling flags here changes the
        // refinements that Dimensions holds.
        this.refinementList = dimensions.refinements;
        this.mDimensions = dimensions;
        this.activity = theActivity;
    }

    @Override
    public int getContentItemsTotal() {
        return refinementList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChildViewHolder childHolder = (ChildViewHolder) holder;
        final Refinement refinement = refinementList.get(position);
        childHolder.bindViewHolder(refinement.refinementName, refinement.isSingleSelect, refinement.isSelected);

        childHolder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the tapped widget itself, and findViewById returns the view when its own id
                // matches, so exactly one of the radio and checkbox branches below can run.
                RadioButton radioButton = (RadioButton) v.findViewById(R.id.rbRefineRadio);
                if (radioButton != null && radioButton.getText() != null && radioButton.getText().length() > 0) {
                    if (radioButton.getText().equals("Choose A Store")) {
                        // The old flag is saved before unselectRefinements because that call
                        // clears this refinement too; for example, a selected single-select item
                        // is cleared with the others, then set to false, leaving none selected,
                        // while an unselected one ends as the only selected item.
                        boolean isSelected = refinement.isSelected;
                        if (refinement.isSingleSelect) {
                            unselectRefinements();
                        }
                        refinement.isSelected = !isSelected;
                        // The store locator opens only when the radio reads as checked after the
                        // click has been handled.
                        if (radioButton.isChecked()) {
                            Intent refineIntent = new Intent(activity, EnhancedStoreLocator.class);
                            refineIntent.putExtra("intentNavigation", "coldUserProduct");
                            refineIntent.putExtra("intentRespond", 10);
                            activity.startActivityForResult(refineIntent, CHANGE_STORE_REQUEST_CODE);
                        }

                        // The redraw comes after the flags change, since bindViewHolder reads
                        // isSelected to set each widget's checked state.
                        RefineRv.notifyChange();
                    } else {
                        boolean isSelected = refinement.isSelected;
                        if (refinement.isSingleSelect) {
                            unselectRefinements();
                        }
                        refinement.isSelected = !isSelected;
                        RefineRv.notifyChange();
                    }
                }

                // Checkbox rows follow the same toggle rule without the store-locator step.
                CheckBox checkBox = (CheckBox) v.findViewById(R.id.cbAdvancedSpinnerSelection);
                if (checkBox != null && checkBox.getText() != null && checkBox.getText().length() > 0) {
                    boolean isSelected = refinement.isSelected;
                    if (refinement.isSingleSelect) {
                        unselectRefinements();
                    }
                    refinement.isSelected = !isSelected;
                    RefineRv.notifyChange();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new ParentViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final ParentViewHolder headerHolder = (ParentViewHolder) holder;
        // The header text is taken from the Dimensions object on each bind.
        headerHolder.bindParentViewHolder(mDimensions.dimensionName);
    }

    /**
     * Clears every refinement in this section, including the one being tapped, so a single-select
     * group keeps at most one selected.
     */
    private void unselectRefinements() {
        for(Refinement refinement:refinementList){
            refinement.isSelected = false;
        }
    }
}
