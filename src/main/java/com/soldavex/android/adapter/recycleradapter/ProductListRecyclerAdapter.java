/*
 * Shows products as data-bound rows, each with an add-to-list button and a tappable wrapper that
 * opens product details. The adapter keeps a reference to the caller's list, so add, clearAndAdd
 * and clear change that same list and then redraw every row. Adding hands the product to the
 * constructor's listener. When a logged-in session has not yet retrieved its shopping lists, the
 * lists are fetched first.
 */
package com.soldavex.android.adapter.recycleradapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.databinding.LvRowRvProductListBinding;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.services.RetrofitProductServices;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class ProductListRecyclerAdapter extends RecyclerView.Adapter<ProductListRecyclerAdapter.BindingHolder> {
    public static final String TAG = ProductListRecyclerAdapter.class.getSimpleName();
    private List<Product> productList;
    private Activity context;

    private AddItemsToListDialog.AddProductToListListener listener;

    /**
     * The listener may be null; both add paths check it before calling addProduct.
     */
    public ProductListRecyclerAdapter(Activity context, List<Product> productList, AddItemsToListDialog.AddProductToListListener listener) {
        this.productList = productList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row root's layout_width and
        // layout_height are applied as LayoutParams.
        LvRowRvProductListBinding binding = LvRowRvProductListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BindingHolder holder = new BindingHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // The product is captured final, so each click listener acts on the product bound at this
        // position. Rebinding a recycled holder replaces both listeners.
        final Product product = productList.get(position);
        holder.binding.setProduct(product);

        holder.binding.btnAddToList.setOnClickListener(v -> {
            // Only when logged in without retrieved shopping lists does a progress bar show and
            // the fetch run, with the product handed on in its callback. Otherwise the analytics
            // event is recorded and the product is handed on at once, so the event is recorded
            // only on that branch.
            if (SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList) {
                Utils.safeProgressBarShow(context);
                new RetrofitShoppingListService().fetchShoppingLists(context, () -> {
                    if (listener != null) {
                        listener.addProduct(product);
                    }
                });
            } else {
                HashMap<String, Object> data = new HashMap<>();
                data.put("source", "CDP");
                HebApplication.getHebAnalytics().trackAction("shoppingListAdd", data);
                if (listener != null) {
                    listener.addProduct(product);
                }
            }
        });

        // Tapping the row records the product's display name for analytics, then requests full
        // product details by id with the activity as context.
        holder.binding.rlWrapper.setOnClickListener(v -> {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ProductName", product.displayName);
            HebApplication.getHebAnalytics().trackAction("Product Detail Page", data);
            RetrofitProductServices.getProductByIdCompleteDetails(product.productId,context);
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public void add(List<Product> products) {
        productList.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Clearing before adding lets the new products fully replace the old rows in a single redraw.
     */
    public void clearAndAdd(List<Product> products) {
        productList.clear();
        productList.addAll(products);
        notifyDataSetChanged();
    }

    public void clear() {
        productList.clear();
        notifyDataSetChanged();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {

        LvRowRvProductListBinding binding;

        BindingHolder(LvRowRvProductListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
