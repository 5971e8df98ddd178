/*
 * Binds a Coupon to the all-coupons row. setCoupon saves the coupon and sets dirty bit 0x1, and
 * executeBindings pushes its description, call-out text, image, expiration, reward limit and
 * sponsor feature into six views. invalidateAll sets bit 0x2, and either bit triggers a full pass,
 * so the constructor's call causes one bind even with no coupon. The dirty flags are the only
 * state the setters and the binding pass share, and each access to them synchronizes on the
 * binding.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class LvRowDigitalCouponsAllCouponsListBindingImpl extends LvRowDigitalCouponsAllCouponsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These five views have ids but no expressions, and they take indexes 7 to 11. Indexes 0
        // to 6 are the root and the six bound views.
        sViewsWithIds.put(R.id.rlCheckBoxContainer, 7);
        sViewsWithIds.put(R.id.ivDcClip, 8);
        sViewsWithIds.put(R.id.rlCouponImageContainer, 9);
        sViewsWithIds.put(R.id.rlCoupInfo, 10);
        sViewsWithIds.put(R.id.llCoupExpiration, 11);
    }

    public LvRowDigitalCouponsAllCouponsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots cover indexes 0 through 11. mapBindings fills them by walking the tree
        // under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LvRowDigitalCouponsAllCouponsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. Here bindings[2] becomes
        // tvSponsorFeature and bindings[3] becomes tvBubbleCallOut, so the array index does not
        // follow the field order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.clRootView.setTag(null);
        this.ivCouponImage.setTag(null);
        this.tvBubbleCallOut.setTag(null);
        this.tvCouponDescription.setTag(null);
        this.tvCouponExpirationValue.setTag(null);
        this.tvCouponRewardLimit.setTag(null);
        this.tvSponsorFeature.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit so the first pass runs. Until setCoupon is called,
        // the helpers below get a null coupon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags instead of OR-ing them is harmless here, because 0x2 alone
                // passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-Coupon object passed for id 5 throws ClassCastException in the cast. Any other id
        // leaves the binding untouched and returns false.
        if (5 == variableId) {
            setCoupon((com.soldavex.android.model.digitalcoupons.Coupon) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoupon(@Nullable com.soldavex.android.model.digitalcoupons.Coupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules the pass instead of binding now, so repeated calls before it runs bind only
        // the latest coupon.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together. A setCoupon that runs during this pass
            // raises a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.android.model.digitalcoupons.Coupon coupon = mCoupon;
        java.lang.String couponCouponDescription = null;
        java.lang.String couponBubbleCallOut = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When no coupon is set, both strings stay null, and the views below receive those
                // nulls.
                if (coupon != null) {
                    // read coupon.couponDescription
                    couponCouponDescription = coupon.getCouponDescription();
                    // read coupon.bubbleCallOut
                    couponBubbleCallOut = coupon.getBubbleCallOut();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.soldavex.android.util.bindingutils.DigitalCouponsCustomBinding.loadCouponImage(this.ivCouponImage, coupon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBubbleCallOut, couponBubbleCallOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDescription, couponCouponDescription);
            com.soldavex.android.util.bindingutils.DigitalCouponsCustomBinding.setExpirationDate(this.tvCouponExpirationValue, coupon);
            com.soldavex.android.util.bindingutils.DigitalCouponsCustomBinding.setCouponLimit(this.tvCouponRewardLimit, coupon);
            // LvRowDcAllUiBindingImpl only maps its sponsor-feature view by id. In this row, that
            // text is filled from the coupon.
            com.soldavex.android.util.bindingutils.DigitalCouponsCustomBinding.setCouponFeature(this.tvSponsorFeature, coupon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
