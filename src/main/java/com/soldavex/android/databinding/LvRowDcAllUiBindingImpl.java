/*
 * Binds one Coupon to a list row. setCoupon stores the coupon and sets dirty bit 0x1, and
 * executeBindings later pushes the coupon's description, call-out text, image, expiration date and
 * reward limit into five views. invalidateAll sets bit 0x2, and either bit triggers the pass, so
 * the constructor's call binds once even before any coupon is set. The setters and executeBindings
 * share a single long of dirty flags, and every read or write of it synchronizes on the binding.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class LvRowDcAllUiBindingImpl extends LvRowDcAllUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have an id but no bound expression, and they take indexes 6 to 13 of the
        // bindings array. Indexes 0 to 5 are the root and the five bound views.
        sViewsWithIds.put(R.id.rlAllCouponWrapper, 6);
        sViewsWithIds.put(R.id.btnSelect, 7);
        sViewsWithIds.put(R.id.rlCoupInfo, 8);
        sViewsWithIds.put(R.id.tvSponsorFeature, 9);
        sViewsWithIds.put(R.id.llCoupExpiration, 10);
        sViewsWithIds.put(R.id.tvCouponExpirationLabel, 11);
        sViewsWithIds.put(R.id.viewCouponsDivider, 12);
        sViewsWithIds.put(R.id.couponsSelected, 13);
    }

    public LvRowDcAllUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover every index from 0 to 13 used below. mapBindings fills them by
        // walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LvRowDcAllUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[12]
            );
        // Clears the tags that mapBindings read to locate these views, so the tags hold nothing
        // when binding starts.
        this.clRootView.setTag(null);
        this.ivCouponImage.setTag(null);
        this.tvBubbleCallOut.setTag(null);
        this.tvCouponDescription.setTag(null);
        this.tvCouponExpirationValue.setTag(null);
        this.tvCouponRewardLimit.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass fills the views. Until setCoupon is
        // called, the coupon helpers receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It can drop a pending 0x1 bit, but 0x2 alone
                // still passes the 0x3 mask in executeBindings, so the next pass still binds
                // everything.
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
        // Only id 5 is accepted, the same id setCoupon notifies. A non-Coupon object under that id
        // throws ClassCastException in the cast, and any other id returns false without changing
        // state.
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
            // The OR keeps an earlier invalidate-all bit. After construction the flags are 0x2,
            // setCoupon makes them 0x3, and the next pass snapshots and clears both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // The copy and the reset happen under the lock. A setCoupon that runs during this pass
            // therefore raises a fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.android.model.digitalcoupons.Coupon coupon = mCoupon;
        java.lang.String couponCouponDescription = null;
        java.lang.String couponBubbleCallOut = null;

        // The 0x3 mask covers both the coupon bit and the invalidate-all bit. With a null coupon,
        // both strings stay null and the views below still receive them.
        if ((dirtyFlags & 0x3L) != 0) {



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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
