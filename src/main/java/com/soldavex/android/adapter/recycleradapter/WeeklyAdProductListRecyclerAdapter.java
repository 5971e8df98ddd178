/*
 * Lists weekly-ad products as data-bound rows, each with a check box. A check-box click copies the
 * box's new state onto the product and then tells the optional listener. A tap on the row's
 * rootView starts ProductDetailView with the product as the "product" extra. The adapter works on
 * its own copy of the list, which getProductList exposes and clearAll empties.
 */
package com.soldavex.android.adapter.recycleradapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.activities.weeklyad.ProductDetailView;
import com.soldavex.android.databinding.LvRowWeeklyAdProductListBinding;
import com.soldavex.android.model.weeklyad.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Weekly-ad products with a check box each: checking one tells the listener, tapping the row opens
 * the product's details.
 */
public class WeeklyAdProductListRecyclerAdapter extends RecyclerView.Adapter<WeeklyAdProductListRecyclerAdapter.BindingHolder> {

    public interface ProductCheckChangedListener {
        void onCheckChange(View view, Product product, boolean isChecked);
    }

    private List<Product> productList;
    private Context context;
    private ProductCheckChangedListener listener;

    public WeeklyAdProductListRecyclerAdapter(List<Product> productList, Context context, ProductCheckChangedListener listener) {
        this(productList, null, context, listener);
    }

    public WeeklyAdProductListRecyclerAdapter(List<Product> productList, View rootView, Context context, ProductCheckChangedListener listener) {
        // Copied, so clearAll and changes made through getProductList leave the caller's list
        // alone, and later changes to the caller's list are not seen.
        this.productList = new ArrayList<>(productList);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LvRowWeeklyAdProductListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final Product product = productList.get(position);
        holder.binding.setProduct(product);
        holder.binding.executePendingBindings();
        holder.binding.checkBox.setOnClickListener(v -> {
            // Read after the click, when the box has already toggled, so this is the new state.
            boolean checked = holder.binding.checkBox.isChecked();
            // The product is updated before the listener runs, so the listener finds the same
            // state it is passed.
            product.setChecked(checked);
            if (listener != null) {
                listener.onCheckChange(v, product, checked);
            }
        });
        holder.binding.rootView.setOnClickListener(v -> {
            // Uses the constructor's context, not the row's, to start the detail screen.
            Intent intent = new Intent(context, ProductDetailView.class);
            intent.putExtra("product", product);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Returns the live internal list, not a copy; after changing it, call a notify method.
     */
    public List<Product> getProductList() {
        return productList;
    }

    public void clearAll() {
        productList.clear();
        notifyDataSetChanged();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {

        LvRowWeeklyAdProductListBinding binding;

        BindingHolder(LvRowWeeklyAdProductListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
