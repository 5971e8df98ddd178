/*
 * Builds the concrete shopping_lists_ui binding. A static table gives each view id a slot, and the
 * constructor has the base class walk the view tree into an array by those slots. The array
 * entries, cast to their widget types, are then handed to the abstract parent's fields. With no
 * data bound, the dirty flag only records whether a binding pass has been requested, and
 * executeBindings clears it without updating any view.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class ShoppingListsUiBindingImpl extends ShoppingListsUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the twelve ids take slots 1 through 12 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.tvEditRowHelperLists, 2);
        sViewsWithIds.put(R.id.shoppingList, 3);
        sViewsWithIds.put(R.id.rlColdUserShoppingList, 4);
        sViewsWithIds.put(R.id.tvRegistNowText, 5);
        sViewsWithIds.put(R.id.tvManagerListsText, 6);
        sViewsWithIds.put(R.id.tvSyncListsText, 7);
        sViewsWithIds.put(R.id.tvSequenceAisleText, 8);
        sViewsWithIds.put(R.id.tvScanReceiptsText, 9);
        sViewsWithIds.put(R.id.btnRegistShoppingList, 10);
        sViewsWithIds.put(R.id.btnLoginShoppingList, 11);
        sViewsWithIds.put(R.id.abPlusActionButton, 12);
    }

    public ShoppingListsUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus twelve ids. mapBindings fills each slot from the
        // tree; for example, the view with R.id.shoppingList lands in bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ShoppingListsUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is tracked. Each cast follows the slot table;
        // for example, bindings[0], the root, becomes rootView, and bindings[12] becomes
        // abPlusActionButton.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's tag after mapping has read it, then setRootTag stores this binding on
        // the root so the binding can be looked up from the view. Both steps need rootView, which
        // the super call filled.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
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
        // Returns false because no local fields are registered, so no field change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
