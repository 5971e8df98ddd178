/*
 * Implements the shopping-list items binding: the CoordinatorLayout root and six views with ids
 * are mapped into a 7-slot array. The six views go to the parent's fields and the root goes to a
 * private field. With no variables, the only state is one dirty bit set by invalidateAll;
 * executeBindings takes and clears it, and hasPendingBindings checks it.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.soldavex.android.R;

public class ShoppingListItemsUiBindingImpl extends ShoppingListItemsUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llEmptyList, 1);
        sViewsWithIds.put(R.id.tvShoppingItemCount, 2);
        sViewsWithIds.put(R.id.tvShoppingItemCheckOffCount, 3);
        sViewsWithIds.put(R.id.tvEditRowHelperListItems, 4);
        sViewsWithIds.put(R.id.itemList, 5);
        sViewsWithIds.put(R.id.abPlusActionButtonShoppingList, 6);
    }

    /**
     * Held here because the parent declares no root field; used only to clear its tag in the
     * constructor.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ShoppingListItemsUiBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemsUiBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Parent parameter order differs from slot order: the button from slot 6 comes first and
        // the empty-list container from slot 1 comes third.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[6]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Slot 0 holds the root given to mapBindings, cast to CoordinatorLayout; a different root
        // type in the layout would make this cast throw.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value, leaving only bit 0x1 pending after
            // construction.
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
        // Every id is rejected because the layout declares no variables.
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
            dirtyFlags = mDirtyFlags;
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
