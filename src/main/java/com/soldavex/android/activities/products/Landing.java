/*
 * Shows the product category tree as a drill-down list. Each level is fetched from the product
 * service, and once a category has no subcategories the product list activity opens. onCreate
 * either builds the list right away or first asks the service about a deep-linked category id.
 * getRootCategories then loads a level and appends it to listOfDrillDownLevels, while clicks,
 * breadcrumbs and back presses move the adapter between the stored levels. listOfDrillDownLevels,
 * categoryNameDrillLevels and breadCrumbs are parallel per-level stacks that are pushed and popped
 * together, and a store change result resets all of them and rebuilds the screen.
 */
package com.soldavex.android.activities.products;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.activities.scanner.ProductScannerActivity;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.adapter.ProductCategoryRecyclerAdapter;
import com.soldavex.android.model.productcatalog.Categories;
import com.soldavex.android.model.responsemodels.productcatalog.ProductCategoriesResponse;
import com.soldavex.android.model.responsemodels.productcatalog.ProductCategory;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.serviceinterfaces.ProductServicesInterface;
import com.soldavex.android.util.utils.Utils;
import com.elvivan.gandalf.ApiErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ResourceType")
public class Landing extends SearchBaseActivity {

    /**
     * Request code checked in onActivityResult; a RESULT_OK result with this code switches the
     * store and reloads the whole tree.
     */
    public static final int CHANGE_STORE_REQUEST_CODE = 1;
    /**
     * Intent extra keys; the presence of EXTRA_CATEGORY_ID also picks the branch loadUi takes, and
     * loadRegularCategoryList removes it when a deep link falls back to the root list.
     */
    public static final String EXTRA_CATEGORY_NAME = "categoryName";
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    /**
     * Any non-null value under this key makes loadUi show a fixed two-row gift card list with no
     * network call.
     */
    private static final String EXTRA_GIFT_CARD = "giftcard";
    private static final String TAG = Landing.class.getSimpleName();
    /**
     * Adapter level of the top of the tree; onBackPressed leaves the activity only from this
     * level.
     */
    private static final int LEVEL_ZERO = 0;

    private ProductCategoryRecyclerAdapter productCategoryRecyclerAdapter;

    protected RecyclerView categoryList;
    /**
     * Index of the visible level in listOfDrillDownLevels; getPreviousList() removes the entry at
     * this index when going back one level.
     */
    private int currentLevel = LEVEL_ZERO;

    /**
     * One category list per level, with the index equal to the adapter level; an entry is appended
     * only when a response brings a non-empty list.
     */
    private List<ArrayList<Categories>> listOfDrillDownLevels = new ArrayList<>();
    /**
     * Titles per level, kept parallel to listOfDrillDownLevels; a click pushes a name before its
     * response arrives, so this list can be one longer until the response or dropPendingLevel
     * evens them out.
     */
    private List<String> categoryNameDrillLevels = new ArrayList<>();

    private String categoryId;
    private String categoryName;
    /**
     * Category to drill into once the root list has loaded; set only when the deep-link lookup
     * reports child categories.
     */
    private String deepLinkCategoryId;


    /**
     * True until the category adapter has been created by the first category response.
     */
    private boolean firstTime = true;

    private View contentView;

    /**
     * Breadcrumb views, first the all-categories crumb and then one per drilled level; each
     * crumb's tag holds its category id, which the click handlers match to find the crumb's index.
     */
    List<TextView> breadCrumbs = new ArrayList<>();
    private HorizontalScrollView hsvBreadCumbs;
    private LinearLayout llBreadCrumbs;

    /**
     * Cleared again by loadRegularCategoryList when the deep-link lookup fails or points at a
     * category with products.
     */
    private boolean originatedFromDeepLink = false;

    /**
     * Categories of the visible level, searched by id in onProductCategoryClicked.
     */
    private List<Categories> currentCategories = new ArrayList<>();
    private int defaultTab;
    RelativeLayout rlBreadCrumbs;

    private ProductServicesInterface productServicesInterface = HebApplication.getRetrofit().create(ProductServicesInterface.class);

    /**
     * The product search bar.
     */
    protected RelativeLayout searchBar;
    /**
     * The option to scan a product.
     */
    protected RelativeLayout productScanOption;

    /**
     * The modal dimmer.
     */
    protected RelativeLayout rlScanDropDown;

    /**
     * Drill-down depth sent to analytics; it is incremented on each drill-down click and nothing
     * shown lowers it.
     */
    private int catCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.products_landing, null, false);
        Drawer.addView(contentView, 0);

        bindViews(contentView);

        defaultTab = getIntent().getIntExtra("defaultTab", 0);
        originatedFromDeepLink = getIntent().getBooleanExtra("fromDeepLink", false);

        // A deep link delays the UI until the category lookup decides whether to open products,
        // drill into the category, or fall back to the root list.
        if (originatedFromDeepLink) {
            resolveDeepLinkCategory();
        } else {
            loadUi();
        }
    }

    /**
     * Bind the views.
     *
     * @param contentView The root view.
     */
    private void bindViews(final View contentView) {

        searchBar = (RelativeLayout) contentView.findViewById(R.id.rlSearchBarProducts);
        productScanOption = (RelativeLayout) contentView.findViewById(R.id.rlProductsScanProductOption);
        categoryList = (RecyclerView) contentView.findViewById(R.id.lvProductCategoriesTopLevel);
        rlScanDropDown = (RelativeLayout) contentView.findViewById(R.id.rlScanProductDropDown);
    }

    private void resolveDeepLinkCategory() {
        final String id = getIntent().getStringExtra(EXTRA_CATEGORY_ID);
        makeApiCallForNameAndType(id);
    }

    /**
     * Looks up the deep-linked category, and its response chooses the path taken by the rest of
     * the screen.
     */
    private void makeApiCallForNameAndType(final String categoryId) {
        productServicesInterface.getProductCategoryInfo(categoryId).enqueue(new Callback<ProductCategory>() {
            @Override
            public void onResponse(Call<ProductCategory> call, Response<ProductCategory> response) {
                if (response.isSuccessful()) {

                    final ProductCategory productCategory = response.body();

                    // When the body or its category is missing, control falls through to loadUi
                    // with the deep-link flag still set.
                    if (productCategory != null && productCategory.getCategory() != null) {

                        // ensure the categoryName is present
                        categoryName = productCategory.getCategory().getDisplayName();
                        // Stored in both the field and the intent so later titles, breadcrumbs and
                        // the product list extra use the looked-up name.
                        getIntent().putExtra(EXTRA_CATEGORY_NAME, categoryName);
                        // A category that has products shows the regular root list behind and
                        // opens the product list for that category straight away.
                        if (productCategory.getChildProducts() != null) {
                            loadRegularCategoryList();
                            getProductList(categoryId);
                            return;
                        }
                        // With neither child products nor child categories, nothing is loaded
                        // here.
                        if (productCategory.getChildCategories() == null) {
                            return;
                        }
                        // Picked up after the root list arrives, when getRootCategories calls
                        // loadDeepLinkWithCategoryId.
                        deepLinkCategoryId = categoryId;
                    }

                    loadUi();
                } else {
                    // An unsuccessful lookup falls back to the plain root list, as does onFailure.
                    loadRegularCategoryList();
                }
            }

            @Override
            public void onFailure(Call<ProductCategory> call, Throwable e) {
                loadRegularCategoryList();
            }
        });
    }

    private void loadRegularCategoryList() {
        // Clearing the flag and the category id extra makes loadUi take its default branch, the
        // full root list with breadcrumbs.
        originatedFromDeepLink = false;
        getIntent().removeExtra(EXTRA_CATEGORY_ID);
        loadUi();
    }

    private void loadUi() {
        childProductActivity = this;
        this.categoryList = (RecyclerView) contentView.findViewById(R.id.lvProductCategoriesTopLevel);
        rlBreadCrumbs = (RelativeLayout) contentView.findViewById(R.id.rlBreadCrumbs);
        // The breadcrumb container is set to GONE here and no code in this class makes it visible
        // again, while crumbs are still added to llBreadCrumbs.
        rlBreadCrumbs.setVisibility(View.GONE);
        hsvBreadCumbs = (HorizontalScrollView) contentView.findViewById(R.id.hsvBreadCumbs);
        llBreadCrumbs = (LinearLayout) contentView.findViewById(R.id.llBreadCrumbs);

        this.categoryList.setLayoutManager(new LinearLayoutManager(this));
        // A new divider is added on every loadUi call; resetDrillDownState removes all decorations
        // first, so a reload after a store change does not stack them.
        DividerDecorator dividerDecorator = new DividerDecorator(this);
        categoryList.addItemDecoration(dividerDecorator);

        // Exactly one branch runs: gift cards, deep link, a category id from the intent, or the
        // full root list.
        if (getIntent().getStringExtra(EXTRA_GIFT_CARD) != null) {

            List<Categories> categories = new ArrayList<>();
            Categories categoryGiftCard = new Categories("", getString(R.string.landing_gift_cards));
            Categories categoryEgiftCard = new Categories("", getString(R.string.landing_egift_cards));
            categories.add(categoryGiftCard);
            categories.add(categoryEgiftCard);


            // Both rows carry an empty id and listOfDrillDownLevels stays empty, so a back press
            // leaves the activity directly.
            productCategoryRecyclerAdapter = new ProductCategoryRecyclerAdapter(this, R.layout.lv_row_product_category, categories, 0);
            categoryList.setAdapter(productCategoryRecyclerAdapter);
            setTitle(getString(R.string.landing_gift_cards));

        } else if (originatedFromDeepLink) {

            // Loads the root list like the default branch; the drill into deepLinkCategoryId
            // follows once that list arrives.
            setupBreadCrumbs();
            setTitle("Products");
            categoryNameDrillLevels.add("Products");
            getRootCategories(getString(R.string.landing_root_category));

        } else if (getIntent().getStringExtra(EXTRA_CATEGORY_ID) != null) {

            setTitle(getIntent().getStringExtra(EXTRA_CATEGORY_NAME));
            // This branch adds no root breadcrumb, so level 0 is the given category rather than
            // the tree's root.
            categoryNameDrillLevels.add(getIntent().getStringExtra(EXTRA_CATEGORY_NAME));
            getRootCategories(getIntent().getStringExtra(EXTRA_CATEGORY_ID));

        } else { // default case
            setupBreadCrumbs();
            setTitle("Products");
            categoryNameDrillLevels.add("Products");
            getRootCategories(getString(R.string.landing_root_category));
        }
        setSearchActivityTitle("Products");
    }

    public void setupBreadCrumbs() {
        TextView textView = new TextView(this);
        textView.setText(R.string.landing_all_categories);
        // Tagged with the root category string, which getRootCategories turns into a request
        // without an id.
        textView.setTag(getString(R.string.landing_root_category));
        textView.setTextColor(getResources().getColor(R.color.White));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Clicking the root crumb cuts levels, titles and crumbs back to index 0 and restores the
        // 100-pixel left padding used while only the root crumb is shown.
        textView.setOnClickListener(view -> {
            for (int i = 0; i < breadCrumbs.size(); i++) {
                TextView textView1 = breadCrumbs.get(i);
                String tag = (String) view.getTag();
                if (textView1.getTag().equals(tag)) {
                    getPreviousList(i);
                    setTitle(textView1.getText().toString());
                    cleanBreadCrumbs(i);
                    llBreadCrumbs.setPadding(100, 0, 0, 0);
                }
            }
        });
        breadCrumbs.add(textView);
        llBreadCrumbs.addView(textView);
        llBreadCrumbs.setPadding(100, 0, 0, 0);
    }

    public void updateBreadCrumbs(final String categoryId, final String categoryName) {
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.White));
        textView.setText(String.format(getString(R.string.landing_category_name_breadcrumb), categoryName));
        textView.setTag(categoryId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        breadCrumbs.add(textView);
        llBreadCrumbs.addView(textView);
        llBreadCrumbs.setPadding(0, 0, 0, 0);
        // Scrolls to the newest crumb after the next layout pass, once the added view has a width;
        // the listener removes itself so it fires only once.
        hsvBreadCumbs.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                hsvBreadCumbs.removeOnLayoutChangeListener(this);
                hsvBreadCumbs.fullScroll(View.FOCUS_RIGHT);
            }
        });

        textView.setOnClickListener(view -> {
            // Example: with crumbs [All, Dairy, Milk], clicking Dairy matches index 1, so levels,
            // titles and crumbs are cut to two entries and the Dairy list is shown again.
            for (int i = 0; i < breadCrumbs.size(); i++) {
                TextView textView1 = breadCrumbs.get(i);
                String tag = (String) view.getTag();
                if (textView1.getTag().equals(tag)) {
                    getPreviousList(i);
                    // substring(3) drops the first three characters of the formatted crumb text,
                    // so the title equals the plain name only when the breadcrumb format puts
                    // exactly three characters before it.
                    setTitle(textView1.getText().toString().substring(3));
                    cleanBreadCrumbs(i);
                }
            }
        });
    }

    public void cleanBreadCrumbs(int index) {
        // subList keeps crumbs 0 through index, as a view backed by the previous list.
        breadCrumbs = breadCrumbs.subList(0, index + 1);
        reDrawBreadCrumbs();
    }

    public void reDrawBreadCrumbs() {
        // Views are removed and re-added in list order so the bar matches breadCrumbs after a
        // truncation or removal.
        llBreadCrumbs.removeAllViews();
        for (TextView textView : breadCrumbs) {
            llBreadCrumbs.addView(textView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.product_landing, menu);
        handleSearchWidgetDisplay(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the shopping list item is handled here, and every item is also passed on to the
        // superclass.
        if (item.getItemId() == R.id.shopping_list_item) {
            startActivity(new Intent(this, Lists.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        clearSearchView();
        // Each resume shows the category list again and hides the scan option.
        categoryList.setVisibility(View.VISIBLE);
        productScanOption.setVisibility(View.INVISIBLE);
        supportInvalidateOptionsMenu();
        HebApplication.getHebAnalytics().collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    public void getRootCategories(final String category) {
        // note the parameter is the category requested here; the root categories are listed
        // when no categoryId is sent
        showProgressBar();
        // The root category string maps to a null id, which asks the service for the top-level
        // categories; any other value is sent as the id.
        final String requested = getString(R.string.landing_root_category).equals(category) ? null : category;
        productServicesInterface.getCategoriesNew(requested).enqueue(new Callback<ProductCategoriesResponse>() {
            @Override
            public void onResponse(Call<ProductCategoriesResponse> call, Response<ProductCategoriesResponse> response) {
                if (response.isSuccessful()) {
                    dismissProgressBar();
                    // An empty list means there is nothing to drill into, so the title pushed by
                    // the click is dropped and the product list opens instead.
                    if (response.body().getContents().getCategories().isEmpty()) {
                        dropPendingLevel();
                        getProductList(category);
                        return;
                    }

                    categoryList.setVisibility(View.VISIBLE);
                    currentCategories = response.body().getContents().getCategories();

                    // The level is stored with image URLs filled in; this append is what pairs the
                    // title pushed on click with its category list.
                    listOfDrillDownLevels.add(setCategoryImageUrls((ArrayList<Categories>) response.body().getContents().getCategories()));

                    if (!firstTime) {
                        // Example: with the adapter at level 1 and two stored levels, the append
                        // makes three, so nextLevel 2 reads the entry just added.
                        int nextLevel = productCategoryRecyclerAdapter.getCurrentLevel() + 1;
                        List<Categories> categoriesList = listOfDrillDownLevels.get(nextLevel);
                        productCategoryRecyclerAdapter.updateListAndLevel(nextLevel, categoriesList);
                        productCategoryRecyclerAdapter.notifyDataSetChanged();

                        if (categoryList != null) {
                            categoryList.scrollToPosition(0);
                        }
                        currentLevel = nextLevel;
                    } else {
                        // The first response builds the adapter from entry 0; firstTime then
                        // becomes false, so later responses take the branch above.
                        loadUiFirstTime(); // sets up the product category recycler adapter the first time

                        currentLevel = productCategoryRecyclerAdapter.getCurrentLevel() + 1;
                        firstTime = false;

                        // For a deep link, the root list is now stored at level 0, so the drill
                        // into the linked category can push level 1 on top of it.
                        if (originatedFromDeepLink) {
                            loadDeepLinkWithCategoryId(deepLinkCategoryId);
                        }
                    }
                } else {
                    ApiErrorLogger.showErrors(Landing.this, response);
                    categoryCallFailed();
                }
            }

            @Override
            public void onFailure(Call<ProductCategoriesResponse> call, Throwable t) {
                Log.e(TAG, String.format(getString(R.string.on_failure), t.getLocalizedMessage()));
                categoryCallFailed();
            }
        });
    }

    /**
     * Shared by the error and failure paths: it hides progress, undoes the level the click pushed
     * and shows a toast.
     */
    private void categoryCallFailed() {
        dismissProgressBar();
        dropPendingLevel();
        Toast.makeText(this, R.string.landing_category_call_failure, Toast.LENGTH_SHORT).show();
    }

    private void dropPendingLevel() {
        // Nothing is pending before the first list loads, since the initial title belongs to that
        // list; after that, only a title without a matching level is dropped. Example: 2 levels
        // and 3 titles drop the third title and the last crumb, and the title returns to the
        // second.
        if (firstTime || categoryNameDrillLevels.size() <= listOfDrillDownLevels.size()) {
            return;
        }
        categoryNameDrillLevels.remove(categoryNameDrillLevels.size() - 1);
        setTitle(categoryNameDrillLevels.get(categoryNameDrillLevels.size() - 1));
        breadCrumbs.remove(breadCrumbs.size() - 1);
        reDrawBreadCrumbs();
    }

    private void resetDrillDownState() {
        // Levels, titles and crumbs are emptied together so they stay parallel, and firstTime is
        // set so the next response rebuilds the adapter.
        listOfDrillDownLevels = new ArrayList<>();
        categoryNameDrillLevels = new ArrayList<>();
        breadCrumbs = new ArrayList<>();
        if (llBreadCrumbs != null) {
            llBreadCrumbs.removeAllViews();
        }
        // Removes every decoration, including the divider loadUi adds, before loadUi runs again.
        while (categoryList.getItemDecorationCount() > 0) {
            categoryList.removeItemDecorationAt(0);
        }
        currentLevel = LEVEL_ZERO;
        firstTime = true;
    }

    public void loadUiFirstTime() {
        // Needs at least one stored level; getRootCategories calls this only after appending the
        // first list.
        productCategoryRecyclerAdapter = new ProductCategoryRecyclerAdapter(this, R.layout.lv_row_product_category, listOfDrillDownLevels.get(0), 0);
        categoryList.setAdapter(productCategoryRecyclerAdapter);

        HashMap<String, Object> params = new HashMap<>();
        // catCount is still 0 here unless a tree was drilled into before a store change, because
        // resetDrillDownState does not reset it.
        params.put("evar105", catCount);
        HebApplication.getHebAnalytics().trackAction("Product Category Drill Down", params);
    }

    public void onProductCategoryClicked(View view) {
        // The clicked row's category id is read from the name view's tag, and its text becomes the
        // name used for the title, breadcrumb and product list.
        TextView categoryNameTV = (TextView) view.findViewById(R.id.tvCategoryName);
        categoryId = (String) categoryNameTV.getTag();
        categoryName = Utils.getSafeTextString(categoryNameTV);

        for (Categories currentCategory : currentCategories) {
            if (currentCategory.categoryId.equals(categoryId)) {
                // A set hasLeaf drills one level deeper; otherwise the product list opens for the
                // category.
                if (currentCategory.hasLeaf) {
                    catCount++;
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("evar105", catCount);
                    HebApplication.getHebAnalytics().trackAction("Product Category Drill Down", hashMap);
                    HebApplication.getHebAnalytics().logEvent("Selected Product Category", "categoryName", categoryName);

                    hashMap.clear();
                    hashMap.put("CategoryName", currentCategory.categoryName);
                    hashMap.put("CategoryDepth", catCount);
                    HebApplication.getHebAnalytics().trackAction("Product Category Drill Down", hashMap);

                    // The request is asynchronous, so the title and crumb below are pushed before
                    // its response arrives; dropPendingLevel undoes them if the response fails or
                    // comes back empty.
                    getNextList(categoryId);
                    categoryNameDrillLevels.add(categoryName);
                    setTitle(categoryNameTV.getText());
                    updateBreadCrumbs(categoryId, categoryName);
                } else {
                    getProductList(categoryId);
                }
            }
        }

    }

    private void loadDeepLinkWithCategoryId(final String categoryId) {
        // Keeps the field in step with the deep-linked category.
        this.categoryId = categoryId;
        // Same steps as a drill-down click, using the name stored by makeApiCallForNameAndType.
        getNextList(categoryId);
        setTitle(categoryName);
        categoryNameDrillLevels.add(categoryName);
        updateBreadCrumbs(categoryId, categoryName);
    }

    public void getProductList(String categoryId) {
        Intent intent = new Intent(getBaseContext(), ProductListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME", "categoryDrillDown");
        // The category name comes from the field, which holds the last clicked or deep-linked
        // name, not from the id passed in.
        intent.putExtra(EXTRA_CATEGORY_NAME, categoryName);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra("defaultTab", defaultTab);
        startActivity(intent);
    }

    private void getNextList(String categoryId) {
        categoryList.setVisibility(View.VISIBLE);
        getRootCategories(categoryId);
    }

    private void getPreviousList(int index) {
        // Example: levels [root, A, B] with index 0 leave only [root]; subList keeps entries 0
        // through index as a view of the old list.
        listOfDrillDownLevels = listOfDrillDownLevels.subList(0, index + 1);
        categoryNameDrillLevels = categoryNameDrillLevels.subList(0, index + 1);
        currentLevel = index;
        List<Categories> categoriesList = listOfDrillDownLevels.get(index);
        currentCategories = categoriesList;
        productCategoryRecyclerAdapter.updateListAndLevel(index, categoriesList);
        productCategoryRecyclerAdapter.notifyDataSetChanged();
    }

    private void getPreviousList() {
        // Moves up one level from the adapter's level; currentLevel must index the top entry of
        // both stacks for the removals below. Example: with the adapter at 2 and currentLevel 2,
        // entry 2 is removed and level 1 is shown.
        int previousLevel = productCategoryRecyclerAdapter.getCurrentLevel() - 1;
        if (previousLevel == LEVEL_ZERO) {
            searchBar.setVisibility(View.VISIBLE);
            setTitle("Products");
        }
        listOfDrillDownLevels.remove(currentLevel);
        categoryNameDrillLevels.remove(currentLevel);
        currentLevel = previousLevel;
        setTitle(categoryNameDrillLevels.get(previousLevel));
        List<Categories> categoriesList = listOfDrillDownLevels.get(previousLevel);
        currentCategories = categoriesList;
        productCategoryRecyclerAdapter.updateListAndLevel(previousLevel, categoriesList);
        productCategoryRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        clearSearchView();
        // With no stored levels, as in the gift card list or before the first response, back
        // behaves as usual.
        if (listOfDrillDownLevels.isEmpty()) {
            super.onBackPressed();
            return;
        }

        if (productCategoryRecyclerAdapter.getCurrentLevel() == LEVEL_ZERO) {
            // At the top level, a visible scan option is closed first, and only a second back
            // leaves the screen.
            if (productScanOption.getVisibility() == View.VISIBLE) {
                productScanOption.setVisibility(View.GONE);
                categoryList.setVisibility(View.VISIBLE);
            } else {
                super.onBackPressed();
                finish();
            }

        } else {
            getPreviousList();
        }
    }

    @Override
    public void doBarcodeScan() {
        Utils.hideKeyboard(this);
        startActivity(ProductScannerActivity.newInstance(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through onBackPressed and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the image URL of each category.
     *
     * @param productCategories List with Categories.
     * @return The list of Categories with their image set
     */
    public ArrayList<Categories> setCategoryImageUrls(ArrayList<Categories> productCategories) {
        // Mutates each category in place and returns the same list object.
        for (Categories cat : productCategories) {
            cat.categoryImageUrl = Utils.setProductCategoryImageUrl(cat);
        }
        return productCategories;
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful store change is handled: it stores the chosen store, wipes the
        // drill-down state and rebuilds the tree for that store.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case (CHANGE_STORE_REQUEST_CODE): {
                    dismissProgressBar();
                    HebApplication.setWarmProductStore((StoreDetail) data.getSerializableExtra("store"));
                    resetDrillDownState();
                    loadUi();
                }
            }
        }
    }

}
