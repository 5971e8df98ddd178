/*
 * Declares the views of the all-coupons row layout, the Coupon the row shows, and static factories
 * that inflate the layout or attach it to an existing view. Each factory without a component
 * argument passes DataBindingUtil's default component to its overload. That overload asks
 * ViewDataBinding for the layout's binding and casts the result to this type. Subclasses hand the
 * views to the constructor and implement setCoupon, while getCoupon only reads the stored field.
 */
package com.soldavex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.digitalcoupons.Coupon;

/**
* Databinding for lv_row_digital_coupons_all_coupons_list
*/
public abstract class LvRowDigitalCouponsAllCouponsListBinding extends ViewDataBinding {

    /**
     * This is the row's root. Every view field is final and set once by the constructor, in the
     * order the subclass passes the views.
     */
    @NonNull
    public final FrameLayout clRootView;
    @NonNull
    public final AppCompatImageView ivCouponImage;
    @NonNull
    public final AppCompatImageView ivDcClip;
    @NonNull
    public final RelativeLayout llCoupExpiration;
    @NonNull
    public final RelativeLayout rlCheckBoxContainer;
    @NonNull
    public final RelativeLayout rlCoupInfo;
    @NonNull
    public final RelativeLayout rlCouponImageContainer;
    @NonNull
    public final TextView tvBubbleCallOut;
    @NonNull
    public final TextView tvCouponDescription;
    @NonNull
    public final TextView tvCouponExpirationValue;
    @NonNull
    public final TextView tvCouponRewardLimit;
    @NonNull
    public final TextView tvSponsorFeature;
    @Bindable
    protected Coupon mCoupon;


    /**
     * _localFieldCount is the number of observable fields ViewDataBinding tracks for this layout.
     * The shown subclass passes 0.
     */
    protected LvRowDigitalCouponsAllCouponsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout clRootView
        , AppCompatImageView ivCouponImage
        , AppCompatImageView ivDcClip
        , RelativeLayout llCoupExpiration
        , RelativeLayout rlCheckBoxContainer
        , RelativeLayout rlCoupInfo
        , RelativeLayout rlCouponImageContainer
        , TextView tvBubbleCallOut
        , TextView tvCouponDescription
        , TextView tvCouponExpirationValue
        , TextView tvCouponRewardLimit
        , TextView tvSponsorFeature
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRootView = clRootView;
        this.ivCouponImage = ivCouponImage;
        this.ivDcClip = ivDcClip;
        this.llCoupExpiration = llCoupExpiration;
        this.rlCheckBoxContainer = rlCheckBoxContainer;
        this.rlCoupInfo = rlCoupInfo;
        this.rlCouponImageContainer = rlCouponImageContainer;
        this.tvBubbleCallOut = tvBubbleCallOut;
        this.tvCouponDescription = tvCouponDescription;
        this.tvCouponExpirationValue = tvCouponExpirationValue;
        this.tvCouponRewardLimit = tvCouponRewardLimit;
        this.tvSponsorFeature = tvSponsorFeature;
    }

    /**
     * Implementations store the coupon, mark it dirty and schedule a rebind. A null coupon is
     * accepted.
     */
    public abstract void setCoupon(@Nullable com.soldavex.android.model.digitalcoupons.Coupon Coupon);
    @Nullable
    public Coupon getCoupon() {
        return mCoupon;
    }


    @NonNull
    public static LvRowDigitalCouponsAllCouponsListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, the inflated row is added to parent. If it is false, parent
        // only supplies layout parameters.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LvRowDigitalCouponsAllCouponsListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent, @Nullable java.lang.Object bindingComponent) {
        // Inflates lv_row_digital_coupons_all_coupons_list with the given component and casts the
        // binding that ViewDataBinding returns for that layout.
        return (LvRowDigitalCouponsAllCouponsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_row_digital_coupons_all_coupons_list, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static LvRowDigitalCouponsAllCouponsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LvRowDigitalCouponsAllCouponsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // No parent is passed and nothing is attached, so the returned root stays detached until
        // the caller adds it to a container.
        return (LvRowDigitalCouponsAllCouponsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lv_row_digital_coupons_all_coupons_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static LvRowDigitalCouponsAllCouponsListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LvRowDigitalCouponsAllCouponsListBinding bind(@NonNull View view, @Nullable java.lang.Object bindingComponent) {
        // Casts the binding that ViewDataBinding returns for the view under this layout id.
        return (LvRowDigitalCouponsAllCouponsListBinding)bind(bindingComponent, view, R.layout.lv_row_digital_coupons_all_coupons_list);
    }
}
