/*
 * Declares the abstract binding for a shopping list row. It holds an image view, the
 * ConstraintLayout row and a name TextView, plus a bindable ShoppingList. The inflate overloads
 * create R.layout.lv_row_shopping_lists via ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view of that layout. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setShoppingList to push the list into
 * the views.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.shoppinglist.ShoppingList;

public abstract class LvRowShoppingListsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView3;
    @NonNull
    public final ConstraintLayout shoppingListRow;
    @NonNull
    public final TextView tvShoppingListName;

    /**
     * List shown by the row, read by getShoppingList and by the subclass during binding; it is
     * null until set.
     */
    @Bindable
    protected ShoppingList mShoppingList;

    /**
     * Views arrive already found by the subclass and are stored as they are given.
     */
    protected LvRowShoppingListsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView imageView3, ConstraintLayout shoppingListRow,
            TextView tvShoppingListName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.shoppingListRow = shoppingListRow;
        this.tvShoppingListName = tvShoppingListName;
    }

    /**
     * The subclass stores the list, flags it dirty and schedules a rebind; null is allowed.
     */
    public abstract void setShoppingList(@Nullable ShoppingList shoppingList);

    @Nullable
    public ShoppingList getShoppingList() {
        return mShoppingList;
    }

    @NonNull
    public static LvRowShoppingListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller is responsible for adding the returned root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LvRowShoppingListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LvRowShoppingListsBinding>inflateInternal(inflater, R.layout.lv_row_shopping_lists, root, attachToRoot, component);
    }

    @NonNull
    public static LvRowShoppingListsBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so it gets no container layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LvRowShoppingListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LvRowShoppingListsBinding>inflateInternal(inflater, R.layout.lv_row_shopping_lists, null, false, component);
    }

    public static LvRowShoppingListsBinding bind(@NonNull View view) {
        // Wraps a view built from lv_row_shopping_lists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LvRowShoppingListsBinding bind(@NonNull View view, @Nullable Object component) {
        return (LvRowShoppingListsBinding)bind(component, view, R.layout.lv_row_shopping_lists);
    }
}
