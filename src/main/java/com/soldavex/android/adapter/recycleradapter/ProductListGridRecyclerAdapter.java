package com.soldavex.android.adapter.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.ViewDataBinding;
import android.graphics.Color;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.products.ProductDetailView;
import com.soldavex.android.databinding.LvRowProductListGridLayoutBinding;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that is the adapter for a ListView that is displayed in grid style. This adapter uses
 * RecyclerView and ViewDataBinding.
 */
public class ProductListGridRecyclerAdapter extends RecyclerView.Adapter<ProductListGridRecyclerAdapter.BindingHolder> {

    public static final String TAG = ProductListGridRecyclerAdapter.class.getSimpleName();

    /**
     * The list starts empty so that the two-argument constructor still gives a usable adapter. The
     * other constructor replaces it with the caller's list, and add and clearAll then change that
     * list in place.
     */
    private List<Product> productList = new ArrayList<>();
    private Activity context;
    private CoordinatorLayout rootView;

    /**
     * Grabs the provided list of objects
     * @param context the context to use with the list adapter
     * @param productList the list of Product objects that represent what will be drawn in this list
     * adapter
     */
    public ProductListGridRecyclerAdapter(Activity context, List<Product> productList, CoordinatorLayout rootView) {
        this.productList = productList;
        this.rootView = rootView;
        this.context = context;
    }

    /**
     * With this constructor the grid starts with no items until add is called.
     */
    public ProductListGridRecyclerAdapter(CoordinatorLayout rootView, Activity context){
        this.rootView = rootView;
        this.context = context;
    }
    /**
     * Class that is used to bind views between the layout XML and the view clas level
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        /**
         * The default constructor
         * @param itemView The view used in conjunction with this calss
         */
        public BindingHolder(View itemView) {
            super(itemView);
        }

        /**
         * Gets the binding for this view holder
         * @return the binding for this view holder
         */
        public ViewDataBinding getBinding() {
            return binding;
        }

        /**
         * Sets the binding for this view holder
         * @param binding the binding that is to be used for this view holder
         */
        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Called at the instantiation stage of the individual list view holder
     * @param parent the parent view to this view holder
     * @param viewType the type of view that will reside within the given list view holder
     * @return BindingHolder the constructed and bound list item row holder
     */
    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        LvRowProductListGridLayoutBinding productListRowGridBinding = LvRowProductListGridLayoutBinding.inflate(layoutInflater, parent, false);
        BindingHolder bindingHolder = new BindingHolder(productListRowGridBinding.getRoot());
        bindingHolder.setBinding(productListRowGridBinding);
        return bindingHolder;
    }

    /**
     * Iterates over each of the view holders for the current list constructing each list item's
     * views and also assigning any logic per list view item (view holder)
     * @param holder the view holder to place views into
     * @param position the position on the view holder that is being processed
     */
    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final Product product = productList.get(position);
        // Hands the product to the row's binding. executePendingBindings applies it immediately,
        // so a recycled row does not briefly show the previous product.
        holder.getBinding().setVariable(14, product);
        holder.getBinding().executePendingBindings();
        holder.getBinding().getRoot().findViewById(R.id.ivAddToCart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only raises the shared cart count and invalidates the options menu so it can
                // show the new count. No cart request is made from this click.
                HebApplication.cart_count += 1;
                context.invalidateOptionsMenu();
                Snackbar snackbar = Snackbar
                        .make(rootView, product.getDisplayName()+" added to cart", Snackbar.LENGTH_SHORT);
                View sbView = snackbar.getView();
                // snackbar_text is the Snackbar's own message view; it is recoloured white before
                // showing.
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbar.show();
            }
        });

        holder.getBinding().getRoot().findViewById(R.id.ivAddToList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user whose shopping list has not been fetched gets it fetched first,
                // with a progress bar. The dialog then opens only in the callback. Everyone else,
                // including logged-out users, gets the dialog at once.
                if(SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList){
                    Utils.safeProgressBarShow(context);
                    new RetrofitShoppingListService().fetchShoppingLists(context, new RetrofitShoppingListService.OnShoppingListFetchedListener() {
                        @Override
                        public void onShoppingListFetched() {
                            AddItemsToListDialog.getNewInstance((FragmentActivity) context, product, rootView).show(((FragmentActivity) context).getSupportFragmentManager(), "Add to List");

                        }
                    });
                }else {
                    AddItemsToListDialog.getNewInstance((FragmentActivity) context, product, rootView).show(((FragmentActivity) context).getSupportFragmentManager(), "Add to List");
                }
            }
        });

        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the drill-down type, the product id, the starting-at flag
                // and the list price as extras.
                Intent intent = new Intent(context, ProductDetailView.class);
                intent.putExtra("productDetailType", "productCatalogDrillDown");
                intent.putExtra("productId", product.getProductId());
                intent.putExtra("isAtStartingPrice",product.isStartingAtPrice());
                intent.putExtra("startingPrice",product.getListPrice());

                context.startActivity(intent);
            }
        });

    }

    /**
     * Gets the size of the list for the given adapter
     * @return the number of items for the list
     */
    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Appends to the current list and redraws every row. The list given to the first constructor
     * must accept addAll.
     */
    public void add(List<Product> moreProducts) {
        productList.addAll(moreProducts);
        notifyDataSetChanged();
    }

    public void clearAll() {
        // Skips the redraw when there is nothing to clear.
        if(productList != null && !productList.isEmpty()) {
            productList.clear();
            notifyDataSetChanged();
        }
    }
}
