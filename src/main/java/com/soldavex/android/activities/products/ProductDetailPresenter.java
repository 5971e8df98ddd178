/*
 * Drives the product detail screen. On start it converts the first child SKU's nutrition summaries
 * into display facts, then fetches the product's image set and reports the image URLs to the view.
 * Clicks from the view are passed to the ProductNavigator given at construction, which decides how
 * each target is shown. Coupons are requested on demand for every child SKU, and either the result
 * or an error goes back to the view. The presenter also registers itself on the product detail
 * bus, and a flag makes repeated register or unregister calls take effect only once.
 */
package com.soldavex.android.activities.products;

import android.app.Activity;
import android.util.Log;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.pdpmainimage.ImageItem;
import com.soldavex.android.model.pdpmainimage.PdpXmlImageSet;
import com.soldavex.android.model.productcatalog.ChildSkusInfo;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.productcatalog.Snipe;
import com.soldavex.android.model.productcatalog.couponsforproduct.CouponsForProductRequest;
import com.soldavex.android.model.productcatalog.couponsforproduct.CouponsForProductResponse;
import com.soldavex.android.model.productcatalog.nutritoninfo.NutritionElement;
import com.soldavex.android.model.productcatalog.nutritoninfo.NutritionFacts;
import com.soldavex.android.model.productcatalog.nutritoninfo.NutritionFactsContains;
import com.soldavex.android.model.productcatalog.nutritoninfo.ServingSize;
import com.soldavex.android.model.productcatalog.nutritoninfo.ServingsPerContainer;
import com.soldavex.android.services.RetrofitProductImageService;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.util.ImageXmlParser;
import com.soldavex.android.util.bus.BusFactory;
import com.soldavex.android.util.serviceinterfaces.ProductServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.ShareUtils;
import com.soldavex.android.util.utils.Utils;
import com.newrelic.agent.android.instrumentation.HttpInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailPresenter implements ProductDetailContract.Presenter {
    private static final String TAG = ProductDetailPresenter.class.getSimpleName();

    private ProductDetailContract.View view;
    /**
     * Shared with the caller: start writes the converted facts into this object's supplementFacts
     * or nutritionSummaries.
     */
    private Product productDetails;
    private RetrofitShoppingListService shoppingListService;
    private RetrofitProductImageService productImageService;
    private List<Snipe> snipes = new ArrayList<>();
    /**
     * Parallel to productImagesList: entry i of each list comes from the same image item, so the
     * page index shown in the view picks the matching extra-large URL in onImageClicked.
     */
    private List<String> largeProductImagesList = new ArrayList<>();
    /**
     * Only ever appended to, so each start() call adds another copy of every URL; run start once
     * per presenter to avoid repeats.
     */
    private ArrayList<String> productImagesList = new ArrayList<>();
    private ProductNavigator navigator;
    /**
     * Records whether this instance is on the bus, so that register and unregister are not
     * repeated.
     */
    private boolean busRegistered;

    private static final String URL_LOG_PREFIX = "Url: ";
    private static final String IMAGES_TOSTRING_LOG_PREFIX = "Images toString(): ";
    /**
     * A case-insensitive folder prefix that is removed from image names before URLs are built.
     */
    private static final String SCENE7_REGEX = "(?i)HEBGrocery/";
    private static final String BLANK_STRING = "";

    public ProductDetailPresenter(ProductDetailContract.View view, Product productDetails, ProductNavigator productNavigator) {
        this.view = view;
        this.productDetails = productDetails;
        this.navigator = productNavigator;
        shoppingListService = new RetrofitShoppingListService();
        productImageService = new RetrofitProductImageService();
    }

    @Override
    public void start() {
        // Conversion runs only when there is a first child SKU with at least one summary; that
        // first summary's supplement flag decides whether the whole list is stored as supplement
        // facts or as nutrition facts.
        if (productDetails.childSkus != null && productDetails.childSkus.size() > 0 && productDetails.childSkus.get(0).nutritionSummaries != null && productDetails.childSkus.get(0).nutritionSummaries.size() > 0) {
            if (productDetails.childSkus.get(0).nutritionSummaries.get(0).supplement) {
                productDetails.supplementFacts = convertNutritionFacts(productDetails);
            } else {
                productDetails.nutritionSummaries = convertNutritionFacts(productDetails);
            }
        }

        snipes = productDetails.snipes;

        // The call is asynchronous: the lists are filled and the view is told only when it
        // completes, so onImageClicked before then passes an empty list.
        productImageService.getProductImages(productDetails.sceneSevenImage).enqueue(new Callback<PdpXmlImageSet>() {
            @Override
            public void onResponse(Call<PdpXmlImageSet> call, Response<PdpXmlImageSet> response) {
                PdpXmlImageSet pdpXmlImageSet = response.body();

                // A missing body, which Retrofit gives for a non-2xx response, or a set without
                // items both count as an image error.
                if (pdpXmlImageSet == null || pdpXmlImageSet.getImageItems() == null) {
                    view.onImageLoadError();
                } else {
                    for (ImageItem imageObject : pdpXmlImageSet.getImageItems()) {
                        // For a name that starts with the prefix matched by SCENE7_REGEX, in any
                        // letter case, followed by 12345, imageName becomes 12345; only the first
                        // match is removed.
                        String imageName = imageObject.getI().getN().replaceFirst(SCENE7_REGEX, BLANK_STRING);
                        String productImagesUrl = getProductImageUrl(imageName);
                        String xLargeProductImageUrl = getXLargeProductImageUrls(imageName);

                        productImagesList.add(productImagesUrl);
                        largeProductImagesList.add(xLargeProductImageUrl);
                    }
                    // The view gets the regular-size URLs, while the extra-large ones are kept for
                    // the image viewer.
                    view.loadImages(productImagesList);
                }
            }

            @Override
            public void onFailure(Call<PdpXmlImageSet> call, Throwable t) {
                view.onImageLoadError();
            }
        });
    }

    @Override
    public Product getProduct() {
        return productDetails;
    }

    @Override
    public void shareProduct(Activity activity) {
        // The share text is the products string resource followed by the product page URL built
        // from productId, with the display name passed alongside.
        ShareUtils.getInstance().shareIntent(activity, productDetails.displayName, activity.getString(R.string.social_media_products) + Utils.setProductDetailPageUrl(productDetails.productId));
    }

    @Override
    public void onNutritionTagsClicked(Activity activity) {
        navigator.navigateToNutritionTags();
    }

    @Override
    public void onNutritionFactsClicked(Activity activity) {
        navigator.navigateToNutritionFacts();
    }

    @Override
    public void onSupplementFactsClicked(Activity activity) {
        navigator.navigateToSupplementFacts();
    }

    @Override
    public void onRatingsAndReviewsClicked(Activity activity) {
        navigator.navigateToRatingsAndReviews();
    }

    @Override
    public void onAddProductToList(Activity activity) {
        // Nothing happens when there is no product.
        if (productDetails != null) {
            // Lists are fetched first only for a logged-in user whose lists have not yet been
            // retrieved, and the dialog is then shown from the fetch callback; in every other
            // case, including a logged-out user, the dialog opens at once. The shoppingListAdd
            // event with source PDP is tracked only on the fetch path.
            if (SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList) {
                HashMap<String, Object> properties = new HashMap<>();

                properties.put("source", "PDP");

                HebApplication.getHebAnalytics().trackAction("shoppingListAdd", properties);

                shoppingListService.fetchShoppingLists(activity, () -> view.showAddItemToListDialog());
            } else {
                view.showAddItemToListDialog();
            }
        }
    }

    @Override
    public void onProductDescriptionClicked() {
        navigator.navigateToProductDescription();
    }

    @Override
    public void onProductSafetyAndRegulatoryClicked(Activity activity) {
        navigator.navigateToProductSafety();
    }

    @Override
    public void onSpecificationsClicked(Activity activity) {
        navigator.navigateToSpecifications();

    }

    @Override
    public void onImageClicked(Activity activity, int currentPage) {
        // Sends the extra-large list rather than the one shown, with the tapped page as the start
        // index.
        navigator.navigateToImageView(currentPage, largeProductImagesList);
    }

    /**
     * Reads only the first child SKU and returns null when its summaries list is null, although
     * start calls this only when that list is non-empty. Each summary becomes one NutritionFacts,
     * in the same order.
     */
    private ArrayList<NutritionFacts> convertNutritionFacts(Product product) {
        ArrayList<NutritionFacts> nutritionFactsList = new ArrayList<>();
        ArrayList<ChildSkusInfo.NutritionSummaries> nutritionSummariesList = product.childSkus.get(0).nutritionSummaries;

        if (nutritionSummariesList != null) {
            for (ChildSkusInfo.NutritionSummaries nutritionSummary : nutritionSummariesList) {
                List<NutritionElement> calories = new ArrayList<>();
                List<NutritionElement> minerals = new ArrayList<>();
                List<NutritionElement> vitamins = new ArrayList<>();

                // caloriesItems, otherMineralItems and vitaminItems must be non-null, since a
                // for-each over null throws; an empty list yields an empty group.
                for (ChildSkusInfo.NutritionSummaries.NutritionEntity calorie : nutritionSummary.caloriesItems) {
                    // Each element takes its name and position from the nested nutrition object,
                    // plus the value, the unit and the daily percentage passed through
                    // Utils.returnUnNulledString.
                    calories.add(new NutritionElement(calorie.nutrition.name, calorie.nutritionValue, calorie.nutrition.position, calorie.nutritionUom, Utils.returnUnNulledString(calorie.percentDailyIntakeValue)));
                }

                for (ChildSkusInfo.NutritionSummaries.NutritionEntity mineral : nutritionSummary.otherMineralItems) {
                    minerals.add(new NutritionElement(mineral.nutrition.name, mineral.nutritionValue, mineral.nutrition.position, mineral.nutritionUom, Utils.returnUnNulledString(mineral.percentDailyIntakeValue)));
                }

                for (ChildSkusInfo.NutritionSummaries.NutritionEntity vitamin : nutritionSummary.vitaminItems) {
                    vitamins.add(new NutritionElement(vitamin.nutrition.name, vitamin.nutritionValue, vitamin.nutrition.position, vitamin.nutritionUom, Utils.returnUnNulledString(vitamin.percentDailyIntakeValue)));
                }

                NutritionFacts nutritionFacts = new NutritionFacts(calories, minerals, vitamins);

                // Serving size, servings per container and contains are optional and stay unset
                // when the summary lacks them; each uses subProductDesc as its value and passes
                // the daily percentage as it is.
                if (nutritionSummary.servingSizeItem != null) {
                    nutritionFacts.servingSize=new ServingSize(nutritionSummary.servingSizeItem.nutrition.name, nutritionSummary.servingSizeItem.subProductDesc, nutritionSummary.servingSizeItem.nutrition.position, nutritionSummary.servingSizeItem.nutritionUom, nutritionSummary.servingSizeItem.percentDailyIntakeValue);
                }
                if (nutritionSummary.servingSizeContainerItem != null) {
                    nutritionFacts.servingSizeContainer=new ServingsPerContainer(nutritionSummary.servingSizeContainerItem.nutrition.name, nutritionSummary.servingSizeContainerItem.subProductDesc, nutritionSummary.servingSizeContainerItem.nutrition.position, nutritionSummary.servingSizeContainerItem.nutritionUom, nutritionSummary.servingSizeContainerItem.percentDailyIntakeValue);
                }
                if (nutritionSummary.containItem != null) {
                    nutritionFacts.contains=new NutritionFactsContains(nutritionSummary.containItem.nutrition.name, nutritionSummary.containItem.subProductDesc, nutritionSummary.containItem.nutrition.position, nutritionSummary.containItem.nutritionUom, nutritionSummary.containItem.percentDailyIntakeValue);
                }

                nutritionFactsList.add(nutritionFacts);
            }
        } else {
            return null;
        }

        return nutritionFactsList;
    }

    private List<ImageXmlParser.Item> loadXmlFromNetwork(String urlString) throws XmlPullParserException, IOException {
        InputStream stream = null;
        ImageXmlParser parser = new ImageXmlParser();
        List<ImageXmlParser.Item> items;

        try {
            stream = downloadUrl(urlString);
            items = parser.parse(stream);

            Log.d(TAG, IMAGES_TOSTRING_LOG_PREFIX + items.toString());
        } finally {
            if (stream != null) {
                stream.close();
            }
        }

        return items;
    }

    private InputStream downloadUrl(String urlString) throws IOException {
        URL url = new URL(HebApplication.toBackend(urlString));
        HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
        conn.setReadTimeout(10000 /* milliseconds */);
        conn.setConnectTimeout(15000 /* milliseconds */);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);

        // Starts the query
        conn.connect();
        return conn.getInputStream();
    }

    /**
     * Both helpers take the bare image name left after the prefix is stripped and leave the URL
     * building to Utils.
     */
    public String getProductImageUrl(String sceneSevenLink) {
        return Utils.setProductImageUrl(sceneSevenLink, true);
    }

    public String getXLargeProductImageUrls(String sceneSevenImage) {
        return Utils.setProductXLargeImageUrl(sceneSevenImage);
    }

    @Override
    public void loadCoupons() {
        requestCoupons();
    }

    /**
     * A logged-out user is sent with an empty customer id; a logged-in user needs
     * SessionManager.profileDetailObj to be set, or getProfileId throws.
     */
    private void requestCoupons() {
        CouponsForProductRequest couponsForProductRequest = new CouponsForProductRequest();
        couponsForProductRequest.setCustomerId(SessionManager.isLoggedIn ? SessionManager.profileDetailObj.getProfileId() : "");
        List<String> list = new ArrayList<>();
        // UPCs are filled from every child SKU id, in order; with no child SKUs the request goes
        // out without setUpcs being called.
        if (productDetails.childSkus != null && productDetails.childSkus.size() > 0) {
            for (int j = 0; j < productDetails.childSkus.size(); j++) {
                list.add(productDetails.childSkus.get(j).skuId);
            }
            couponsForProductRequest.setUpcs(list);
        }
        ((ProductServicesInterface) HebApplication.getRetrofit().create(ProductServicesInterface.class))
                .getCouponsForProduct(couponsForProductRequest).enqueue(new Callback<CouponsForProductResponse>() {
            @Override
            public void onResponse(Call<CouponsForProductResponse> call, Response<CouponsForProductResponse> response) {
                // A non-2xx status or an empty body is reported as a coupon error, and nothing is
                // loaded.
                if (!response.isSuccessful() || response.body() == null) {
                    view.onCouponError();
                    return;
                }
                List<Coupon> coupons = response.body().getListOfCoupons();
                view.onCouponsLoaded(coupons);
            }

            @Override
            public void onFailure(Call<CouponsForProductResponse> call, Throwable t) {
                // Transport failures are logged with the throwable before the view is told.
                Log.e(TAG, "onFailure: ", t);
                view.onCouponError();
            }
        });
    }

    @Override
    public void registerBus() {
        // The guard stops a second registerBus without an unregisterBus from registering twice.
        if (!busRegistered) {
            BusFactory.getProductDetailViewBus().register(this);
            busRegistered = true;
        }
    }

    @Override
    public void unregisterBus() {
        // Unregistering only when registered keeps an unbalanced unregister call from reaching the
        // bus.
        if (busRegistered) {
            BusFactory.getProductDetailViewBus().unregister(this);
            busRegistered = false;
        }
    }
}
