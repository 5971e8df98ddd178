/*
 * Gives typed access to the views of the coupons_on_product layout and the static ways to create
 * it. Each inflate overload builds a new view tree from that layout, while each bind overload
 * wraps a tree that already exists. Both paths end in the ViewDataBinding base, which creates the
 * concrete subclass for the layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers rarely supply one.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

/**
 * Binding for coupons_on_product: the list of coupons that apply to one product.
 */
public abstract class CouponsOnProductBinding extends ViewDataBinding {
    /**
     * Top of the layout; the concrete subclass fills it from slot 0 of its mapped views.
     */
    @NonNull
    public final CoordinatorLayout clRootView;

    /**
     * Filled from slot 1 of the mapped views.
     */
    @NonNull
    public final RecyclerView rvSelectedCoupons;

    /**
     * The fields are final and set only here, so the views must be looked up before this
     * constructor runs.
     */
    protected CouponsOnProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout clRootView, RecyclerView rvSelectedCoupons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRootView = clRootView;
        this.rvSelectedCoupons = rvSelectedCoupons;
    }

    @NonNull
    public static CouponsOnProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the new tree stays
     * detached.
     */
    @NonNull
    @Deprecated
    public static CouponsOnProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CouponsOnProductBinding>inflateInternal(inflater, R.layout.coupons_on_product, root, attachToRoot, component);
    }

    @NonNull
    public static CouponsOnProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponsOnProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CouponsOnProductBinding>inflateInternal(inflater, R.layout.coupons_on_product, null, false, component);
    }

    public static CouponsOnProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponsOnProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding returned by the base to this layout's type.
        return (CouponsOnProductBinding)bind(component, view, R.layout.coupons_on_product);
    }
}
