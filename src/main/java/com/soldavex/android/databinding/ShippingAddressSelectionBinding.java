/*
 * Binds the shipping address selection layout. On construction it walks the inflated view tree
 * once and fills a ten-slot array with the root, an inner RelativeLayout, the included progress
 * dialog's binding and seven views found by id, then exposes most of them as fields. The layout
 * has no variables and no observed fields. The dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings therefore does no work of its own beyond forwarding to
 * the included progress dialog binding.
 */
package com.soldavex.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldavex.android.R;

public class ShippingAddressSelectionBinding extends androidx.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 is the size of the bindings array that mapBindings fills. Slot 1, the
        // RelativeLayout, holds an include of the progress_dialog layout, and that include's
        // binding object lands in slot 2, which is why mboundView11 is read from bindings[2].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"progress_dialog"},
            new int[] {2},
            new int[] {R.layout.progress_dialog});
        // Each id maps to a fixed slot in the bindings array, 3 through 9. Slot 0 is the root and
        // slots 1 and 2 belong to the include, so changing a number here means changing the
        // matching cast in the constructor too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 3);
        sViewsWithIds.put(R.id.rlToolbar, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnSelect, 6);
        sViewsWithIds.put(R.id.llShippingSelectionScrollContainer, 7);
        sViewsWithIds.put(R.id.llShippingAddressChoices, 8);
        sViewsWithIds.put(R.id.abAddAddressActionButton, 9);
    }
    // views
    public final com.google.android.material.floatingactionbutton.FloatingActionButton abAddAddressActionButton;
    public final android.widget.ImageView btnCancel;
    public final android.widget.Button btnSelect;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout clRootView;
    public final android.widget.LinearLayout llShippingAddressChoices;
    public final android.widget.LinearLayout llShippingSelectionScrollContainer;
    private final android.widget.RelativeLayout mboundView1;
    private final com.soldavex.android.databinding.ProgressDialogBinding mboundView11;
    public final android.widget.RelativeLayout rlToolbar;
    public final androidx.appcompat.widget.Toolbar tbToolbar;

    /**
     * Starts with every bit set, so the binding counts as pending before anything runs.
     * invalidateAll narrows it to the single bit 0x1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShippingAddressSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings must run before any field is assigned, since every field below is a cast of
        // one of its slots. A view whose type does not match its slot's cast throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.abAddAddressActionButton = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9];
        this.btnCancel = (android.widget.ImageView) bindings[5];
        this.btnSelect = (android.widget.Button) bindings[6];
        this.clRootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root and the slot-1 view have their tags cleared because they are found by position
        // rather than by id. setRootTag then marks the root as owned by this binding.
        this.clRootView.setTag(null);
        this.llShippingAddressChoices = (android.widget.LinearLayout) bindings[8];
        this.llShippingSelectionScrollContainer = (android.widget.LinearLayout) bindings[7];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.soldavex.android.databinding.ProgressDialogBinding) bindings[2];

        this.rlToolbar = (android.widget.RelativeLayout) bindings[4];
        this.tbToolbar = (androidx.appcompat.widget.Toolbar) bindings[3];
        setRootTag(root);
        // Marks this binding and the included one dirty and requests a rebind, so executeBindings
        // runs before the views are first used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings uses to read and clear it;
        // the included binding and the rebind request are handled outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when this binding's own flag is nonzero or when the included
            // progress dialog binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are reset under the lock so that an invalidateAll arriving afterwards sets
        // them again instead of being lost. The only work left is flushing the included binding.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        mboundView11.executePendingBindings();
    }

    public static ShippingAddressSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, so the binding is looked up by layout id, and the view is
     * added to root when attachToRoot is true.
     */
    public static ShippingAddressSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ShippingAddressSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.shipping_address_selection, root, attachToRoot, bindingComponent);
    }
    public static ShippingAddressSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, then binds through the tag check in bind.
     */
    public static ShippingAddressSelectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.shipping_address_selection, null, false), bindingComponent);
    }
    public static ShippingAddressSelectionBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShippingAddressSelectionBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/shipping_address_selection_0. A view from
        // any other layout, or one with no tag, fails this check, and a RuntimeException naming
        // the tag is thrown instead of binding mismatched views.
        if (!"layout/shipping_address_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShippingAddressSelectionBinding(bindingComponent, view);
    }
}
