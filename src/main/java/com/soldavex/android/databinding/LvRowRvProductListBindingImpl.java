/*
 * Pushes one Product into eight views of the product row using a two-bit dirty mask: 0x1 is set by
 * setProduct and 0x2 by invalidateAll. setProduct stores the value, sets its bit under the lock,
 * notifies property 3 and requests a rebind. executeBindings takes and clears the mask, reads the
 * image and review-count strings from the product, and hands the product itself to
 * ProductsCustomBindings for rating, prices, location, name and unit. The six views in the id
 * table are exposed but never bound.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.util.bindingutils.ProductsCustomBindings;

public class LvRowRvProductListBindingImpl extends LvRowRvProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlCardView, 9);
        sViewsWithIds.put(R.id.btnAddToList, 10);
        sViewsWithIds.put(R.id.rlImageAndProgress, 11);
        sViewsWithIds.put(R.id.rlBodyWrapper, 12);
        sViewsWithIds.put(R.id.llPriceInfoContainer, 13);
        sViewsWithIds.put(R.id.rlRatings, 14);
    }
    private long mDirtyFlags = -1L;

    public LvRowRvProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the indices 0 through 14 that the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LvRowRvProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[13]
            , (RatingBar) bindings[7]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the lookup tags on the tagged views once mapping is done.
        this.ivProductSmallListImage.setTag(null);
        this.rbReviewsProductList.setTag(null);
        this.rlWrapper.setTag(null);
        this.tvNumberOfReviewsProductRow.setTag(null);
        this.tvProductListPriceProductList.setTag(null);
        this.tvProductLocationProductList.setTag(null);
        this.tvProductNameProductLists.setTag(null);
        this.tvProductSalePriceProductRow.setTag(null);
        this.tvProductUom.setTag(null);
        setRootTag(root);
        // Starts with the 0x2 bit so the first pass runs before any product is set.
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
        // Only id 3 is accepted; any other id returns false, and a non-Product value makes the
        // cast throw ClassCastException.
        if (3 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable Product Product) {
        this.mProduct = Product;
        synchronized(this) {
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
        // Reading and zeroing the mask together under the lock means a concurrent setProduct is
        // either included in this pass or sets its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view in this pass sees the same product even if setProduct runs
        // meanwhile.
        Product product = mProduct;
        java.lang.String productSceneSevenImage = null;
        java.lang.String productNumberOfReviews = null;
        // View.GONE when the product has no review-count string, View.VISIBLE otherwise; for
        // example, numberOfReviews "12" shows the count, while null hides the TextView.
        int productNumberOfReviewsTvNumberOfReviewsProductRowVISIBLEProductNumberOfReviewsTvNumberOfReviewsProductRowGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null product both strings stay null, so the image loader receives null
                // and the review count is hidden.
                if (product != null) {
                    // read product.sceneSevenImage
                    productSceneSevenImage = product.sceneSevenImage;
                    // read product.numberOfReviews
                    productNumberOfReviews = product.numberOfReviews;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(productNumberOfReviews == null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read productNumberOfReviews == null ? View.GONE : View.VISIBLE
                productNumberOfReviewsTvNumberOfReviewsProductRowVISIBLEProductNumberOfReviewsTvNumberOfReviewsProductRowGONE = ((productNumberOfReviews) == (null)) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ProductsCustomBindings.loadProductImage(this.ivProductSmallListImage, productSceneSevenImage);
            // These adapters receive the whole product, possibly null, and derive their own values
            // from it.
            ProductsCustomBindings.setRatingStars(this.rbReviewsProductList, product);
            TextViewBindingAdapter.setText(this.tvNumberOfReviewsProductRow, productNumberOfReviews);
            this.tvNumberOfReviewsProductRow.setVisibility(productNumberOfReviewsTvNumberOfReviewsProductRowVISIBLEProductNumberOfReviewsTvNumberOfReviewsProductRowGONE);
            ProductsCustomBindings.setFloatText(this.tvProductListPriceProductList, product);
            ProductsCustomBindings.setProductLocation(this.tvProductLocationProductList, product);
            ProductsCustomBindings.productNameAndFriendlySize(this.tvProductNameProductLists, product);
            ProductsCustomBindings.setSalePrice(this.tvProductSalePriceProductRow, product);
            ProductsCustomBindings.displayUom(this.tvProductUom, product);
        }
    }
}
