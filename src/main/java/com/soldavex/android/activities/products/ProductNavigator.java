/*
 * Declares the navigation targets a product page host must provide: an image viewer opened at a
 * clicked position in the product's image list, the detail sections, the store locator and the
 * reviews.
 */
package com.soldavex.android.activities.products;

import java.util.List;

/**
 *
 * Interface to allow other activities to utilize the ProductPageFragment functionality
 *
 */

public interface ProductNavigator {

    void navigateToImageView(int clickedImagePosition, List<String> productImages);

    void navigateToProductDescription();

    void navigateToSpecifications();

    void navigateToSupplementFacts();

    void navigateToNutritionFacts();

    void navigateToNutritionTags();

    void navigateToStoreLocator();

    void navigateToProductSafety();

    void navigateToRatingsAndReviews();
}
