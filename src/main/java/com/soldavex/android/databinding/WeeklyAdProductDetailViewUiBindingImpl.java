/*
 * Passes a weekly ad Product into the detail view. setProduct records it and sets dirty bit 0x1,
 * and executeBindings hands it to the WeeklyAdCustomBindings helpers for productImage,
 * productTitle, tvWeeklyAdProductExp, txtProdDesc and txtWeeklyAdProductPrice. Slots 0 to 5 are
 * found by tag, and slots 6 and 7 (btnAddToList and txtProdDescLabel) by ID; those two receive no
 * bound values.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class WeeklyAdProductDetailViewUiBindingImpl extends WeeklyAdProductDetailViewUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAddToList, 6);
        sViewsWithIds.put(R.id.txtProdDescLabel, 7);
    }
    /**
     * -1 marks everything pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public WeeklyAdProductDetailViewUiBindingImpl( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WeeklyAdProductDetailViewUiBindingImpl( DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.productImage.setTag(null);
        this.productTitle.setTag(null);
        this.rlRootView.setTag(null);
        this.tvWeeklyAdProductExp.setTag(null);
        this.txtProdDesc.setTag(null);
        this.txtWeeklyAdProductPrice.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the helpers run once with a null product if setProduct has
        // not been called by then.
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
        // Id 3 is the product; any other id is refused with false.
        if (3 == variableId) {
            setProduct((com.soldavex.android.model.weeklyad.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.soldavex.android.model.weeklyad.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // ORed in so a pending full-rebind bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock, so a setProduct call during this pass sets
        // its bit again and gets a rebind of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldavex.android.model.weeklyad.Product mProduct = this.mProduct;

        // Mask 0x3 covers the product bit 0x1 and the full-rebind bit 0x2. After a later
        // setProduct the flags are 0x1, and 0x1 & 0x3 = 0x1, so all five helpers run again with
        // the new product.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each helper receives the product as it is, null included, so each helper handles the
            // null case itself.
            com.soldavex.android.util.bindingutils.WeeklyAdCustomBindings.loadWeeklyAdDetailImage(this.productImage, mProduct);
            com.soldavex.android.util.bindingutils.WeeklyAdCustomBindings.setProductTitle(this.productTitle, mProduct);
            com.soldavex.android.util.bindingutils.WeeklyAdCustomBindings.setProductExp(this.tvWeeklyAdProductExp, mProduct);
            com.soldavex.android.util.bindingutils.WeeklyAdCustomBindings.setProductDesc(this.txtProdDesc, mProduct);
            com.soldavex.android.util.bindingutils.WeeklyAdCustomBindings.setProductPrice(this.txtWeeklyAdProductPrice, mProduct);
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
