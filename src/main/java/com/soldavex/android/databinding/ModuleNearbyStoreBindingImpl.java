/*
 * Binds one store record to a row of four text views and tracks pending work in a bit mask.
 * setStore and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears that mask under the object's lock, reads the store's fields and writes them
 * into the views. The image view is only looked up by id so callers can reach it; no value is ever
 * bound to it.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class ModuleNearbyStoreBindingImpl extends ModuleNearbyStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The image view is the only one found by its resource id, and it lands at index 5 of the
        // bindings array. The other five slots are filled from the views' tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storeImage, 5);
    }

    public ModuleNearbyStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, and there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ModuleNearbyStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false. Each cast index must match the view that mapBindings placed there,
        // or the cast fails at runtime.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Tags are cleared once the views are located. storeImage is left out of this list because
        // it was found by id, not by tag.
        this.distance.setTag(null);
        this.location.setTag(null);
        this.rootView.setTag(null);
        this.storeAddress.setTag(null);
        this.storeName.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first bind so the views are filled even if setStore is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites the mask rather than ORing into it. Bit 0x2 alone still passes the
            // 0x3 test in executeBindings, so a full invalidation redraws all four texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read shares the lock with the writers, so it sees their latest flags.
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
        // This id matches the one setStore passes to notifyPropertyChanged. The value is cast to
        // StoreDetail, so an object of another type throws ClassCastException. Any other id
        // returns false and changes nothing.
        if (12 == variableId) {
            setStore((com.soldavex.android.model.storelocator.StoreDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable com.soldavex.android.model.storelocator.StoreDetail Store) {
        // The field is assigned before the bit is set, so a rebind triggered by the flag reads the
        // new store. After that, bit 0x1 is set, listeners for property 12 are notified, and a
        // rebind is requested.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared in one locked step. A setStore that arrives while
        // the views are being written sets its bit again and gets its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object storeDistanceValue = null;
        java.lang.String storeDistance = null;
        com.soldavex.android.model.storelocator.StoreDetail store = mStore;
        java.lang.String storeLocation = null;
        java.lang.String storeTitle = null;
        java.lang.String storeAddresses = null;

        // For example, after setStore(null) the mask is 0x1, so this test passes.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null store the four getters are skipped and every value stays null. The
                // distance format below still runs with a null argument, so the distance view
                // shows the pattern's rendering of null instead of going blank.
                if (store != null) {
                    // read store.distance
                    storeDistanceValue = store.getDistance();
                    // read store.storeName
                    storeTitle = store.getStoreName();
                    // read store.storeAddress
                    storeAddresses = store.getStoreAddress();
                    // read store.location
                    storeLocation = store.getLocation();
                }


                // read String.format(distance.getResources().getString(R.string.store_distance), store.distance)
                storeDistance = java.lang.String.format(distance.getResources().getString(R.string.store_distance), storeDistanceValue);
        }
        // The same mask test guards the writes, so values computed above are only applied in the
        // same pass. TextViewBindingAdapter.setText skips text that has not changed, and a null
        // string empties the view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, storeDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, storeLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeAddress, storeAddresses);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, storeTitle);
        }
    }

    /**
     * No fields are observed (the local field count is 0), so there is never a change callback to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
