/*
 * Binds a Categories value to a category cell. The category name becomes the text of
 * tvChildCategory and the tag of both that text view and the root layout. setCategory stores the
 * value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * reads and clears the bits under the instance lock and writes the views when either bit is set.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Categories;

public class LvRowChildCategoryCellBindingImpl extends LvRowChildCategoryCellBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the card and the centre layout are found by ID, in slots 2 and 3. Slots 0 and 1,
        // the root and the text view, are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvChildCategory, 2);
        sViewsWithIds.put(R.id.rlCardCenter, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LvRowChildCategoryCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, cover every view mapped here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LvRowChildCategoryCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the locating tags; executeBindings later reuses these same two tags to hold the
        // category name.
        this.mboundView0.setTag(null);
        this.tvChildCategory.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first rebind runs even when no category has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 21 is the property id for category; any other id returns false.
        if (21 == variableId) {
            setCategory((Categories) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable Categories Category) {
        this.mCategory = Category;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            // A single locked read-and-clear ensures that a setCategory arriving mid-rebind is
            // bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.android.model.productcatalog.Categories category = mCategory;
        java.lang.String categoryCategoryName = null;

        // The mask 0x3 catches either bit: 0x1 after setCategory, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves the name null, and null is then written as the text and
                // as both tags.
                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.categoryName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With the name in the tags, code that holds only one of these views can read the
            // category name through getTag().
            this.mboundView0.setTag(categoryCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChildCategory, categoryCategoryName);
            this.tvChildCategory.setTag(categoryCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
