/*
 * Shows a ShoppingList's name in a list row. The constructor maps three views, clears the tags on
 * the two bound ones and flags a full refresh. setShoppingList stores the list, ORs in a dirty bit
 * and requests a rebind. executeBindings reads and clears the bits under the lock and, when either
 * bit in 0x3 is set, passes the list to ShoppingListCustomBindings.shoppingListDisplayName for the
 * name view. imageView3 is held but not bound.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.util.bindingutils.ShoppingListCustomBindings;

public class LvRowShoppingListsBindingImpl extends LvRowShoppingListsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView3 is found by id and placed in slot 2, after the row at 0 and the name at 1.
        sViewsWithIds.put(R.id.imageView3, 2);
    }

    public LvRowShoppingListsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // A size of 3 matches the indexes 0 to 2 cast by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LvRowShoppingListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // imageView3 keeps its tag because it was found by id rather than through a binding tag.
        this.shoppingListRow.setTag(null);
        this.tvShoppingListName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the all-ones starting value to the full refresh bit alone.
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
        // 16 is the only id accepted; the object is cast to ShoppingList, and every other id
        // returns false.
        if (16 == variableId) {
            setShoppingList((ShoppingList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShoppingList(@Nullable ShoppingList ShoppingList) {
        this.mShoppingList = ShoppingList;
        synchronized(this) {
            // Adding 0x1 with OR leaves a pending 0x2 in place, so both reasons are kept until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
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
            // Copying and zeroing inside the lock lets a setShoppingList call made during this
            // pass leave its bit for the following one.
            mDirtyFlags = 0;
        }
        ShoppingList shoppingList = mShoppingList;

        // Example: a new binding with flags 0x2 binds the name once at the first pass, even with a
        // null list, since 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            ShoppingListCustomBindings.shoppingListDisplayName(this.tvShoppingListName, shoppingList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ShoppingList
        flag 1 (0x2L): null
    flag mapping end*/
}
