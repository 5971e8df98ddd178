/*
 * Declares typed fields for the shopping-list items screen: the add button, the RecyclerView of
 * items, the empty-list container and three text views. Static inflate and bind methods route to
 * the data-binding library, which creates the generated subclass for shopping_list_items_ui and
 * passes it the views it finds. No data variables are declared, so adapters, text and visibility
 * must be set on these fields by the caller.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.soldavex.android.R;

/**
 * Binding for shopping_list_items_ui: the items of one shopping list, its counts, the empty view
 * and the add button.
 */
public abstract class ShoppingListItemsUiBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton abPlusActionButtonShoppingList;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final LinearLayout llEmptyList;

    @NonNull
    public final TextView tvEditRowHelperListItems;

    @NonNull
    public final TextView tvShoppingItemCheckOffCount;

    @NonNull
    public final TextView tvShoppingItemCount;

    /**
     * The root CoordinatorLayout is not a parameter here; the subclass keeps it in its own field.
     */
    protected ShoppingListItemsUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton abPlusActionButtonShoppingList, RecyclerView itemList,
            LinearLayout llEmptyList, TextView tvEditRowHelperListItems,
            TextView tvShoppingItemCheckOffCount, TextView tvShoppingItemCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abPlusActionButtonShoppingList = abPlusActionButtonShoppingList;
        this.itemList = itemList;
        this.llEmptyList = llEmptyList;
        this.tvEditRowHelperListItems = tvEditRowHelperListItems;
        this.tvShoppingItemCheckOffCount = tvShoppingItemCheckOffCount;
        this.tvShoppingItemCount = tvShoppingItemCount;
    }

    @NonNull
    public static ShoppingListItemsUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the deprecated overload with the library's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingListItemsUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new hierarchy is added to root; otherwise root only
        // provides layout parameters.
        return ViewDataBinding.<ShoppingListItemsUiBinding>inflateInternal(inflater, R.layout.shopping_list_items_ui, root, attachToRoot, component);
    }

    @NonNull
    public static ShoppingListItemsUiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShoppingListItemsUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent and attach are fixed to null and false here.
        return ViewDataBinding.<ShoppingListItemsUiBinding>inflateInternal(inflater, R.layout.shopping_list_items_ui, null, false, component);
    }

    public static ShoppingListItemsUiBinding bind(@NonNull View view) {
        // Wraps an already inflated view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingListItemsUiBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout id and casts it, which assumes the view came from
        // that layout.
        return (ShoppingListItemsUiBinding)bind(component, view, R.layout.shopping_list_items_ui);
    }
}
