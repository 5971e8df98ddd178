/*
 * Binds a Product to the product detail screen. The public constructor has mapBindings collect 40
 * views into an array, the private constructor hands them to the superclass fields, and
 * executeBindings pushes the product into those views through ProductsCustomBindings. State is
 * shared through mDirtyFlags, guarded by synchronized(this): bit 0x1 marks a new product and bit
 * 0x2 marks a full invalidation. setProduct and invalidateAll only set bits and call
 * requestRebind. executeBindings later takes and clears the bits, and it updates every bound view
 * whenever either bit was set.
 */
package com.soldavex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.util.bindingutils.ProductsCustomBindings;

public class ProductsDetailPageBindingImpl extends ProductsDetailPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 39 are filled from views found by resource id; for example R.id.scrollView
        // goes to slot 16, which the private constructor casts to ScrollView. Slot 0 and slots 1
        // to 15 come from the views mapBindings locates by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.rlProductDetailView, 17);
        sViewsWithIds.put(R.id.leftGuideline, 18);
        sViewsWithIds.put(R.id.pager, 19);
        sViewsWithIds.put(R.id.pbProductsDetailImage, 20);
        sViewsWithIds.put(R.id.imagesIndicator, 21);
        sViewsWithIds.put(R.id.btnPdpAddToList, 22);
        sViewsWithIds.put(R.id.dividerBelowButtons, 23);
        sViewsWithIds.put(R.id.blankSpaceBelowButtons, 24);
        sViewsWithIds.put(R.id.extraModules, 25);
        sViewsWithIds.put(R.id.dividerBelowButtonSpace, 26);
        sViewsWithIds.put(R.id.tvProductDescriptionLabel, 27);
        sViewsWithIds.put(R.id.tvProductDetails, 28);
        sViewsWithIds.put(R.id.tvNutritionFactsLabel, 29);
        sViewsWithIds.put(R.id.tvSupplementFactsLabel, 30);
        sViewsWithIds.put(R.id.rbLabel, 31);
        sViewsWithIds.put(R.id.rbReviews, 32);
        sViewsWithIds.put(R.id.tvReviewCountBottom, 33);
        sViewsWithIds.put(R.id.divider, 34);
        sViewsWithIds.put(R.id.ivCharlesButtPromise, 35);
        sViewsWithIds.put(R.id.rlDisclaimerIntent, 36);
        sViewsWithIds.put(R.id.tvLegalDisclaimer, 37);
        sViewsWithIds.put(R.id.dividerBelowDisclaimer, 38);
        sViewsWithIds.put(R.id.blankSpaceBelowDisclaimer, 39);
    }

    public ProductsDetailPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 40 passed to mapBindings is the slot count, one more than the highest index 39 in
        // sViewsWithIds, so every index the private constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ProductsDetailPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the type of the matching superclass parameter, so slot
        // numbers, parameter order and sViewsWithIds must stay in step; a wrong pairing can
        // surface as a ClassCastException here. The 0 means no observable fields are tracked,
        // which is why onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[39]
            , (android.widget.Button) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[38]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.RatingBar) bindings[32]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            );
        // mapBindings found these views through their tags; clearing the tags afterwards leaves
        // each view's tag free for other use.
        this.clRootView.setTag(null);
        this.ivNewProductFlag.setTag(null);
        this.llSnipes.setTag(null);
        this.rbReviewRating.setTag(null);
        this.rlCharlesButtPromise.setTag(null);
        this.rlProductDescriptionIntent.setTag(null);
        this.rlProductNurtitionFactsIntent.setTag(null);
        this.rlRatingsAndReviews.setTag(null);
        this.rlSupplementFactsIntent.setTag(null);
        this.tvProductDescription.setTag(null);
        this.tvProductListPrice.setTag(null);
        this.tvProductLocation.setTag(null);
        this.tvProductSalePrice.setTag(null);
        this.tvProductSize.setTag(null);
        this.tvProductUom.setTag(null);
        this.tvReviewCount.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Starts with the full-invalidation bit set, so the first executeBindings pass fills every
        // view even before a product is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit, which loses nothing because 0x2
                // alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set, that is between a setProduct or
            // invalidateAll call and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id setProduct passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false so the caller knows the variable does not belong to
        // this layout. A value that is not a Product throws ClassCastException at the cast, while
        // null passes through.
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
        // The field is written outside the lock and only the flag update is synchronized;
        // requestRebind then schedules executeBindings rather than updating views here.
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
        // Copies and clears the flags in one synchronized block, so a setProduct arriving during
        // the view updates sets a fresh bit and requests another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productDisplayName = null;
        Product product = mProduct;
        // Example: after setProduct alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // name is read and all views are updated. After invalidateAll it is 0x2, with the same
        // result.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null product the display name stays null, yet the calls below still run
                // and receive null for both.
                if (product != null) {
                    // read product.displayName
                    productDisplayName = product.displayName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // rbReviewRating and tvReviewCount each receive two calls, a visibility call and a
            // content call, in the order shown.
            ProductsCustomBindings.setProductFlagImage(this.ivNewProductFlag, product);
            ProductsCustomBindings.setSnipes(this.llSnipes, product);
            ProductsCustomBindings.setVisibility(this.rbReviewRating, product);
            ProductsCustomBindings.setRatingStars(this.rbReviewRating, product);
            ProductsCustomBindings.showGuaranteeImage(this.rlCharlesButtPromise, product);
            ProductsCustomBindings.setProductDescription(this.rlProductDescriptionIntent, product);
            ProductsCustomBindings.setNutritionFacts(this.rlProductNurtitionFactsIntent, product);
            ProductsCustomBindings.setRatingLayout(this.rlRatingsAndReviews, product);
            ProductsCustomBindings.setSupplimentFacts(this.rlSupplementFactsIntent, product);
            ProductsCustomBindings.displaySafeHtmlText(this.tvProductDescription, productDisplayName);
            ProductsCustomBindings.setFloatText(this.tvProductListPrice, product);
            ProductsCustomBindings.setProductLocation(this.tvProductLocation, product);
            ProductsCustomBindings.setSalePrice(this.tvProductSalePrice, product);
            ProductsCustomBindings.customerFriendlySize(this.tvProductSize, product);
            ProductsCustomBindings.displayUom(this.tvProductUom, product);
            ProductsCustomBindings.setNumOfRatings(this.tvReviewCount, product);
            ProductsCustomBindings.setVisibility(this.tvReviewCount, product);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
