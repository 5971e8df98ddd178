/*
 * Fills the weekly-ad product row's view fields and pushes a Product's price, title, checked
 * state, image URL, date and description into them. The public constructor maps the view tree once
 * into a nine-slot array, and the private one casts slots into the parent's argument order.
 * setProduct sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears
 * the bits under a lock, reads the product's values once, then updates all six views together if
 * either bit was set.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;

public class LvRowWeeklyAdProductListBindingImpl extends LvRowWeeklyAdProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image holder and progress bar are listed, in slots 7 and 8. The root sits in
        // slot 0, and the six bound views fill slots 1 through 6, so the array size is 9.
        sViewsWithIds.put(R.id.rlImageHolder, 7);
        sViewsWithIds.put(R.id.pbImage, 8);
    }

    public LvRowWeeklyAdProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LvRowWeeklyAdProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, slot 1 is checkBox, slot 8
        // is pbImage, and slot 0 is the root passed last.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags on the root and the six views that receive values. The image holder and
        // progress bar are left untouched.
        this.checkBox.setTag(null);
        this.productDate.setTag(null);
        this.productDescription.setTag(null);
        this.productImage.setTag(null);
        this.productPrice.setTag(null);
        this.productTitle.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. executeBindings tests mask 0x3, so it alone is
                // enough to refresh every view.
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
        // Id 3 is the only id handled, and a non-Product value throws ClassCastException. Every
        // other id returns false.
        if (3 == variableId) {
            setProduct((com.soldavex.android.model.weeklyad.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.soldavex.android.model.weeklyad.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 3 are notified before the rebind runs, so they see the new
        // product before the views change.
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
        synchronized(this) {
            // Snapshot and clear happen together, so a setProduct arriving during this pass leaves
            // bits set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productPriceProductPrice = null;
        com.soldavex.android.model.weeklyad.Product product = mProduct;
        java.lang.String productTitleProductTitle = null;
        boolean productIsChecked = false;
        java.lang.String productImageUrlProductImageUrlString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the product is null, the locals keep their defaults: null strings and
                // false. The pass then unchecks the checkbox, clears price and title, and passes a
                // null URL to loadImage.
                if (product != null) {
                    // read product.price
                    productPriceProductPrice = product.getPrice();
                    // read product.title
                    productTitleProductTitle = product.getTitle();
                    // read product.isChecked
                    productIsChecked = product.isChecked();
                    // read product.imageUrlString
                    productImageUrlProductImageUrlString = product.getImageUrlString();
                }
        }
        // Uses the same mask as the read step, so either dirty bit refreshes all six views in one
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, productIsChecked);
            // The date and description helpers receive the whole Product, possibly null, instead
            // of pre-read fields, so any null handling lies inside those helpers.
            com.soldavex.android.util.bindingutils.WeeklyAdCustomBindings.setExpirationDate(this.productDate, product);
            com.soldavex.android.util.bindingutils.WeeklyAdCustomBindings.setProductDesc(this.productDescription, product);
            // The image loader gets only the URL string, which is null whenever the product is
            // null.
            com.soldavex.android.util.bindingutils.WeeklyAdCustomBindings.loadImage(this.productImage, productImageUrlProductImageUrlString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, productPriceProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle, productTitleProductTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
