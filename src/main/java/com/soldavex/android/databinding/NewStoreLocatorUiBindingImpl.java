/*
 * Builds the concrete binding for new_store_locator_ui. The public constructor runs mapBindings
 * over the inflated tree to fill a 30-slot array, and the private constructor casts each slot into
 * the matching parent field. Two static tables decide the slots: sIncludes covers the
 * progress_dialog include, and sViewsWithIds maps view ids to slots 3 to 29. One dirty flag drives
 * the rebind cycle: invalidateAll sets it and requests a rebind, and executeBindings clears it and
 * forwards to the included ProgressDialogBinding.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NewStoreLocatorUiBindingImpl extends NewStoreLocatorUiBinding {

    /**
     * setIncludes(1, ...) records that the progress_dialog include sits inside the view at slot 1
     * and that its binding goes to slot 2; the 30 given to IncludedLayouts must equal the slot
     * count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"progress_dialog"},
            new int[] {2},
            new int[] {com.soldavex.android.R.layout.progress_dialog});
        // Slots start at 3, after the root, the include's container and the include binding; for
        // example R.id.fragment_container lands in slot 29, which the private constructor passes
        // on as fragmentContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldavex.android.R.id.prlTabs, 3);
        sViewsWithIds.put(com.soldavex.android.R.id.rlMap, 4);
        sViewsWithIds.put(com.soldavex.android.R.id.tvMap, 5);
        sViewsWithIds.put(com.soldavex.android.R.id.indMap, 6);
        sViewsWithIds.put(com.soldavex.android.R.id.rlList, 7);
        sViewsWithIds.put(com.soldavex.android.R.id.tvList, 8);
        sViewsWithIds.put(com.soldavex.android.R.id.indList, 9);
        sViewsWithIds.put(com.soldavex.android.R.id.rlMapFragment, 10);
        sViewsWithIds.put(com.soldavex.android.R.id.rlStoresListView, 11);
        sViewsWithIds.put(com.soldavex.android.R.id.mapListView, 12);
        sViewsWithIds.put(com.soldavex.android.R.id.rlRefineStore, 13);
        sViewsWithIds.put(com.soldavex.android.R.id.tvStaticTextShowStores, 14);
        sViewsWithIds.put(com.soldavex.android.R.id.rlStoreRefineSwitches, 15);
        sViewsWithIds.put(com.soldavex.android.R.id.ivRxIcon, 16);
        sViewsWithIds.put(com.soldavex.android.R.id.tvPharmacyFilter, 17);
        sViewsWithIds.put(com.soldavex.android.R.id.sPharmacy, 18);
        sViewsWithIds.put(com.soldavex.android.R.id.ivFuel, 19);
        sViewsWithIds.put(com.soldavex.android.R.id.sFuel, 20);
        sViewsWithIds.put(com.soldavex.android.R.id.ivCarwash, 21);
        sViewsWithIds.put(com.soldavex.android.R.id.sCarwash, 22);
        sViewsWithIds.put(com.soldavex.android.R.id.ivHebPlus, 23);
        sViewsWithIds.put(com.soldavex.android.R.id.sHebPlus, 24);
        sViewsWithIds.put(com.soldavex.android.R.id.ivOpen24hours, 25);
        sViewsWithIds.put(com.soldavex.android.R.id.sTwentyFourHours, 26);
        sViewsWithIds.put(com.soldavex.android.R.id.iv24HourPharmacy, 27);
        sViewsWithIds.put(com.soldavex.android.R.id.s24HourPharmacy, 28);
        sViewsWithIds.put(com.soldavex.android.R.id.fragment_container, 29);
    }
    // included progress dialog layout
    private final ProgressDialogBinding progressDialogBinding;

    /**
     * mapBindings walks root once and returns a 30-element array of tagged views, id-mapped views
     * and the included binding, which the private constructor then unpacks.
     */
    public NewStoreLocatorUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private NewStoreLocatorUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 9
        // becomes indList and slot 6 becomes indMap, while slot 1 becomes rootView and slot 0
        // becomes clRootView.
        super(bindingComponent, root, 0
            , (android.support.percent.PercentRelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.support.percent.PercentRelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Switch) bindings[28]
            , (android.widget.Switch) bindings[22]
            , (android.widget.Switch) bindings[20]
            , (android.widget.Switch) bindings[24]
            , (android.widget.Switch) bindings[18]
            , (android.widget.Switch) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag mapBindings used to find this view so the tag is free again; the
        // include's container gets the same treatment below.
        this.clRootView.setTag(null);
        // Slot 2 holds a ProgressDialogBinding rather than a View; setContainedBinding links it as
        // a child of this binding.
        this.progressDialogBinding = (com.soldavex.android.databinding.ProgressDialogBinding) bindings[2];
        setContainedBinding(this.progressDialogBinding);
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after progressDialogBinding is assigned because invalidateAll dereferences it;
        // calling it earlier would throw a NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class sets; the field starts with every bit set, so
                // any nonzero value means work is pending.
                mDirtyFlags = 0x1L;
        }
        // Also dirties the included binding so both rebind in the same pass.
        progressDialogBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use, then defers to the included binding,
        // so pending work in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressDialogBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set without storing anything, since this binding holds no
        // variable fields.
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
        // No observable fields are registered, because the constructor passes 0, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag before binding so an invalidation arriving during the pass sets it
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only runs the included binding's pending work.
        executeBindingsOn(progressDialogBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
