/*
 * Provides the binding type for recipes_search_advanced_rv, which exposes only its root view,
 * through the base class. Inflate overloads build a new tree from the layout and bind overloads
 * wrap an existing one. Each ends in the ViewDataBinding base, and overloads lacking a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

/**
 * Binding for recipes_search_advanced_rv; it declares no views with ids and no variables.
 */
public abstract class RecipesSearchAdvancedRvBinding extends ViewDataBinding {
    /**
     * Receives no views, since the layout gives none of them an id.
     */
    protected RecipesSearchAdvancedRvBinding(Object _bindingComponent, View _root, int
            _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RecipesSearchAdvancedRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecipesSearchAdvancedRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the tree stays detached.
        return ViewDataBinding.<RecipesSearchAdvancedRvBinding>inflateInternal(inflater, R.layout.recipes_search_advanced_rv, root, attachToRoot, component);
    }

    @NonNull
    public static RecipesSearchAdvancedRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecipesSearchAdvancedRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent, so the tree is returned detached.
        return ViewDataBinding.<RecipesSearchAdvancedRvBinding>inflateInternal(inflater, R.layout.recipes_search_advanced_rv, null, false, component);
    }

    public static RecipesSearchAdvancedRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecipesSearchAdvancedRvBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrowing cast from the base binding type.
        return (RecipesSearchAdvancedRvBinding)bind(component, view, R.layout.recipes_search_advanced_rv);
    }
}
