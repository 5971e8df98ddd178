/*
 * Builds the concrete binding for product_category_ui. mapBindings fills a six-slot array that the
 * private constructor unpacks into the parent's fields. The included ProgressDialogBinding is the
 * only child kept in sync: invalidation, pending checks, lifecycle owner and execution are all
 * forwarded to it alongside one dirty flag.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProductCategoryUiBindingImpl extends ProductCategoryUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; the include sits directly in slot 0, the root, with its binding in
        // slot 1, so mapped ids occupy slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"progress_dialog"},
            new int[] {1},
            new int[] {com.soldavex.android.R.layout.progress_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldavex.android.R.id.hsvParentCategory, 2);
        sViewsWithIds.put(com.soldavex.android.R.id.llParentCategories, 3);
        sViewsWithIds.put(com.soldavex.android.R.id.llChildCategories, 4);
        sViewsWithIds.put(com.soldavex.android.R.id.rvProductList, 5);
    }
    // included progress dialog layout
    private final ProgressDialogBinding progressDialogBinding;

    public ProductCategoryUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductCategoryUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CoordinatorLayout, which also contains the include, so only its tag
        // is cleared below.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mainContent.setTag(null);
        // Slot 1 is the included binding; it must be assigned before invalidateAll, which calls
        // into it.
        this.progressDialogBinding = (com.soldavex.android.databinding.ProgressDialogBinding) bindings[1];
        setContainedBinding(this.progressDialogBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set after construction; any nonzero value means a rebind is
                // due.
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
        // Pending work in the child binding also counts as pending here.
        if (progressDialogBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing, since this binding has no variable fields.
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
        // No observable fields were registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before running the child so an invalidation during the pass is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressDialogBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
