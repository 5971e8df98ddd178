/*
 * Declares the abstract view binding for the product search row of a shopping item. It holds final
 * references to the row's image view, price container, card, image holder and five text views,
 * plus a bindable Product that a subclass pushes into those views. The static inflate overloads
 * build R.layout.lv_row_shopping_item_product_search through ViewDataBinding.inflateInternal. The
 * bind overloads wrap a view already inflated from that layout. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Product;

public abstract class LvRowShoppingItemProductSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivProductSmallListImage;
    @NonNull
    public final LinearLayout llPriceInfoContainer;
    @NonNull
    public final RelativeLayout rlCardView;
    @NonNull
    public final RelativeLayout rlImageAndProgress;
    @NonNull
    public final TextView tvProductListPriceProductList;
    @NonNull
    public final TextView tvProductLocationProductList;
    @NonNull
    public final TextView tvProductNameProductLists;
    @NonNull
    public final TextView tvProductSalePriceProductRow;
    @NonNull
    public final TextView tvProductUom;

    /**
     * Last product given to setProduct, read back by getProduct and by the subclass when it
     * refreshes the views; it stays null until a product is set.
     */
    @Bindable
    protected Product mProduct;

    /**
     * Stores views the subclass has already located, matched by position; the five TextView
     * parameters share one type, so swapping two would show data in the wrong view without any
     * error. _localFieldCount goes to ViewDataBinding as the number of observed local fields.
     */
    protected LvRowShoppingItemProductSearchBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView ivProductSmallListImage,
            LinearLayout llPriceInfoContainer, RelativeLayout rlCardView,
            RelativeLayout rlImageAndProgress, TextView tvProductListPriceProductList,
            TextView tvProductLocationProductList, TextView tvProductNameProductLists,
            TextView tvProductSalePriceProductRow, TextView tvProductUom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProductSmallListImage = ivProductSmallListImage;
        this.llPriceInfoContainer = llPriceInfoContainer;
        this.rlCardView = rlCardView;
        this.rlImageAndProgress = rlImageAndProgress;
        this.tvProductListPriceProductList = tvProductListPriceProductList;
        this.tvProductLocationProductList = tvProductLocationProductList;
        this.tvProductNameProductLists = tvProductNameProductLists;
        this.tvProductSalePriceProductRow = tvProductSalePriceProductRow;
        this.tvProductUom = tvProductUom;
    }

    /**
     * The subclass stores the product, marks it changed and schedules a rebind; null is accepted
     * and reaches the views as null.
     */
    public abstract void setProduct(@Nullable Product product);

    @Nullable
    public Product getProduct() {
        return mProduct;
    }

    @NonNull
    public static LvRowShoppingItemProductSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned binding's root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LvRowShoppingItemProductSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LvRowShoppingItemProductSearchBinding>inflateInternal(inflater, R.layout.lv_row_shopping_item_product_search, root, attachToRoot, component);
    }

    @NonNull
    public static LvRowShoppingItemProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LvRowShoppingItemProductSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LvRowShoppingItemProductSearchBinding>inflateInternal(inflater, R.layout.lv_row_shopping_item_product_search, null, false, component);
    }

    public static LvRowShoppingItemProductSearchBinding bind(@NonNull View view) {
        // The view must come from the lv_row_shopping_item_product_search layout, because the
        // lookup is keyed on that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LvRowShoppingItemProductSearchBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only because that layout id resolves to this binding type.
        return (LvRowShoppingItemProductSearchBinding)bind(component, view, R.layout.lv_row_shopping_item_product_search);
    }
}
