/*
 * Shows a product's rating summary and its reviews inside the drawer layout inherited from the
 * base activity. onCreate reads the product name, id, average rating and rating count from intent
 * extras, then requests up to 100 reviews through ReviewsUtil, passing itself as the listener.
 * When the request succeeds, the callback fills the header views and adds review rows to a
 * vertical container. When it fails, a short toast appears. Both callbacks dismiss the progress
 * bar. Resume and pause report lifecycle and page-view data to the app's analytics.
 */
package com.soldavex.android.activities.products;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.model.Reviews;
import com.soldavex.android.util.HEBPageViewConstants;
import com.soldavex.android.util.gigya.ReviewsUtil;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ratings and Reviews Page initialization and business logic
 */
public class RatingsAndReviews extends DrawerBaseActivity implements ReviewsUtil.ReviewsListener {

    private static final String LOG_TAG = RatingsAndReviews.class.getSimpleName();

    private String productId;

    private static final String RATINGS = "Ratings";
    private static final String ZERO_STR = "0";
    private static final String ERR_MSG = "Cannot load Reviews at this time";

    private String productName;

    private String averageRating;

    private int numberOfRatings;

    private List<Reviews> reviewsList = new ArrayList<>();

    private View contentView;

    protected TextView tvReviewProductName;

    protected TextView tvTotalReviews;

    protected RatingBar rbOverall;

    protected LinearLayout llReviews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater =
                (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then inserted as the first child of the
        // inherited Drawer container.
        contentView = inflater.inflate(R.layout.products_ratings_and_reviews, null, false);
        Drawer.addView(contentView, 0);
        // The view lookups search contentView, so they must run after the inflation above.
        bindViews(contentView);
        setTitle(RATINGS);

        // Extras are read only when the product-name extra is present; otherwise the fields keep
        // their defaults (null strings, zero count) when getReviews runs.
        if (getIntent().getStringExtra("com.soldavex.android.util.PRODUCT") != null) {
            productName = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT");
            productId = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_ID");
            averageRating = getIntent().getStringExtra("com.soldavex.android.util.AVERAGE_RATING");
            // When the product extra is present, this extra must hold decimal digits, because
            // parseInt throws on null or non-numeric text.
            numberOfRatings =
                    Integer.parseInt(getIntent().getStringExtra("com.soldavex.android.util.NUMBER_OF_RATINGS"));
            // An empty average becomes "0", so the rating bar later receives a parseable number.
            if (TextUtils.isEmpty(averageRating)) {
                averageRating = ZERO_STR;
            }
        }

        getReviews();
    }

    private void bindViews(View view) {
        tvReviewProductName = view.findViewById(R.id.tvReviewProductName);
        tvTotalReviews = view.findViewById(R.id.tvTotalReviews);
        rbOverall = view.findViewById(R.id.rbOverall);
        llReviews = view.findViewById(R.id.llReviews);
    }

    @Override
    protected void onResume() {

        HebApplication.getHebAnalytics().collectLifecycleData(this);

        String eVar11Val = String.format(HEBPageViewConstants.PRODUCT_EXTRA_PRODUCT_ID, productId,
                "com.soldavex.android.util.NUMBER_OF_RATINGS");
        HebApplication.getHebAnalytics().trackPageView(this, eVar11Val, this.getClass());

        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();

        super.onPause();
    }


    /**
     * The request id is "product_" plus productId, and the count is capped: 42 ratings requests
     * "42", while 250 requests "100".
     */
    private void getReviews() {
        String ratingProductId = "product_" +
                productId;
        final String count =numberOfRatings < 100 ? String.valueOf(numberOfRatings) :
                "100";
        ReviewsUtil.getReviews(ratingProductId, count, this);
    }

    @Override
    public void onReviewsSuccess(com.soldavex.android.model.gigya.Reviews reviews) {
        tvReviewProductName.setText(productName);
        tvTotalReviews.setText("(" + numberOfRatings + ")");
        // isEmpty also covers a null average, left when the extras were skipped; that case shows 0
        // stars, while any other text must parse as a float.
        rbOverall.setRating(TextUtils.isEmpty(averageRating) ? 0f : Float.valueOf(averageRating));
        // Review rows are built from the callback's model and added to llReviews.
        Utils.inflateReviews(reviews, llReviews, getApplicationContext(), false);
        dismissProgressBar();
    }

    @Override
    public void onReviewsFailure() {
        Toast.makeText(getApplicationContext(), ERR_MSG, Toast.LENGTH_SHORT).show();
        dismissProgressBar();
    }
}
