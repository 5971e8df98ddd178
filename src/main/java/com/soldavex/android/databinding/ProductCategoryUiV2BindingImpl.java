/*
 * Builds the concrete binding for product_category_ui_v2. One walk of the view tree fills a
 * fifteen-slot array, and each slot is cast into the matching public field of the parent class.
 * The layout carries one included progress_dialog layout, whose own binding is kept here and
 * receives every invalidate, pending check, lifecycle owner and execute call. No variables or
 * observable fields are bound, so the only state is a dirty flag that marks whether a rebind is
 * still due.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class ProductCategoryUiV2BindingImpl extends ProductCategoryUiV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen matches the slot count given to mapBindings. The include entry says that the
        // view at slot 0, the root, holds a progress_dialog layout whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"progress_dialog"},
            new int[] {1},
            new int[] {R.layout.progress_dialog});
        // Each view id maps to its slot. Slots 2 to 14 follow the root at 0 and the include at 1,
        // so every index here must stay below 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.rlRootCategoryWrapper, 4);
        sViewsWithIds.put(R.id.llRootCategories, 5);
        sViewsWithIds.put(R.id.hsvParentCategory, 6);
        sViewsWithIds.put(R.id.llParentCategories, 7);
        sViewsWithIds.put(R.id.tvSearchResultsFor, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.nsvChildCategories, 10);
        sViewsWithIds.put(R.id.llWrapper, 11);
        sViewsWithIds.put(R.id.llChildCategories, 12);
        sViewsWithIds.put(R.id.rvProductList, 13);
        sViewsWithIds.put(R.id.fab, 14);
    }
    // included progress dialog layout
    @NonNull
    private final ProgressDialogBinding mboundView0;

    public ProductCategoryUiV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the array that the private constructor reads. For example, the view
        // with id appbar lands at index 2 and is cast to AppBarLayout there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProductCategoryUiV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields agrees with onFieldChange having nothing to observe.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the plain tag on the root view after mapping has read it. setRootTag then records
        // this binding on the root under data binding's own tag.
        this.mainContent.setTag(null);
        // mboundView0 must be assigned before invalidateAll below, since that call forwards to it.
        this.mboundView0 = (ProgressDialogBinding) bindings[1];
        // Links the included binding to this one, so its rebind requests run through this binding.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a bit here makes hasPendingBindings report true until executeBindings
                // clears it; the included binding is marked as well.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending in either this binding or the included one counts. For example, a flag
            // of 0 with the progress dialog still dirty still returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored and every id is answered with
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that both follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before any work runs, so an invalidate that
            // arrives mid-pass sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only drives the included progress_dialog
        // binding.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
