/*
 * Fills the product search row's views from a Product. The constructor maps the layout's views
 * into a nine-slot array, passes them to the abstract parent, clears their tags and marks
 * everything dirty. setProduct stores a new product, sets a dirty bit and requests a rebind. When
 * the rebind runs, executeBindings takes a snapshot of the dirty bits and clears them, then passes
 * the product, and its sceneSevenImage to the image view, to the ProductsCustomBindings helpers.
 * The setters and executeBindings share mDirtyFlags, and every access to it synchronizes on the
 * binding.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.util.bindingutils.ProductsCustomBindings;

public class LvRowShoppingItemProductSearchBindingImpl extends LvRowShoppingItemProductSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots after the root (0) and the
        // six bound views (1 to 6): llPriceInfoContainer goes to 7 and rlImageAndProgress to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPriceInfoContainer, 7);
        sViewsWithIds.put(R.id.rlImageAndProgress, 8);
    }

    public LvRowShoppingItemProductSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 9 entries, which the private
        // constructor casts to each view type by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LvRowShoppingItemProductSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the binding tags on the bound views once mapBindings has found them; the two
        // id-only views were found by id, so they are not in this list.
        this.ivProductSmallListImage.setTag(null);
        this.rlCardView.setTag(null);
        this.tvProductListPriceProductList.setTag(null);
        this.tvProductLocationProductList.setTag(null);
        this.tvProductNameProductLists.setTag(null);
        this.tvProductSalePriceProductRow.setTag(null);
        this.tvProductUom.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means a full refresh and replaces the all-ones starting value.
                // executeBindings tests the mask 0x3, so this flag or the product flag is enough
                // to redraw all six bound views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts. Any other id returns false, which tells
        // the caller this layout has no such variable.
        if (3 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // OR keeps a pending full refresh (0x2) in place while adding the product bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 3 are told before the rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a field count of 0, so no observable field is tracked and no field
        // change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setProduct call made while
            // the bindings below run sets a fresh bit, and that change is drawn in a later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productSceneSevenImage = null;
        Product product = mProduct;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product the image URL stays null. loadProductImage is still called
                // with null, and the other helpers receive the null product.
                if (product != null) {
                    // read product.sceneSevenImage
                    productSceneSevenImage = product.sceneSevenImage;
                }
        }
        // Example: after setProduct on a row that is already bound, dirtyFlags is 0x1, and 0x1 &
        // 0x3 is nonzero, so all six views refresh; no view is checked on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            ProductsCustomBindings.loadProductImage(this.ivProductSmallListImage, productSceneSevenImage);
            ProductsCustomBindings.setFloatText(this.tvProductListPriceProductList, product);
            ProductsCustomBindings.setProductLocation(this.tvProductLocationProductList, product);
            ProductsCustomBindings.productNameAndFriendlySize(this.tvProductNameProductLists, product);
            ProductsCustomBindings.setSalePrice(this.tvProductSalePriceProductRow, product);
            ProductsCustomBindings.displayUom(this.tvProductUom, product);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
