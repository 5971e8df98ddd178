/*
 * Binds the StoreDetail variable to tvStoreAddress, using a two-bit dirty mask to track pending
 * work. The constructor uses mapBindings and sViewsWithIds to place each view in a fixed slot of a
 * bindings array, then marks everything pending through invalidateAll. setStoreDetail, or
 * setVariable with the storeDetail id, sets a bit and requests a rebind. executeBindings later
 * takes and clears the mask under the lock. When either bit is set, it passes the text view and
 * the store to WeeklyAdCustomBindings.setStoreNameText.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.android.R;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.bindingutils.WeeklyAdCustomBindings;

public class WeeklyAdProductListUiBindingImpl extends WeeklyAdProductListUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; the root layout and tvStoreAddress,
        // slots 0 and 1, do not appear in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlWeeklyAdSearch, 2);
        sViewsWithIds.put(R.id.rlWeeklyAdCurrentStore, 3);
        sViewsWithIds.put(R.id.tvSelectStore, 4);
        sViewsWithIds.put(R.id.weekly_ad_list, 5);
        sViewsWithIds.put(R.id.llNoItemsWeeklyAdSearch, 6);
        sViewsWithIds.put(R.id.btnSelectAll, 7);
        sViewsWithIds.put(R.id.abPlusActionButtonWeeklyAd, 8);
    }

    public WeeklyAdProductListUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, slots 0 through 8, one for each view handed to
        // the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WeeklyAdProductListUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[8]
            , (Button) bindings[7]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[5]
            );
        // Clears the tags on the root and tvStoreAddress before setRootTag records this binding on
        // root.
        this.rootView.setTag(null);
        this.tvStoreAddress.setTag(null);
        setRootTag(root);
        // Sets the all-pending bit so the first executeBindings fills tvStoreAddress even if no
        // store has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone is enough, because executeBindings tests
                // the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than storeDetail, so a caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 9 is the variable id of storeDetail
        if (9 == variableId) {
            setStoreDetail((StoreDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreDetail(@Nullable StoreDetail StoreDetail) {
        // Stores the value first, then marks bit 0x1 under the lock, notifies observers of
        // property 9 and asks for a rebind that runs executeBindings later.
        this.mStoreDetail = StoreDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step, so a change made while binding sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreDetail storeDetail = mStoreDetail;
        // 0x3 is the storeDetail bit 0x1 plus the invalidate-all bit 0x2; after construction the
        // mask is 0x2, and 0x2 & 0x3 is non-zero, so the text is set.
        if ((dirtyFlags & 0x3L) != 0) {
            WeeklyAdCustomBindings.setStoreNameText(this.tvStoreAddress, storeDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
