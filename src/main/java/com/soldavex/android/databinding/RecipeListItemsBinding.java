/*
 * Gives typed access to the id-bearing views of the recipe_list_items layout and the static ways
 * to create it. Inflate builds a new tree from the layout and bind wraps an existing one, each
 * resolved by the ViewDataBinding base to the concrete subclass. Overloads lacking a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

/**
 * Binding for recipe_list_items: the filter bar with its result count and the recipe results list.
 */
public abstract class RecipeListItemsBinding extends ViewDataBinding {
    /**
     * Taken from slot 2 of the mapped views.
     */
    @NonNull
    public final LinearLayout llFilterBarIcons;

    /**
     * Taken from slot 3.
     */
    @NonNull
    public final RecyclerView rvRecipeList;

    /**
     * Taken from slot 1.
     */
    @NonNull
    public final TextView tvResults;

    /**
     * The parameter order (filter bar, list, text) differs from the slot order, so a subclass must
     * reorder its mapped views.
     */
    protected RecipeListItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llFilterBarIcons, RecyclerView rvRecipeList, TextView tvResults) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFilterBarIcons = llFilterBarIcons;
        this.rvRecipeList = rvRecipeList;
        this.tvResults = tvResults;
    }

    @NonNull
    public static RecipeListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecipeListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters.
        return ViewDataBinding.<RecipeListItemsBinding>inflateInternal(inflater, R.layout.recipe_list_items, root, attachToRoot, component);
    }

    @NonNull
    public static RecipeListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecipeListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree, since no parent is given.
        return ViewDataBinding.<RecipeListItemsBinding>inflateInternal(inflater, R.layout.recipe_list_items, null, false, component);
    }

    public static RecipeListItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecipeListItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrowing cast from the base binding type.
        return (RecipeListItemsBinding)bind(component, view, R.layout.recipe_list_items);
    }
}
