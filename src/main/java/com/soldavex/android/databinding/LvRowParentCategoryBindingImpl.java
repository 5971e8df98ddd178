/*
 * Binds a Categories value to the parent-category row. setCategory stores the value and sets dirty
 * bit 0x1, and executeBindings copies categoryName into the text view and into the tags of both
 * the root and the text view. invalidateAll sets bit 0x2, and either bit triggers the pass, so
 * construction alone binds once with a null category. The flags are read and cleared under a lock
 * on the binding, and the views are written outside it.
 */
package com.soldavex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class LvRowParentCategoryBindingImpl extends LvRowParentCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 2 holds the indicator. Index 0 is the root and index 1 is the bound text view, and
        // both carry expressions.
        sViewsWithIds.put(R.id.indicator, 2);
    }
    /**
     * The root is kept in a field of its own because the base class exposes no field for it, yet
     * executeBindings writes its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LvRowParentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LvRowParentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags used to locate the views. executeBindings later replaces them with the
        // category name.
        this.mboundView0.setTag(null);
        this.tvParentCategory.setTag(null);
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the one this row treats as the category, the same id setCategory notifies. Any
        // other id is rejected with false.
        if (21 == variableId) {
            setCategory((com.soldavex.android.model.productcatalog.Categories) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.soldavex.android.model.productcatalog.Categories Category) {
        this.mCategory = Category;
        synchronized(this) {
            // The OR keeps the invalidate-all bit: the 0x2 set at construction becomes 0x3 after
            // setCategory.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.android.model.productcatalog.Categories category = mCategory;
        java.lang.String categoryCategoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Reads the field directly rather than through a getter. With a null category, the
                // name stays null.
                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.categoryName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root and the text view both carry the name as their tag, so code holding either
            // view can read it. With a null category, both tags become null.
            this.mboundView0.setTag(categoryCategoryName);
            this.tvParentCategory.setTag(categoryCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParentCategory, categoryCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
