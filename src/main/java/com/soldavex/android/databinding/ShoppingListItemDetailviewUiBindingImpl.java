/*
 * Implements the shopping-list detail binding by mapping the layout's eleven views with ids plus
 * the root into a 12-slot array and casting each slot into the parent's fields. No variables
 * exist, so the only state is one dirty bit set on invalidation. executeBindings clears that bit
 * without writing to any view, and hasPendingBindings reports whether it is still set.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.soldavex.android.R;

public class ShoppingListItemDetailviewUiBindingImpl extends ShoppingListItemDetailviewUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shoppingListDetailImage, 1);
        sViewsWithIds.put(R.id.pbShoppingListDetail, 2);
        sViewsWithIds.put(R.id.ivMarketingBug, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.tvProductLocation, 5);
        sViewsWithIds.put(R.id.tvProductEndDate, 6);
        sViewsWithIds.put(R.id.tvMoreDetails, 7);
        sViewsWithIds.put(R.id.etQuantity, 8);
        sViewsWithIds.put(R.id.etItemNotes, 9);
        sViewsWithIds.put(R.id.tvRecipeIngredientsLabel, 10);
        sViewsWithIds.put(R.id.llRecipeIngredients, 11);
    }

    public ShoppingListItemDetailviewUiBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemDetailviewUiBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Parent parameter order differs from slot order: etItemNotes comes first but is read from
        // slot 9, and the ScrollView root is read from slot 0.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[11]
            , (ProgressBar) bindings[2]
            , (ImageView) bindings[1]
            , (ScrollView) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // root so bind can find it.
        this.svRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones starting value from the field initializer, so after
            // construction only bit 0x1 is pending.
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under the lock, so an invalidateAll racing with this
            // call is either consumed now or left pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
