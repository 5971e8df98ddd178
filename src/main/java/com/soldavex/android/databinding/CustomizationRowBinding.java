/*
 * Provides the binding type for customization_row, which exposes only its root view, through
 * getRoot() of the base class. Inflate overloads build a new tree from the layout and bind
 * overloads wrap an existing one. Each ends in the ViewDataBinding base, and those lacking a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

/**
 * Binding for customization_row; it declares no views with ids and no variables.
 */
public abstract class CustomizationRowBinding extends ViewDataBinding {
    /**
     * Takes no views, since the layout gives none of them an id.
     */
    protected CustomizationRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CustomizationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomizationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the tree stays detached.
        return ViewDataBinding.<CustomizationRowBinding>inflateInternal(inflater, R.layout.customization_row, root, attachToRoot, component);
    }

    @NonNull
    public static CustomizationRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomizationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent: the tree gets no layout parameters from a parent and is not attached.
        return ViewDataBinding.<CustomizationRowBinding>inflateInternal(inflater, R.layout.customization_row, null, false, component);
    }

    public static CustomizationRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomizationRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding returned by the base to this type.
        return (CustomizationRowBinding)bind(component, view, R.layout.customization_row);
    }
}
