/*
 * Turns each navigation request from the product detail presenter into an explicit Intent that
 * starts another screen from the held Activity, copying the needed fields of the held Product into
 * extras. Both the Activity and the Product are fixed at construction, so every method works from
 * the same product. Each method builds its Intent, fills its extras and calls startActivity at
 * once; nothing is returned and no result is awaited. Several targets share one screen class and
 * are told apart only by extras such as the title or the detail-type string.
 */
package com.soldavex.android.activities.products;

import android.app.Activity;
import android.content.Intent;

import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.model.productcatalog.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductActivityNavigator implements ProductNavigator { // NOSONAR
    /**
     * Used both to build each Intent and to start it, so it must still be alive when a navigate
     * method runs.
     */
    private Activity activity;
    /**
     * Fields are read when each method runs, not copied at construction, so later changes to this
     * object show up in the extras.
     */
    private Product product;

    public ProductActivityNavigator(Activity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void navigateToImageView(int currentPage, List<String> imageList) {
        // currentPage is the index into imageList that the image screen should open on; for
        // example, 2 opens the third image.
        Intent intent = new Intent(activity, ProductImageDrillDown.class);

        intent.putExtra("imagePosition", currentPage);
        // The cast requires the caller to pass an ArrayList, and any other List implementation
        // throws ClassCastException here; the presenter passes its extra-large image list, which
        // is one.
        intent.putStringArrayListExtra("imageList", (ArrayList<String>) imageList);

        activity.startActivity(intent);
    }

    @Override
    public void navigateToStoreLocator() {
        Intent intent = new Intent(activity, EnhancedStoreLocator.class);
        // The product id goes under two keys, the PRODUCT_ID_NAME key and the PRODUCT_ID key,
        // alongside an intentNavigation marker of ProductStoreLocator.
        intent.putExtra("com.soldavex.android.util.PRODUCT_ID_NAME", product.productId);
        intent.putExtra("intentNavigation", "ProductStoreLocator");
        intent.putExtra("com.soldavex.android.util.PRODUCT_ID", product.productId);

        activity.startActivity(intent);
    }

    @Override
    public void navigateToNutritionTags() {
        Intent snipeIntent = new Intent(activity, ProductDetailNutritionalTags.class);
        // Only the snipe list is sent; ProductDetailNutritionalTags reads it back under this same
        // key and loops over it, so it must not be null.
        snipeIntent.putExtra("com.soldavex.android.util.SNIPES", product.snipes);

        activity.startActivity(snipeIntent);
    }

    @Override
    public void navigateToNutritionFacts() {
        // Nutrition facts and supplement facts open the same screen under the same list key; only
        // the title string and which product list is sent differ, so the two methods have to stay
        // in step.
        Intent intent = new Intent(activity, NutritionInfo.class);
        intent.putExtra("com.soldavex.android.util.PRODUCT_ID_NAME", product.productId);
        intent.putExtra("title", "Nutrition Facts");
        intent.putParcelableArrayListExtra("com.soldavex.android.util.NUTRITION_FACTS", product.nutritionSummaries);
        intent.putExtra("com.soldavex.android.util.PRODUCT_NAME", product.displayName);
        activity.startActivity(intent);
    }

    @Override
    public void navigateToSupplementFacts() {
        Intent intent = new Intent(activity, NutritionInfo.class);
        intent.putExtra("com.soldavex.android.util.PRODUCT_ID_NAME", product.productId);
        intent.putExtra("title", "Supplement Facts");
        // The presenter's start fills supplementFacts only when the first summary is flagged as a
        // supplement; otherwise it fills nutritionSummaries instead.
        intent.putParcelableArrayListExtra("com.soldavex.android.util.NUTRITION_FACTS", product.supplementFacts);
        intent.putExtra("com.soldavex.android.util.PRODUCT_NAME", product.displayName);

        activity.startActivity(intent);
    }


    @Override
    public void navigateToRatingsAndReviews() {
        Intent ratingsIntent = new Intent(activity, RatingsAndReviews.class);
        // Here the display name goes under the plain PRODUCT key, whereas the description screens
        // use PRODUCT_NAME_NAME; keys are chosen per target screen and must match what that screen
        // reads.
        ratingsIntent.putExtra("com.soldavex.android.util.PRODUCT", product.displayName);
        ratingsIntent.putExtra("com.soldavex.android.util.PRODUCT_ID", product.productId);
        ratingsIntent.putExtra("com.soldavex.android.util.AVERAGE_RATING", product.averageRating);
        ratingsIntent.putExtra("com.soldavex.android.util.NUMBER_OF_RATINGS", product.numberOfReviews);
        activity.startActivity(ratingsIntent);
    }

    @Override
    public void navigateToProductDescription() {
        // Description, safety and specifications all open Description, and the
        // PRODUCT_DETAIL_TYPE_NAME string picks the mode; this mode sends the full set of text
        // fields plus specifications.
        Intent descriptionIntent = new Intent(activity, Description.class);
        descriptionIntent.putExtra("com.soldavex.android.util.PRODUCT_ID_NAME", product.productId);
        descriptionIntent.putExtra("com.soldavex.android.util.PRODUCT_NAME_NAME", product.displayName);
        descriptionIntent.putExtra("com.soldavex.android.util.PRODUCT_DESCRIPTION_NAME", product.longDescription);
        descriptionIntent.putExtra("com.soldavex.android.util.PRODUCT_DETAIL_TYPE_NAME", "productDescription");
        descriptionIntent.putExtra("com.soldavex.android.util.PRODUCT_INGREDIENTS_NAME", product.ingredients);
        descriptionIntent.putExtra("prepInstructions", product.preparationInstructions);
        descriptionIntent.putExtra("safetyRegualtory", product.safetyAndRegulatory);
        descriptionIntent.putExtra("safetyWarning", product.safetyWarning);
        descriptionIntent.putParcelableArrayListExtra("specifications", product.specifications);

        activity.startActivity(descriptionIntent);
    }

    @Override
    public void navigateToProductSafety() {
        // Safety mode sends only the two safety fields besides the id and the name.
        Intent safetyIntent = new Intent(activity, Description.class);
        safetyIntent.putExtra("com.soldavex.android.util.PRODUCT_ID_NAME", product.productId);
        safetyIntent.putExtra("com.soldavex.android.util.PRODUCT_NAME_NAME", product.displayName);
        safetyIntent.putExtra("com.soldavex.android.util.PRODUCT_DETAIL_TYPE_NAME", "productSafetyAndRegulatory");
        safetyIntent.putExtra("safetyRegualtory", product.safetyAndRegulatory);
        safetyIntent.putExtra("safetyWarning", product.safetyWarning);
        activity.startActivity(safetyIntent);
    }

    @Override
    public void navigateToSpecifications() {
        // Specifications mode sends only the specifications list besides the id and the name;
        // putParcelableArrayListExtra needs product.specifications to be an ArrayList of
        // Parcelable items.
        Intent specificationsIntent = new Intent(activity, Description.class);
        specificationsIntent.putExtra("com.soldavex.android.util.PRODUCT_ID_NAME", product.productId);
        specificationsIntent.putExtra("com.soldavex.android.util.PRODUCT_NAME_NAME", product.displayName);
        specificationsIntent.putExtra("com.soldavex.android.util.PRODUCT_DETAIL_TYPE_NAME", "productSpecifications");
        specificationsIntent.putParcelableArrayListExtra("specifications", product.specifications);

        activity.startActivity(specificationsIntent);
    }
}
