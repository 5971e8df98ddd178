/*
 * Concrete binding for all_coupons_fragment_ui. It finds eleven views in one pass, stores the
 * fragment variable and tracks a two-bit dirty mask. The id table assigns slots 1 to 10, and
 * mapBindings puts the root CoordinatorLayout in slot 0. The private constructor casts each slot
 * into its base class field. invalidateAll sets the mask and schedules a rebind, and
 * executeBindings only resets the mask to zero.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

@SuppressWarnings("deprecation")
public class AllCouponsFragmentUiBindingImpl extends AllCouponsFragmentUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llUnRegisteredContainer, 1);
        sViewsWithIds.put(R.id.tvAllCouponUnregisteredText, 2);
        sViewsWithIds.put(R.id.llColdUserContainer, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.btnRegister, 5);
        sViewsWithIds.put(R.id.btnDcSignUp, 6);
        sViewsWithIds.put(R.id.btnResendConfirmation, 7);
        sViewsWithIds.put(R.id.llNoSearchFoundContainer, 8);
        sViewsWithIds.put(R.id.srlAllCoupons, 9);
        sViewsWithIds.put(R.id.rvAllCoupons, 10);
    }

    public AllCouponsFragmentUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at 0 plus the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AllCouponsFragmentUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable source is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the lookup tag from the root. setRootTag then stores this binding on it.
        this.clRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only BR id this binding accepts. Any other id returns false, telling the
        // caller the variable was not set here.
        if (18 == variableId) {
            setCoupons((com.soldavex.android.activities.digitalcoupons.AllCouponsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupons(@Nullable com.soldavex.android.activities.digitalcoupons.AllCouponsFragment Coupons) {
        // Stores the reference only. The dirty mask is not touched, so this call by itself
        // schedules no rebind.
        this.mCoupons = Coupons;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Coupons
        flag 1 (0x2L): null
    flag mapping end*/
}
