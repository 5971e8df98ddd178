/*
 * Flattens an ordered map of recipe categories into one RecyclerView list in which each category
 * gives a header row followed by one checkbox row per spinner selection. getItemCount,
 * getItemViewType and getItem all walk the sections in insertion order, subtracting each section's
 * item count plus one, so they agree on where every row sits. Checking a row writes straight into
 * the shared SpinnerSelection objects, clearing siblings first in single-choice sections, and then
 * redraws the whole list.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.R;
import com.soldavex.android.model.recipebox.Category;
import com.soldavex.android.model.recipebox.SpinnerSelection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SeparatedCategoryListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * LinkedHashMap keeps the constructor's category order, which fixes each section's place in
     * the flat list.
     */
    public final Map<Category, SectionHolder> sections = new LinkedHashMap<>();
    private Activity context;
    public static final int TYPE_SECTION_HEADER = 0;
    public static final int TYPE_SECTION_ITEM = 1;

    /**
     * Per-category state: the selections backing its rows and whether more than one may be checked
     * at once.
     */
    private class SectionHolder {
        /**
         * Scratch slot that getItem points at the row being resolved; it holds only until the next
         * getItem call.
         */
        private SpinnerSelection currentItem;
        private boolean canSelectMultiples;
        private List<SpinnerSelection> sectionItems;

        public SectionHolder(List<SpinnerSelection> items, boolean selectMultiples) {
            this.canSelectMultiples = selectMultiples;
            this.sectionItems = items;

        }
    }

    public SeparatedCategoryListAdapter(Activity hostingActivity, List<Category> list) {

        this.context = hostingActivity;
        Category category;
        for (int i = 0; i < list.size(); i++) {
            category = list.get(i);
            // Only categories after the first three allow multiple selections.
            boolean selectMultiples = false;
            if (i > 2) {
                selectMultiples = true;
            }

            // A category equal to an earlier one replaces that section's items but keeps the
            // earlier slot, so the section count can be smaller than the list size.
            this.sections.put(category, new SectionHolder(category.getSpinnerSelections(), selectMultiples));
        }

    }

    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRecipeHeaderAdvanced;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);

            tvRecipeHeaderAdvanced = itemView.findViewById(R.id.tvRecipeHeaderAdvanced);
        }
    }

    public class SectionItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbAdvancedSpinnerSelection;

        public SectionItemViewHolder(View itemView) {
            super(itemView);

            cbAdvancedSpinnerSelection = itemView.findViewById(R.id.cbAdvancedSpinnerSelection);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        // Any type other than the header, including -1, inflates an item row.
        if (viewType == TYPE_SECTION_HEADER) {
            View view = layoutInflater.inflate(R.layout.recipes_category_header, parent, false);
            return new SectionHeaderViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.lv_row_recipe_advanced, parent, false);
            return new SectionItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // getItem must run before currentItem is read, since that call is what sets currentItem to
        // this row's selection.
        Object o = getItem(position);
        if (o instanceof Category) {
            Category category = (Category) o;
            SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
            sectionHeaderViewHolder.tvRecipeHeaderAdvanced.setText(category.getCategoryName());
        } else if (o instanceof SectionHolder) {
            final SectionHolder sectionHolder = (SectionHolder) o;
            // Held in a final local so the click listener keeps this row's selection after later
            // binds overwrite currentItem.
            final SpinnerSelection selection = sectionHolder.currentItem;

            SectionItemViewHolder sectionItemViewHolder = (SectionItemViewHolder) holder;
            sectionItemViewHolder.cbAdvancedSpinnerSelection.setChecked(selection.getSelected());
            sectionItemViewHolder.cbAdvancedSpinnerSelection.setText(selection.getTitle());
            sectionItemViewHolder.cbAdvancedSpinnerSelection.setOnClickListener(v -> {
                CheckBox checkBox = v.findViewById(R.id.cbAdvancedSpinnerSelection);

                // In single-choice sections every other selection is cleared first; unchecking the
                // clicked box then leaves the section with none selected.
                if (!sectionHolder.canSelectMultiples) {
                    for (SpinnerSelection ss : sectionHolder.sectionItems) {
                        if (!ss.equals(selection)) {
                            ss.setSelected(false);
                        }
                    }
                }
                selection.setSelected(checkBox.isChecked());
                // A full refresh is needed so sibling checkboxes cleared above redraw unchecked.
                notifyDataSetChanged();
            });

        }
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (SectionHolder section : sections.values()) {
            // Each section adds one header row plus its items; sections of 2 and 3 items give 3 +
            // 4 = 7 rows.
            total += section.sectionItems.size() + 1;
        }
        return total;
    }


    /**
     * With sections of 2 and 3 items, position 5 skips the first section (5 - 3 = 2), then returns
     * the second section's holder with currentItem set to its item at index 1. Past the last row
     * it returns null.
     */
    private Object getItem(int position) {
        for (Map.Entry<Category, SectionHolder> section : this.sections.entrySet()) {
            Category key = section.getKey();
            SectionHolder adapter = section.getValue();
            int size = adapter.sectionItems.size() + 1;

            if (position == 0) return key;
            if (position < size) {
                adapter.currentItem = adapter.sectionItems.get(position - 1);
                return adapter;
            }
            position -= size;

        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        for (SectionHolder section : this.sections.values()) {
            if (position == 0) {
                return TYPE_SECTION_HEADER;
            }
            // Equivalent to position < items + 1 in getItem, so both methods classify rows the
            // same way; past the end this returns -1.
            if (position <= section.sectionItems.size()) {
                return TYPE_SECTION_ITEM;
            }
            position -= section.sectionItems.size() + 1;
        }
        return -1;
    }

    /**
     * Ids equal the flat position, so they change whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
