/*
 * Fills the store-locator row's view fields and binds its StoreDetail variable into the root
 * view's tag. The public constructor maps the view tree once into an eight-slot array, and the
 * private one casts the slots into the parent constructor's argument order. setStoreDetail sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears both bits
 * under a lock, then writes the detail into the root tag if either was set.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class LvRowStoreLocatorStoreListBindingImpl extends LvRowStoreLocatorStoreListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot assignments: the root is slot 0 and these seven views take slots 1 through 7,
        // giving mapBindings an array size of 8.
        sViewsWithIds.put(R.id.llStoreDetailsContainer, 1);
        sViewsWithIds.put(R.id.tvLvStoreName, 2);
        sViewsWithIds.put(R.id.tvLvStoreAddress, 3);
        sViewsWithIds.put(R.id.tvLvStoreCityStateZip, 4);
        sViewsWithIds.put(R.id.tvLvStoreMilesAway, 5);
        sViewsWithIds.put(R.id.llStoreAttributes, 6);
        sViewsWithIds.put(R.id.llStoreAttributes2, 7);
    }

    public LvRowStoreLocatorStoreListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LvRowStoreLocatorStoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, slot 6 goes
        // first as llStoreAttributes, and slot 0 goes fourth as rootView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the root tag gets the current detail, initially null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. executeBindings tests mask 0x3, so either this bit
                // or the variable bit triggers the tag update.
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
        // Id 9 is the only id handled, and the cast throws ClassCastException for any
        // non-StoreDetail value. Every other id returns false.
        if (9 == variableId) {
            setStoreDetail((com.soldavex.android.model.storelocator.StoreDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreDetail(@Nullable com.soldavex.android.model.storelocator.StoreDetail StoreDetail) {
        this.mStoreDetail = StoreDetail;
        synchronized(this) {
            // OR-ing keeps a pending full-refresh bit if one is set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 9 before the rebind is requested, so they see the new
        // value immediately.
        notifyPropertyChanged(9);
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
            // Snapshotting and clearing together means a setStoreDetail that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.android.model.storelocator.StoreDetail storeDetail = mStoreDetail;
        // Worked case: after setStoreDetail(d) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // root tag becomes d. A null detail clears the tag to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootView.setTag(storeDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
