/*
 * Declares the abstract binding for a shopping list item row. It holds final references to the
 * row's checkbox, its ConstraintLayout container and five text views, plus a bindable
 * ShoppingItem. The inflate overloads build R.layout.lv_row_shopping_list_items through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view of that
 * layout. The shorter forms supply DataBindingUtil.getDefaultComponent(). The item reaches the
 * views only through setShoppingItem, which a subclass implements.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.shoppinglist.ShoppingItem;

public abstract class LvRowShoppingListItemsBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbShoppingItemCheckbox;
    @NonNull
    public final ConstraintLayout frameLayout;
    @NonNull
    public final TextView tvChooseSpecificItem;
    @NonNull
    public final TextView tvExpiration;
    @NonNull
    public final TextView tvItem;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvShoppingListQuantity;

    /**
     * Item the row shows; it is null until set, and getShoppingItem returns it exactly as stored.
     */
    @Bindable
    protected ShoppingItem mShoppingItem;

    /**
     * Assigns views by position. The five TextView arguments share a type, so passing them in the
     * wrong order would compile and put text in the wrong place.
     */
    protected LvRowShoppingListItemsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox cbShoppingItemCheckbox, ConstraintLayout frameLayout,
            TextView tvChooseSpecificItem, TextView tvExpiration, TextView tvItem,
            TextView tvLocation, TextView tvShoppingListQuantity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbShoppingItemCheckbox = cbShoppingItemCheckbox;
        this.frameLayout = frameLayout;
        this.tvChooseSpecificItem = tvChooseSpecificItem;
        this.tvExpiration = tvExpiration;
        this.tvItem = tvItem;
        this.tvLocation = tvLocation;
        this.tvShoppingListQuantity = tvShoppingListQuantity;
    }

    /**
     * The subclass records the item, flags it dirty and requests a rebind; a null item is passed
     * on to the display helpers.
     */
    public abstract void setShoppingItem(@Nullable ShoppingItem shoppingItem);

    @Nullable
    public ShoppingItem getShoppingItem() {
        return mShoppingItem;
    }

    @NonNull
    public static LvRowShoppingListItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the caller adds the returned root view to the container
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LvRowShoppingListItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LvRowShoppingListItemsBinding>inflateInternal(inflater, R.layout.lv_row_shopping_list_items, root, attachToRoot, component);
    }

    @NonNull
    public static LvRowShoppingListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view has no container layout parameters yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LvRowShoppingListItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LvRowShoppingListItemsBinding>inflateInternal(inflater, R.layout.lv_row_shopping_list_items, null, false, component);
    }

    public static LvRowShoppingListItemsBinding bind(@NonNull View view) {
        // Expects a view inflated from lv_row_shopping_list_items; the component argument is the
        // default one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LvRowShoppingListItemsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (LvRowShoppingListItemsBinding)bind(component, view, R.layout.lv_row_shopping_list_items);
    }
}
