/*
 * Builds the concrete binding for physical_gift_card_pdp. mapBindings fills a 17-slot array, and
 * the private constructor casts each slot into the parent's fields, guided by sIncludes for the
 * progress_dialog include and sViewsWithIds for id-to-slot mapping. A single dirty flag, together
 * with the included ProgressDialogBinding, makes up all the rebind state: invalidateAll sets it,
 * and executeBindings clears it and runs the child.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PhysicalGiftCardPdpBindingImpl extends PhysicalGiftCardPdpBinding {

    /**
     * 17 is the slot count and must match the value passed to mapBindings; setIncludes(1, ...)
     * places the progress_dialog include inside slot 1 with its binding in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"progress_dialog"},
            new int[] {2},
            new int[] {com.soldavex.android.R.layout.progress_dialog});
        // Ids map to slots 3 through 16; for example R.id.btnAddToCart lands in slot 12, which
        // becomes the first constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldavex.android.R.id.scrollView2, 3);
        sViewsWithIds.put(com.soldavex.android.R.id.tvGiftCardTitle, 4);
        sViewsWithIds.put(com.soldavex.android.R.id.tvGiftCardPack, 5);
        sViewsWithIds.put(com.soldavex.android.R.id.tvBrandLabel, 6);
        sViewsWithIds.put(com.soldavex.android.R.id.tvBrand, 7);
        sViewsWithIds.put(com.soldavex.android.R.id.hsvPicker, 8);
        sViewsWithIds.put(com.soldavex.android.R.id.rlSpinnerWrapper, 9);
        sViewsWithIds.put(com.soldavex.android.R.id.tvAmountLabel, 10);
        sViewsWithIds.put(com.soldavex.android.R.id.spAmounts, 11);
        sViewsWithIds.put(com.soldavex.android.R.id.btnAddToCart, 12);
        sViewsWithIds.put(com.soldavex.android.R.id.tvShippingLimitations, 13);
        sViewsWithIds.put(com.soldavex.android.R.id.tv800Number, 14);
        sViewsWithIds.put(com.soldavex.android.R.id.tvLegalText, 15);
        sViewsWithIds.put(com.soldavex.android.R.id.tvSafetyText, 16);
    }
    // included progress dialog layout
    private final ProgressDialogBinding progressDialogBinding;

    public PhysicalGiftCardPdpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PhysicalGiftCardPdpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 12 comes first as
        // btnAddToCart, and slot 0 second as clRootView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the lookup tag on the root; the include's container rlGiftCardRootView is cleared
        // the same way below.
        this.clRootView.setTag(null);
        // Must be assigned before invalidateAll runs at the end of the constructor, because that
        // method dereferences it.
        this.progressDialogBinding = (com.soldavex.android.databinding.ProgressDialogBinding) bindings[2];
        setContainedBinding(this.progressDialogBinding);
        this.rlGiftCardRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; since executeBindings resets the field to 0, any nonzero
                // value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        progressDialogBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (progressDialogBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set and nothing is stored; this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressDialogBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs so an invalidation during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressDialogBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
