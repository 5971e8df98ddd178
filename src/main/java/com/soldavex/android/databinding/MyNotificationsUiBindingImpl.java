/*
 * Wires the notifications screen: the ScrollView root sits in slot 0 and the included inner
 * layout's binding in slot 1. That inner binding is also observed as local field 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, so the pair
 * behaves as one binding. There are no variables; the outer dirty mask only tracks invalidation
 * and changes reported by the inner binding.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class MyNotificationsUiBindingImpl extends MyNotificationsUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two entries match the two binding slots. setIncludes on index 0 records that the
        // ScrollView holds one include, my_notifications_inner_layout, whose binding goes to index
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"my_notifications_inner_layout"},
            new int[] {1},
            new int[] {R.layout.my_notifications_inner_layout});
        // No view in this layout is looked up by id.
        sViewsWithIds = null;
    }

    public MyNotificationsUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MyNotificationsUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observed slot for the included binding, which
        // onFieldChange checks as id 0.
        super(bindingComponent, root, 1
            , (com.soldavex.android.databinding.MyNotificationsInnerLayoutBinding) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets its own bit 0x2, then invalidates the inner binding too, so both redraw on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the inner binding counts as pending here.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the inner binding observes with the same lifecycle owner.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.soldavex.android.databinding.MyNotificationsInnerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.soldavex.android.databinding.MyNotificationsInnerLayoutBinding Included, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, and returning true makes the base class request a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The outer layout writes no values itself, so after clearing its mask it only runs
            // the inner binding's pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as accepted and then ignored.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
}
