/*
 * Typed handle for the coupon_saving_row layout. It holds the layout's image view and
 * total-savings text view, and its static inflate and bind methods create or fetch a binding
 * through ViewDataBinding with R.layout.coupon_saving_row. The overloads without a component
 * argument pass DataBindingUtil's default component; the overloads that take a component are
 * deprecated.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

/**
 * Binding for coupon_saving_row: the lifetime coupon savings header.
 */
public abstract class CouponSavingRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageSavingCoupon;

    @NonNull
    public final TextView tvTotalSavings;

    /**
     * Subclasses pass the views mapped from the layout and the count of observed fields, which
     * CouponSavingRowBindingImpl gives as 0.
     */
    protected CouponSavingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageSavingCoupon, TextView tvTotalSavings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSavingCoupon = imageSavingCoupon;
        this.tvTotalSavings = tvTotalSavings;
    }

    @NonNull
    public static CouponSavingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root and attachToRoot work as in LayoutInflater.inflate: root supplies the layout
        // params, and attachToRoot adds the row to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponSavingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CouponSavingRowBinding>inflateInternal(inflater, R.layout.coupon_saving_row, root, attachToRoot, component);
    }

    @NonNull
    public static CouponSavingRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CouponSavingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CouponSavingRowBinding>inflateInternal(inflater, R.layout.coupon_saving_row, null, false, component);
    }

    /**
     * For a view already inflated from coupon_saving_row; the cast assumes that layout.
     */
    public static CouponSavingRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CouponSavingRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (CouponSavingRowBinding)bind(component, view, R.layout.coupon_saving_row);
    }
}
