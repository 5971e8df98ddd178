/*
 * Shows one row per CategoryValues entry of a PickerCategory, draws the selected row with a darker
 * border than the rest, and records taps as that category's selected position. Rows whose
 * getSceneSeven value is non-empty show a Picasso-loaded image with a progress bar, while the
 * others hide the image and bind the value to the linked card instead. The selection lives on the
 * PickerCategory rather than in the adapter, so whoever holds the same object can read it.
 * setOnClickListener must be called before any row is tapped, because each tap calls the stored
 * listener with a null view.
 */
package com.soldavex.android.adapter.recycleradapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavex.android.R;
import com.soldavex.android.databinding.RvCustomizationRowBinding;
import com.soldavex.android.model.responsemodels.productcatalog.CategoryValues;
import com.soldavex.android.model.responsemodels.productcatalog.PickerCategory;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductCustomizationAdapter extends RecyclerView.Adapter<ProductCustomizationAdapter.BindingHolder> {

    PickerCategory pickerCategory;
    List<CategoryValues> categoryValues;
    Activity context;
    View.OnClickListener onClickListener;

    /**
     * Each row's image address is this prefix with the row's getSceneSeven string appended
     * directly.
     */
    public final static String sevenUrl = "https://images.store.example/is/image/ShopGrocery/android-product-list-xxhigh/";

    public ProductCustomizationAdapter(Activity context, PickerCategory pickerCategory) {
        this.context = context;
        this.pickerCategory = pickerCategory;
        // getItemCount and every bind index into this list, so positions match the category's
        // values one to one.
        this.categoryValues = pickerCategory.getCategoryValues();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        RvCustomizationRowBinding binding;
        public BindingHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(RvCustomizationRowBinding binding) {
            this.binding = binding;
        }

        public RvCustomizationRowBinding getBinding() {
            return binding;
        }
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RvCustomizationRowBinding customRowBinding = RvCustomizationRowBinding.inflate(layoutInflater, parent, false);
        BindingHolder bindingHolder = new BindingHolder(customRowBinding.getRoot());
        bindingHolder.setBinding(customRowBinding);
        return bindingHolder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        RvCustomizationRowBinding binding = holder.getBinding();
        // A null selected position means nothing is chosen yet, so every row gets the light
        // border; otherwise the Integer is unboxed and compared with this row's position.
        if(getPickerCategory().getSelectedPosition() != null && getPickerCategory().getSelectedPosition() == position){
            holder.getBinding().rlCustomChoiceContainer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent_with_black_border_selector));
        }else{
            holder.getBinding().rlCustomChoiceContainer.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent_with_light_black_border));
        }
        // Each visibility is set in both branches, because a recycled holder may still show the
        // other layout from its previous row.
        if(!Utils.isEmptyStr(categoryValues.get(position).getSceneSeven())){
            holder.getBinding().ivCategoryImage.setVisibility(View.VISIBLE);
            holder.getBinding().llLinkedCardContainer.setVisibility(View.GONE);
            holder.getBinding().pbCustomPickerImage.setVisibility(View.VISIBLE);

           // PicassoCallback receives both the progress bar and the image view, so it can update
           // them once the load finishes or fails.
           Utils.picassoLoad(Picasso.with(context),sevenUrl+ categoryValues.get(position).getSceneSeven()).into(holder.getBinding().ivCategoryImage, new PicassoCallback(holder.getBinding().pbCustomPickerImage, holder.getBinding().ivCategoryImage));

        }else{
            holder.getBinding().ivCategoryImage.setVisibility(View.GONE);
            holder.getBinding().llLinkedCardContainer.setVisibility(View.VISIBLE);
            binding.setCategory(categoryValues.get(position));
        }
        binding.rlCustomChoiceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old row is refreshed before the new position is stored so that its border
                // goes back to light; for example, with row 2 selected, tapping row 5 refreshes
                // row 2, stores 5, then refreshes row 5.
                if(getPickerCategory().getSelectedPosition() != null){
                    notifyItemChanged(getPickerCategory().getSelectedPosition());
                }
                pickerCategory.setSelectedPosition(position);
                notifyItemChanged(getPickerCategory().getSelectedPosition());
                onClickListener.onClick(null);
            }
        });
    }

    public PickerCategory getPickerCategory() {
        return pickerCategory;
    }

    @Override
    public int getItemCount() {
        return categoryValues.size();
    }

}
