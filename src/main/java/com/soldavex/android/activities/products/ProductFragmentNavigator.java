/*
 * A ProductNavigator in which every method has an empty body, so every navigation call from a
 * presenter built with it returns without any effect. It keeps no Activity or Product.
 */
package com.soldavex.android.activities.products;

import java.util.List;

public class ProductFragmentNavigator implements ProductNavigator {

    /**
     * Holds no state, so the constructor needs no arguments.
     */
    public ProductFragmentNavigator() {
    }

    @Override
    public void navigateToImageView(int currentPage, List<String> imageList) {

    }

    @Override
    public void navigateToNutritionFacts() {

    }

    @Override
    public void navigateToNutritionTags() {

    }

    @Override
    public void navigateToProductDescription() {

    }

    @Override
    public void navigateToProductSafety() {

    }

    @Override
    public void navigateToRatingsAndReviews() {

    }

    @Override
    public void navigateToSpecifications() {

    }

    @Override
    public void navigateToStoreLocator() {

    }

    @Override
    public void navigateToSupplementFacts() {

    }
}
