/*
 * Displays a ShoppingItem's name in a one-line recipe row. The constructor maps two views, clears
 * their tags and flags a full refresh. setShoppingItem records the item and a dirty bit, then asks
 * for a rebind. executeBindings takes the flags under the lock and, if either known bit is set,
 * passes the item to ShoppingListCustomBindings.shoppingItemDisplayName for the single text view.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.util.bindingutils.ShoppingListCustomBindings;

public class LvRowShoppingListRecipeBindingImpl extends LvRowShoppingListRecipeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so the table is null, and both slots (root at 0, name at 1)
        // come from binding tags.
        sViewsWithIds = null;
    }

    public LvRowShoppingListRecipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers exactly indexes 0 and 1, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LvRowShoppingListRecipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Both views are bound, so both lose their binding tags here.
        this.rootView.setTag(null);
        this.tvShoppingItemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full refresh bit makes the first pass draw the name even before any item is
                // set.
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
        // Accepts only variable id 8, the same id the items row uses for its shoppingItem
        // variable; any other id returns false.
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
            // Setting 0x1 with OR keeps any earlier pending full refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so a change inside the item does not redraw the row
        // until setShoppingItem is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear step means each pending change is consumed once by a single
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingItem shoppingItem = mShoppingItem;

        // Example: flags 0x1 after a set or 0x2 after invalidateAll both pass the 0x3 mask, so the
        // name is rewritten either way.
        if ((dirtyFlags & 0x3L) != 0) {

            ShoppingListCustomBindings.shoppingItemDisplayName(this.tvShoppingItemName, shoppingItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shoppingItem
        flag 1 (0x2L): null
    flag mapping end*/
}
