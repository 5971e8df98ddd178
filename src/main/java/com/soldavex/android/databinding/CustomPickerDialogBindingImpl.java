/*
 * Builds the custom_picker_dialog binding. mapBindings fills a four-slot array with the root
 * LinearLayout and the three pickers, and the constructor hands the pickers to the parent in the
 * parent's own argument order. No variables or observed fields exist, so the dirty-flag word is
 * the only state. invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class CustomPickerDialogBindingImpl extends CustomPickerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing (left 1, center 2, right 3), with slot 0 kept for the root.
        sViewsWithIds.put(R.id.npLeft, 1);
        sViewsWithIds.put(R.id.npCenter, 2);
        sViewsWithIds.put(R.id.npRight, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public CustomPickerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomPickerDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Worked example: the parent expects center, left, right, so it receives bindings[2],
        // bindings[1] and bindings[3].
        super(bindingComponent, root, 0
            , (NumberPicker) bindings[2]
            , (NumberPicker) bindings[1]
            , (NumberPicker) bindings[3]
            );
        // The parent has no public field for the root, so it is kept here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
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
            // Cleared under the lock so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
