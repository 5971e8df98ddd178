/*
 * Shows a ShoppingItem in a list row. The constructor receives a seven-slot view array, passes it
 * to the abstract parent, clears tags and flags a full refresh. setShoppingItem stores the item
 * and ORs in a dirty bit before requesting a rebind. executeBindings swaps the dirty bits out
 * under the lock and, if any of the two known bits is set, has five ShoppingListCustomBindings
 * helpers each fill one text view from the item. The checkbox is held but never bound here.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.util.bindingutils.ShoppingListCustomBindings;

public class LvRowShoppingListItemsBindingImpl extends LvRowShoppingListItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox is the only view found by id, and it takes slot 6, after the root at 0 and
        // the five text views at 1 to 5.
        sViewsWithIds.put(R.id.cbShoppingItemCheckbox, 6);
    }

    public LvRowShoppingListItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must match the slot indexes the private constructor reads, which run from 0
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LvRowShoppingListItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The checkbox is left out because it was located by id, not by a binding tag.
        this.frameLayout.setTag(null);
        this.tvChooseSpecificItem.setTag(null);
        this.tvExpiration.setTag(null);
        this.tvItem.setTag(null);
        this.tvLocation.setTag(null);
        this.tvShoppingListQuantity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the full refresh bit 0x2, which
                // executeBindings treats the same as an item change.
                mDirtyFlags = 0x2L;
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
        // 8 is the only variable id handled; the item is cast without a type check, so a wrong
        // object type here throws ClassCastException.
        if (8 == variableId) {
            setShoppingItem((ShoppingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShoppingItem(@Nullable ShoppingItem ShoppingItem) {
        this.mShoppingItem = ShoppingItem;
        synchronized(this) {
            // OR keeps any pending full refresh and adds the item bit 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing needs
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the same lock as the setters means a change that arrives during
            // binding leaves a bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingItem shoppingItem = mShoppingItem;

        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 is nonzero, so the first pass
        // fills all five text views even when the item is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            ShoppingListCustomBindings.displaySpecificShoppingItem(this.tvChooseSpecificItem, shoppingItem);
            ShoppingListCustomBindings.expirationDate(this.tvExpiration, shoppingItem);
            ShoppingListCustomBindings.shoppingItemDisplayName(this.tvItem, shoppingItem);
            ShoppingListCustomBindings.shoppingItemDisplayLocation(this.tvLocation, shoppingItem);
            ShoppingListCustomBindings.shoppingItemDisplayQty(this.tvShoppingListQuantity, shoppingItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shoppingItem
        flag 1 (0x2L): null
    flag mapping end*/
}
