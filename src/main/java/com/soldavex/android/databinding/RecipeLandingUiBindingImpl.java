/*
 * Implements the recipe landing binding as a view holder without data. mapBindings fills 13 slots,
 * with the RelativeLayout root in slot 0 and views found by id in slots 1 to 12, and the private
 * constructor hands each slot to the superclass by position. Dirty flags still follow the usual
 * cycle: invalidateAll sets them, executeBindings clears them, and no pass updates any view.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class RecipeLandingUiBindingImpl extends RecipeLandingUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 12 as the private constructor reads them; for example R.id.button2
        // goes to slot 6, which is cast to Button.
        sViewsWithIds.put(R.id.rlRecipeLanding, 1);
        sViewsWithIds.put(R.id.backgroundImage, 2);
        sViewsWithIds.put(R.id.rlRecipeLandingImages, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.recipePager, 5);
        sViewsWithIds.put(R.id.button2, 6);
        sViewsWithIds.put(R.id.recipeImagesIndicator, 7);
        sViewsWithIds.put(R.id.rlRecipeProductSearch, 8);
        sViewsWithIds.put(R.id.rlSidebarSearchBarScanOptions, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.ivSearchbarIcon, 11);
        sViewsWithIds.put(R.id.divider3, 12);
    }

    public RecipeLandingUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, so every index the constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RecipeLandingUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (com.soldavex.android.util.HebCirclePageIndicator) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Only the root's tag is cleared here; the views in sViewsWithIds were located by id.
        this.rlRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit 0x1 here; any nonzero value makes hasPendingBindings return true
                // until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flags, since no variable feeds any view of this layout.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
