package com.soldavex.android.util.bindingutils;

import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.cart.getcart.EGiftCard;
import com.soldavex.android.model.productcatalog.ChildSkusInfo;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.productcatalog.Snipe;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.TextViewUtils;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 *  Custom bindings for product_item hierarchies and child views.
 */
@SuppressWarnings({"unused"})
public class ProductsCustomBindings {

    /**
     * Binds the red floating label to a value.
     *
     * @param labelTemplate The template or view to bind the text to.
     * @param isRedEdlp is product an redEDLP.
     */
    public static void pricingLabel(TextView labelTemplate, Boolean isRedEdlp) {
        // isRedEdlp must be non-null, because unboxing a null Boolean throws NullPointerException.
        // Both branches set a colour, so a reused view never keeps red from a previous product.
        if (isRedEdlp) {
            labelTemplate.setTextColor(labelTemplate.getResources().getColor(R.color.HEBred));
        } else {
            labelTemplate.setTextColor(labelTemplate.getResources().getColor(R.color.black));
        }
    }


    /**
     * Sets the product name followed by its friendly size, if there is one.
     *
     * @param productNameAndFriendlySizeField The template or view to bind the text to.
     * @param product product.
     */
    public static void productNameAndFriendlySize(TextView productNameAndFriendlySizeField, Product product) {
        // Falls back to the name alone when there is no default SKU or its friendly size is null
        // or empty.
        ChildSkusInfo childSkus = getDefaultChildSkuInfo(product);
        if (childSkus == null || TextUtils.isEmpty(childSkus.customerFriendlySize)) {
            productNameAndFriendlySizeField.setText(Html.fromHtml(product.displayName));
        } else {
            // Concatenating the Spanned with a String turns it into plain text, so entities are
            // decoded but no styling spans survive. For example, "Milk &amp; Eggs" and "1 gal"
            // give "Milk & Eggs, 1 gal".
            productNameAndFriendlySizeField.setText(Html.fromHtml(product.displayName) +
                    ", " + childSkus.customerFriendlySize);
        }
    }

    public static void setProductFlagImage(ImageView productFlag, Product product) {
    }


    // Only ever applies bold at 15sp. A false status changes nothing, and a null status throws
    // when unboxed.
    public static void pricingLabelBold(TextView view, Boolean status) {
        if(status){
            view.setTypeface(null, Typeface.BOLD);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    // Same as pricingLabelBold but at 18sp. False leaves the current typeface and size untouched.
    public static void labelBold(TextView view, Boolean status) {
        if(status){
            view.setTypeface(null, Typeface.BOLD);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * Loads the product image via Picasso.
     *
     * @param productImageView The view to hold the loaded image.
     * @param skuId The image identifier.
     */
    public static void loadProductImage(ImageView productImageView, String skuId) {
        Picasso.with(productImageView.getContext()).load(Utils.setProductImageUrl(skuId, false)).into(productImageView);
    }


    // Only null hides the view. Zero is still shown, for example 0 becomes "0".
    public static void intToString(TextView view, Integer value) {

        if(value != null){
            view.setVisibility(View.VISIBLE);
            view.setText(String.valueOf(value));
        }else {
            view.setVisibility(View.GONE);
        }
    }

    // Only an exactly empty string hides the bar, so stringRating must not be null.
    // Float.parseFloat(null) throws NullPointerException, which this catch does not handle.
    public static void getRating(RatingBar ratingBar, String stringRating){

        Float floatRating = 0f;
        if ("".equals(stringRating)) {
            ratingBar.setRating(floatRating);
            ratingBar.setVisibility(View.GONE);
            ratingBar.setRating(floatRating);
        } else {
            // Unparsable text leaves the rating at 0, and the bar stays visible with no stars
            // filled.
            try {
                floatRating = Float.parseFloat(stringRating);
            } catch (NumberFormatException ex) {
                //Set No rating
            }
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(floatRating);
        }

    }

    // A starting-at price takes priority over sale state. An on-sale list price is struck through
    // and faded so that setSalePrice can show the sale price beside it.
    public static void setFloatText(TextView view, Product product) {
        ChildSkusInfo child = getDefaultChildSkuInfo(product);
        if (child == null) {
            view.setVisibility(View.GONE);
        } else {
            if (product.isStartingAtPrice) {
                view.setText(String.format(view.getResources().getString(
                        R.string.starting_price), child.listPrice));
                TextViewUtils.clearStrikeThroughText(view);
                view.setVisibility(View.VISIBLE);
            } else if (child.listPrice != null) {
                if (!child.onSale) {
                    view.setText(child.listPrice);
                    TextViewUtils.clearStrikeThroughText(view);
                    view.setVisibility(View.VISIBLE);
                } else if (child.onSale) {
                    view.setText(child.listPrice);
                    TextViewUtils.strikeThroughText(view);
                    view.setVisibility(View.VISIBLE);
                    view.setTextColor(view.getResources().getColor(R.color.black_forty_transparency));
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    // Visible only when there is a default SKU, no starting-at price, a non-null sale price and
    // onSale set. This is the same case in which setFloatText strikes through the list price.
    public static void setSalePrice(TextView view, Product product) {
        ChildSkusInfo child = getDefaultChildSkuInfo(product);
        if (child == null) {
            view.setVisibility(View.GONE);
        } else if(!product.isStartingAtPrice && child.salePrice != null) {
            if (child.onSale) {
                view.setVisibility(View.VISIBLE);
                view.setText(child.salePrice);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }



    // Only hides the view. A non-empty value does not make a view that is already GONE visible
    // again.
    public static void checkIfNull(TextView view, String value) {
        view.setText(value);
        if(value == null || value.isEmpty()){
            view.setVisibility(View.GONE);
        }
    }

    // product must be non-null. Only a null averageRating hides the target, so "" or the text
    // "null" still shows it.
    public static void setVisibility(View target, Product product) {
        if (product.averageRating == null) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.VISIBLE);
        }
    }

    public static void setRatingStars(RatingBar ratingBar, Product product) {
        if (product == null) {
            // Do nothing
        } else {
            // Treats null, the literal text "null" and "" as unrated. Any other non-numeric text
            // shows the bar with 0 stars, as getRating does.
            if (product.averageRating == null || product.averageRating.equals("null") || "".equals(product.averageRating)) {
                ratingBar.setVisibility(View.GONE);
            } else {
                ratingBar.setNumStars(5);
                getRating(ratingBar, product.averageRating);
            }
        }
    }

    public static void setNumOfRatings(TextView target, Product product) {
        if (product == null) {
            // Do nothing
        } else {
            // The count is tied to averageRating too, so a product with reviews counted but no
            // rating shows no count.
            if (product.numberOfReviews == null || product.numberOfReviews.equals("null") ||
                    product.averageRating == null || product.averageRating.equals("null") || "".equals(product.averageRating)) {
                target.setVisibility(View.GONE);
            } else {
                target.setText(String.format(target.getResources().getString(
                        R.string.product_reviews), product.numberOfReviews));
                target.setVisibility(View.VISIBLE);
            }
        }
    }


    // Leaves the previous text when there is no size. toLowerCase uses the default locale, so "1
    // GAL" becomes "1 gal".
    public static void customerFriendlySize(TextView view, Product product) {
        if (product != null) {
            ChildSkusInfo child = getDefaultChildSkuInfo(product);
            if (child != null && child.customerFriendlySize != null) {
                view.setText(child.customerFriendlySize.toLowerCase());
            }
        }
    }

    public static void displayFindProductInNearbyStore(Button target, Product product) {

        //if user is not logged in and not saved any warm product to the shared preference, then don't show the find in nearby store button
        //if marking bug has a location and the product is in that location, dont show the button
        if ((!SessionManager.isLoggedIn && HebApplication.getWarmProductStore() == null) || (product.marketingBug != null && product.marketingBug.location != null)) {
            target.setVisibility(View.GONE);
        } else {
            target.setVisibility(View.VISIBLE);
        }
    }


    public static void displayUom(TextView view, Product product) {

        ChildSkusInfo child = getDefaultChildSkuInfo(product);
        if (product != null && child != null) {

            // Whenever uomPrice is non-null, unitOfMeasureListPrice and its formattedAmount must
            // be non-null. "$0.00" counts as no price, compared ignoring case.
            if (child.uomPrice != null && !child.unitOfMeasureListPrice.formattedAmount.equals("") &&
                    !child.unitOfMeasureListPrice.formattedAmount.equalsIgnoreCase("$0.00") &&
                    child.unitOfMeasure != null && !"".equals(child.unitOfMeasure)) {

                view.setVisibility(View.VISIBLE);
                // For example, "$0.25" with the unit "OZ" is formatted with "$0.25" and "oz".
                view.setText(String.format(view.getResources().getString(R.string.unit_of_measurement),
                        child.unitOfMeasureListPrice.formattedAmount, child.unitOfMeasure.toLowerCase()));
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void displaySafeHtmlText(TextView view, String rawDescription) {
        // Null or empty text hides the view. Otherwise the text is rendered as HTML.
        if (!TextUtils.isEmpty(rawDescription)) {
            view.setText(Html.fromHtml(rawDescription));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    // Null or "" hides the bar, and unparsable text shows 0 stars. The rating is set last on every
    // path, so a reused bar never keeps an old value.
    public static void setRating(RatingBar view, String rating) {
        Float ratingFloat = 0.0f;
        if (rating == null || "".equals(rating)) {
            view.setRating(ratingFloat);
            view.setVisibility(View.GONE);
        } else {
            try {
                ratingFloat = Float.parseFloat(rating);
            } catch(NumberFormatException e) {
                ratingFloat = 0.0f;
            }
            view.setVisibility(View.VISIBLE);
        }

        view.setRating(ratingFloat);
    }

    public static void setRatingCount(TextView view, Product product) {
        // Visibility depends on averageRating, not on numberOfReviews.
        if (product == null || TextUtils.isEmpty(product.averageRating)) {
            view.setVisibility(View.GONE);
        } else {
                view.setText(String.format(view.getResources().getString(
                        R.string.product_reviews), product.numberOfReviews));
                view.setVisibility(View.VISIBLE);
        }
    }

    // A null product does nothing, a null list hides the layout, and an empty list leaves
    // visibility unchanged. Existing children are removed before the image views are appended, and
    // a non-empty list shows the layout again, so a rebound row shows only this product's snipes.
    public static void setSnipes(LinearLayout view, Product product) {
        if (product == null) {
            // Do nothing
        } else if (product.snipes == null) {
            view.setVisibility(View.GONE);
        } else {
            view.removeAllViews();
            if (!product.snipes.isEmpty()) {
                view.setVisibility(View.VISIBLE);
                for (Snipe snipe : product.snipes) {
                    // Create a view for each snipe
                    ImageView snipeImageView = new ImageView(view.getContext());

                    // Set properties of the created view
                    snipeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // setPadding takes pixels, so this is 5px on the left and right, not dp.
                    snipeImageView.setPadding(5,0,5,0);

                    Utils.picassoLoad(Picasso.with(view.getContext()), snipe.largeImgUrl).into(snipeImageView);
                    view.addView(snipeImageView);
                }
            }
        }
    }

    public static void showGuaranteeImage(RelativeLayout view, Product product) {
        // The layout must contain the guarantee ImageView id. The lookup happens even when product
        // is null.
        ImageView guaranteeImage = (ImageView)view.findViewById(R.id.ivCharlesButtPromise);
        if (product == null) {
            // Do nothing
        } else if (!TextUtils.isEmpty(product.guaranteeImageCode)) {
            // Any non-empty code shows the layout, but an image is loaded only for these two
            // codes. Other codes show the layout without loading anything.
            view.setVisibility(View.VISIBLE);
            if (product.guaranteeImageCode.equals("00007") || product.guaranteeImageCode.equals("00004")) {
                Picasso.with(guaranteeImage.getContext()).load("http://images.store.example/is/image/StoreImages/guarantee-"+product.guaranteeImageCode).into(guaranteeImage);
                guaranteeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                guaranteeImage.setAdjustViewBounds(true);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the rating bar and review count when the product has a rating, otherwise hides them.
     * @param productLayout
     * @param product
     */
    public static void setRatingLayout(RelativeLayout productLayout, Product product) {
        // A null product leaves everything untouched. Only the rated path makes productLayout
        // itself visible.
        if(product != null){
            RatingBar ratingBar = (RatingBar) productLayout.findViewById(R.id.rbReviews);
            TextView reviewCount = (TextView) productLayout.findViewById(R.id.tvReviewCountBottom);
            Float notRatedYet = (Float) 0.0f;
            if (!TextUtils.isEmpty(product.averageRating)) {
                try {
                    notRatedYet = Float.parseFloat(product.averageRating);
                } catch (NumberFormatException ex) {
                    //Set No rating
                }
                // An unparsable averageRating still shows the bar, with 0 stars.
                ratingBar.setRating(notRatedYet);
                reviewCount.setText("(" + product.numberOfReviews + ")");
                ratingBar.setVisibility(View.VISIBLE);
                reviewCount.setVisibility(View.VISIBLE);
                productLayout.setVisibility(View.VISIBLE);
                } else {
                // Hides the bar and the count, but leaves productLayout's own visibility as it
                // was.
                ratingBar.setVisibility(View.GONE);
                reviewCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the product's long description when it has one.
     * @param relativeLayout
     * @param product
     */
    public static void setProductDescription(RelativeLayout relativeLayout, Product product) {
        // Only ever shows the layout. With no description, the layout keeps whatever visibility it
        // had.
        if (product != null && !TextUtils.isEmpty(product.longDescription)) {
            relativeLayout.setVisibility(View.VISIBLE);
            TextView productDescription = (TextView) relativeLayout.findViewById(R.id.tvProductDetails);
            productDescription.setText(Html.fromHtml(product.longDescription));
            productDescription.setVisibility(View.VISIBLE);
        }
    }

    /**
     * method to display the relative layout if nutrition facts for given product exists
     * @param nutritionLayout
     * @param product
     */
    public static void setNutritionFacts(RelativeLayout nutritionLayout, Product product) {
        if(product != null){
            // A null list hides the layout. An empty list or a null first entry leaves visibility
            // unchanged.
            if (product.nutritionSummaries == null) {
                nutritionLayout.setVisibility(View.GONE);
            } else {
                if (!product.nutritionSummaries.isEmpty() && product.nutritionSummaries.get(0) != null) {
                   nutritionLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * method to display the relative layout if supplement facts exist and no nutrition facts are given
     * @param supplemenetLayout
     * @param product
     */
    public static void setSupplimentFacts(RelativeLayout supplemenetLayout, Product product) {
        if (product != null) {
            // Shows supplement facts only when there are no nutrition summaries, and hides them
            // when a first summary exists. With setNutritionFacts, this keeps the two layouts from
            // both being shown.
            if (product.nutritionSummaries == null || product.nutritionSummaries.isEmpty()) {
                if (product.supplementFacts != null && !product.supplementFacts.isEmpty()) {
                    supplemenetLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (!product.nutritionSummaries.isEmpty() && product.nutritionSummaries.get(0) != null) {
                    supplemenetLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * method to display the product's marketing bug location, or hide the view if there is none
     * @param textView
     * @param product
     */
    public static void setProductLocation(TextView textView, Product product) {
        if (product != null) {


            // Never sets VISIBLE, so the location shows only if the view was not hidden earlier.
            if (product.marketingBug == null) {
                textView.setVisibility(View.GONE);
            } else if(product.marketingBug != null && product.marketingBug.location != null){
                textView.setText(product.marketingBug.location);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Obtain the default childSkuInfo for the given product.
     *
     * @param product
     * @return
     */
    public static ChildSkusInfo getDefaultChildSkuInfo(Product product) {
        // Null product or null childSkus gives null. When childSkus is non-null, defaultSkuId and
        // its skuId must be non-null.
        if (product == null || product.childSkus == null) {
            return null;
        }
        // The first SKU whose id matches wins. If none matches, the result is null.
        for (ChildSkusInfo child : product.childSkus) {
            if (product.defaultSkuId.skuId.equals(child.skuId)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Loads an e-gift card's image; nothing is loaded while there is no url.
     */
    public static void loadGiftCartImage(ImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Utils.picassoLoad(Picasso.with(imageView.getContext()), imageUrl).into(imageView);
    }

    /**
     * Displays an e-gift card's list price.
     */
    public static void displayEGiftCardListPrice(TextView view, EGiftCard eGiftCard) {
        if (eGiftCard == null || eGiftCard.getListPrice() == null) {
            view.setText("");
            return;
        }
        view.setText(Utils.dollarAmount(eGiftCard.getListPrice().toString()));
    }

    /**
     * Displays an e-gift card's sale price, or hides it when the card sells at its list price.
     */
    public static void displayEGiftCardSalePrice(TextView view, EGiftCard eGiftCard) {
        if (eGiftCard == null || eGiftCard.getSalePrice() == null
                || eGiftCard.getSalePrice().equals(eGiftCard.getListPrice())) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(Utils.dollarAmount(eGiftCard.getSalePrice().toString()));
    }

    /**
     * Displays a cart item's list price.
     */
    public static void setCartListPrice(TextView view, com.soldavex.android.model.responsemodels.order.Product product) {
        if (product == null || Utils.isEmptyStr(product.getListPrice())) {
            view.setText("");
            return;
        }
        view.setText(Utils.dollarAmount(product.getListPrice()));
    }

    /**
     * Displays a cart item's sale price while it is on sale, and hides it otherwise.
     */
    public static void setCartSalePrice(TextView view, com.soldavex.android.model.responsemodels.order.Product product) {
        if (product == null || !product.isOnSale() || Utils.isEmptyStr(product.getSalePrice())) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(Utils.dollarAmount(product.getSalePrice()));
    }
}
