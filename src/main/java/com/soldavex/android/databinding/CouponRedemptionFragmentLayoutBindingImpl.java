/*
 * Data-binding implementation for the coupon redemption layout, which declares no variables. The
 * constructor has mapBindings fill a 14-slot array from the view tree using sViewsWithIds. It
 * passes slots 1 to 13 up as the base class's typed view fields and keeps slot 0 as the root.
 * Because nothing is bound, setVariable and onFieldChange return false and executeBindings only
 * clears the dirty flag.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class CouponRedemptionFragmentLayoutBindingImpl extends CouponRedemptionFragmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // these ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBarcodePhoto, 1);
        sViewsWithIds.put(R.id.ivCouponBarcode, 2);
        sViewsWithIds.put(R.id.llBarcodeContainer, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.rlImageHolder, 5);
        sViewsWithIds.put(R.id.rlLogo, 6);
        sViewsWithIds.put(R.id.rlNameWrapper, 7);
        sViewsWithIds.put(R.id.tvBarcodePhotoText, 8);
        sViewsWithIds.put(R.id.tvCouponBarcodeNumber, 9);
        sViewsWithIds.put(R.id.tvCouponModalTitle, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.tvNameLabel, 12);
        sViewsWithIds.put(R.id.tvVppNameLabel, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public CouponRedemptionFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 is the slot count: the root plus the 13 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CouponRedemptionFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 is the number of observed local fields: none.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ProgressBar) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root for binding lookup; setRootTag then stores
        // this binding on the root view so it can be found from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-set initial dirty flags with a single bit and schedules a rebind, so
        // hasPendingBindings stays true until executeBindings zeroes the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
