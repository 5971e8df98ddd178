/*
 * Declares the two sides of the product detail screen. The View is called back by the presenter
 * with image, coupon and dialog results. The Presenter is driven by the screen through start,
 * click handlers, coupon loading and bus registration, and ProductDetailPresenter in this package
 * implements it.
 */
package com.soldavex.android.activities.products;

import android.app.Activity;

import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.productcatalog.Product;

import java.util.List;

public class ProductDetailContract { // NOSONAR
    public interface View {
        /**
         * Called when the image set cannot be fetched or has no items; loadImages is its success
         * counterpart.
         */
        void onImageLoadError();

        void loadImages(List<String> imageList);

        void showAddItemToListDialog();

        /**
         * Coupon results come back asynchronously after loadCoupons, through exactly one of these
         * two callbacks per request.
         */
        void onCouponsLoaded(List<Coupon> coupons);
        void onCouponError();
    }

    public interface Presenter { // NOSONAR
        void start();

        Product getProduct();

        void shareProduct(Activity activity); // NOSONAR
        void onNutritionTagsClicked(Activity activity); // NOSONAR
        void onNutritionFactsClicked(Activity activity); // NOSONAR
        void onSupplementFactsClicked(Activity activity); // NOSONAR
        void onRatingsAndReviewsClicked(Activity activity); // NOSONAR
        void onAddProductToList(Activity activity); // NOSONAR

    void onProductDescriptionClicked();
    void onProductSafetyAndRegulatoryClicked(Activity activity);
    void onSpecificationsClicked(Activity activity);
    void onImageClicked(Activity activity, int currentImage);
    void loadCoupons();
    void registerBus();
    void unregisterBus();
}
}
