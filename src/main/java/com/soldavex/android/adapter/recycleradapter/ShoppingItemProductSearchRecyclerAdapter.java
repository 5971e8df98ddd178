/*
 * Shows products in a RecyclerView, one data-bound row each, and passes a tapped row's product to
 * the ListItems activity's onProductItemRecyclerClick. The list is held by reference, not copied,
 * so callers must notify the adapter after changing it.
 */
package com.soldavex.android.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.databinding.LvRowShoppingItemProductSearchBinding;
import com.soldavex.android.model.productcatalog.Product;

import java.util.List;

/**
 * Product search results inside a shopping list: tapping a row adds that product to the list.
 */
public class ShoppingItemProductSearchRecyclerAdapter extends RecyclerView.Adapter<ShoppingItemProductSearchRecyclerAdapter.BindingHolder> {

    private List<Product> productList;
    private ListItems listItems;

    public ShoppingItemProductSearchRecyclerAdapter(List<Product> productList, ListItems listItems) {
        this.productList = productList;
        this.listItems = listItems;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LvRowShoppingItemProductSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final Product product = productList.get(position);
        holder.binding.setProduct(product);
        // Applies the product now rather than on the next frame, so a recycled row never shows its
        // old product.
        holder.binding.executePendingBindings();
        // Set on every bind because holders are reused; the lambda captures this position's
        // product, so a tap reports the product the row currently shows.
        holder.binding.getRoot().setOnClickListener(v -> listItems.onProductItemRecyclerClick(product));
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {

        LvRowShoppingItemProductSearchBinding binding;

        BindingHolder(LvRowShoppingItemProductSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
