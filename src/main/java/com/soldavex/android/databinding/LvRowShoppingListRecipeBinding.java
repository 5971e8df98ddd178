/*
 * Declares the abstract binding for the recipe row of a shopping list, made of a FrameLayout root
 * and one name TextView, with a bindable ShoppingItem behind them. inflate creates
 * R.layout.lv_row_shopping_list_recipe with ViewDataBinding.inflateInternal, and bind wraps a view
 * already built from it. The overloads without a component use the default one. A subclass
 * implements setShoppingItem to move the item into the view.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.shoppinglist.ShoppingItem;

public abstract class LvRowShoppingListRecipeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView tvShoppingItemName;

    /**
     * Item whose name the row shows; it is null until setShoppingItem is called.
     */
    @Bindable
    protected ShoppingItem mShoppingItem;

    /**
     * Both views come from the subclass's mapped array; this constructor only stores them.
     */
    protected LvRowShoppingListRecipeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout rootView, TextView tvShoppingItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.tvShoppingItemName = tvShoppingItemName;
    }

    /**
     * The subclass stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setShoppingItem(@Nullable ShoppingItem shoppingItem);

    @Nullable
    public ShoppingItem getShoppingItem() {
        return mShoppingItem;
    }

    @NonNull
    public static LvRowShoppingListRecipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LvRowShoppingListRecipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LvRowShoppingListRecipeBinding>inflateInternal(inflater, R.layout.lv_row_shopping_list_recipe, root, attachToRoot, component);
    }

    @NonNull
    public static LvRowShoppingListRecipeBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout with no parent and not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LvRowShoppingListRecipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LvRowShoppingListRecipeBinding>inflateInternal(inflater, R.layout.lv_row_shopping_list_recipe, null, false, component);
    }

    public static LvRowShoppingListRecipeBinding bind(@NonNull View view) {
        // The view must be the root of an lv_row_shopping_list_recipe layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LvRowShoppingListRecipeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LvRowShoppingListRecipeBinding)bind(component, view, R.layout.lv_row_shopping_list_recipe);
    }
}
