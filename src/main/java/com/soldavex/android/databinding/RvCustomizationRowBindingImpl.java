/*
 * Implements the customization-row binding: the root and three views with ids are mapped into
 * slots and passed to the parent's fields. setCategory and setVariable store a CategoryValues and
 * mark bit 0x1, invalidateAll marks bit 0x2, and each then requests a rebind. executeBindings
 * takes and clears the bits under the object's lock but writes to no view, so the category reaches
 * callers only through getCategory and property-change notification.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.responsemodels.productcatalog.CategoryValues;

public class RvCustomizationRowBindingImpl extends RvCustomizationRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table fills slots 1 to 3 and the root takes slot 0, giving the count of 4 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCategoryImage, 1);
        sViewsWithIds.put(R.id.pbCustomPickerImage, 2);
        sViewsWithIds.put(R.id.llLinkedCardContainer, 3);
    }

    public RvCustomizationRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvCustomizationRowBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the parent's parameter order, so the LinearLayout from slot 3 comes
        // before the ProgressBar from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // Clears the root's tag after mapping; setRootTag then ties this binding to the root.
        this.rlCustomChoiceContainer.setTag(null);
        setRootTag(root);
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
        // Only id 21 is accepted, and other ids return false. A value that is not a CategoryValues
        // makes the cast throw a ClassCastException.
        if (21 == variableId) {
            setCategory((CategoryValues) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable CategoryValues category) {
        this.mCategory = category;
        synchronized(this) {
            // ORed in, so a pending full-invalidation bit is kept alongside it.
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
            // Clearing under the lock makes hasPendingBindings report false until the next setter
            // or invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
