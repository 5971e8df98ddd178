/*
 * Shows a paged product list for either a keyword search or a category, narrowed by filter
 * dimensions that the user edits on a separate refine screen. onCreate reads the intent, picks the
 * store id and availability filter from the requested tab, builds the adapter and availability
 * dimension, and fires the first search. Each request is assembled by buildProductQuery from the
 * selected refinements in dimensionsList, and its callback refreshes the adapter and
 * dimensionsList and then re-marks earlier selections. Scrolling past half the list requests the
 * next page at an offset equal to the current item count. The fields dimensionsList, storeId,
 * prodFilter, isLoading and hasScrolled are shared state read and written across these steps.
 */
package com.soldavex.android.activities.products;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.adapter.recycleradapter.ProductListRecyclerAdapter;
import com.soldavex.android.databinding.ProductListNoTabsBinding;
import com.soldavex.android.model.AdvancedSearchContent;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.productcatalog.Refinement;
import com.soldavex.android.model.responsemodels.productcatalog.ProductSearchResponse;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.services.RetrofitErrors;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.serviceinterfaces.ProductServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListNoTabs extends SearchBaseActivity {

    private static final String TAG = "ProductListNoTabs";

    private DividerDecorator itemDecoration;
    /**
     * Holds only the most recent page returned by the service, not the whole list;
     * onScrolledHandler uses its size to judge whether more pages may exist.
     */
    private List<Product> products;
    /**
     * Filter dimensions sent to the refine screen and read by buildProductQuery; replaced by each
     * non-empty response and by each refine result.
     */
    private List<Dimensions> dimensionsList = new ArrayList<>();
    /**
     * Last selections returned by the refine screen; findRefinement copies its selected
     * refinements onto the fresh dimensions of every non-empty response.
     */
    private List<Dimensions> dimensionsListHolder = new ArrayList<>();
    private ProductListRecyclerAdapter productListRecyclerAdapter;

    /**
     * Static, so it points at the bar of whichever instance last ran onCreate; the network
     * callbacks show and hide it through this field.
     */
    public static ProgressBar progressBar;

    private String productListType;
    private String categoryId;
    private AdvancedSearchContent advancedSearchContent;
    private String keyword;
    private int defaultTab;
    private Boolean isProductListEmpty;
    ProductServicesInterface productServicesInterface = HebApplication.retrofit.create(ProductServicesInterface.class);

    /**
     * Availability dimension built by addCustomDimensions; the filter menu inserts it at index 0
     * and buildProductQuery takes it back out after building a request.
     */
    private Dimensions availabilityDimensions = new Dimensions();
    /**
     * Set while a next-page request is pending so further scroll events do not enqueue overlapping
     * page loads.
     */
    private Boolean isLoading = false;
    /**
     * Becomes true on the first scroll-triggered load; until then buildProductQuery discards any
     * offset so requests start at the first page.
     */
    private Boolean hasScrolled = false;
    private ProductListNoTabsBinding rootBinding;

    private String coldUserStore = null;
    private Boolean isMyStoreIntent = false;
    private Boolean isAllIntent = false;

    /**
     * Request code for the refine screen, matched in onActivityResult.
     */
    public static final int REFINE = 1000;
    public static final int CHANGE_STORE_REQUEST_CODE = 1;
    public static final String STORE = "store";
    public static final String NONE = "none";
    /**
     * Value of dimensionParam that marks the availability dimension, matched in buildProductQuery.
     */
    public static final String PROD_FILTER = "prodFilter";
    /**
     * Availability filter and store sent with every query; set from the tab in onCreate and
     * overwritten by buildProductQuery when an availability refinement is selected.
     */
    String prodFilter = null;
    String storeId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set view to inflated product list view using data binding
        rootBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.product_list_no_tabs, null, false);
        // Drawer comes from the base activity; the inflated list layout is placed inside it rather
        // than set as the content view.
        Drawer.addView(rootBinding.getRoot());

        setSearchActivityTitle("Products");

        //remove shadow beneath toolbar
        getSupportActionBar().setElevation(0);

        //Set drawer icon with hamburger
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);

        //progress bar stuff
        progressBar = (ProgressBar) rootBinding.getRoot().findViewById(R.id.progress_bar);

        // List type, keyword, category id and title are read only when the AdvancedContent extra
        // is present; a search takes its keyword from that content, a category listing takes its
        // id and title from separate extras.
        if (getIntent().getSerializableExtra("AdvancedContent") != null) {
            productListType = getIntent().getStringExtra("productListType");
            advancedSearchContent = (AdvancedSearchContent) getIntent().getSerializableExtra("AdvancedContent");
            if (productListType.equals("search")) {
                keyword = advancedSearchContent.searchTerm;
                setTitle("Search Results");
            } else {
                categoryId = getIntent().getStringExtra("categoryId");
                setTitle(getIntent().getStringExtra("categoryName"));
            }
        }

        rootBinding.rlProductColdUserBar.setVisibility(View.GONE);
        // Tab 100 means all products and falls back from the signed-in store to the warm store to
        // a fixed default id, so a store id is always set; tab 200 means in-store and has no final
        // fallback, so storeId can stay null. Any other value leaves prodFilter and storeId null.
        defaultTab = getIntent().getIntExtra("defaultTab", 0);
        switch (defaultTab) {
            /*********************************** All Product Tab *********************************/
            case 100:
                isAllIntent = true;
                prodFilter = NONE;
                if (SessionManager.isLoggedIn) {
                    storeId = SessionManager.getStoreId();
                } else {
                    if (HebApplication.warmProductStore != null) {
                        storeId = HebApplication.warmProductStore.getStoreId();
                    }
                    //If none of the conditions has been met fall back to a default store
                    else {
                        storeId = "691";
                    }
                }
                break;

            /*********************************** In Store Tab *********************************/
            case 200:
                isMyStoreIntent = true;
                prodFilter = STORE;
                if (SessionManager.isLoggedIn) {
                    storeId = SessionManager.getStoreId();
                } else if (HebApplication.warmProductStore != null) {
                    storeId = HebApplication.warmProductStore.getStoreId();
                }
                break;

        }

        // Order matters: the adapter must exist before the search callback fills it, and
        // addCustomDimensions reads the isMyStoreIntent and isAllIntent flags set by the switch
        // above.
        setupAdapters();
        addCustomDimensions();
        callSearchAndUpdateList(null, false);

    }


    /**
     * Rebuilds the list with a fresh empty adapter; called before every fresh load so old rows
     * disappear at once. The old divider is removed and scroll listeners cleared first so repeated
     * calls do not stack dividers or fire several paging listeners per scroll.
     */
    public void setupAdapters() {
        if (itemDecoration != null) {
            rootBinding.rvProductList.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new DividerDecorator(this);
        productListRecyclerAdapter = new ProductListRecyclerAdapter(this, new ArrayList<Product>(),
                product -> AddItemsToListDialog.getNewInstance(this, product, rootBinding.mainContent).show(getSupportFragmentManager(), "Add to List"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rootBinding.rvProductList.addItemDecoration(itemDecoration);
        rootBinding.rvProductList.setLayoutManager(linearLayoutManager);
        rootBinding.rvProductList.setAdapter(productListRecyclerAdapter);
        rootBinding.rvProductList.clearOnScrollListeners();

        rootBinding.rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG, "onScrolled: ");
                onScrolledHandler();
            }
        });
    }

    /**
     * Estimates the position just past the last visible row as first visible position plus the
     * number of attached child views. Example: with 32 items loaded, first visible 12 and 5
     * children, 17 is at least 32 / 2 = 16, so the next page is requested at offset 32.
     */
    public void onScrolledHandler() {
        if (rootBinding.rvProductList.getAdapter().getItemCount() != 0) {
            int lastVisibleItem = rootBinding.rvProductList.getLayoutManager().getChildCount();
            int totalItemCount = rootBinding.rvProductList.getLayoutManager().getItemCount();
            int firstVisibleItem = ((LinearLayoutManager) rootBinding.rvProductList.getLayoutManager()).findFirstVisibleItemPosition();

            // A page of at least 32 products is treated as full, meaning more may follow; a
            // shorter last page stops further paging.
            boolean endHasBeenReached = products.size() >= 32;

            //load the next page once half of the list has been scrolled past
            if ((lastVisibleItem + firstVisibleItem) >= (totalItemCount / 2) && !isLoading && endHasBeenReached) {
                isLoading = true;
                hasScrolled = true;
                callSearchAndUpdateList(String.valueOf(rootBinding.rvProductList.getAdapter().getItemCount()), true);
            }
        }
    }

    //shows or hides the no results message
    private void isListEmpty(Boolean isListEmpty) {
        if (isListEmpty) {
            String message;
            rootBinding.tvEmptyList.setVisibility(View.VISIBLE);
            if (Utils.isEmptyStr(keyword)) {
                message = "No results found";
            } else {
                message = "No results found for " + keyword;
            }
            rootBinding.tvEmptyList.setText(message);
        } else {
            rootBinding.tvEmptyList.setVisibility(View.GONE);
        }
    }


    ///****SEARCH WIDGET REGION*****///

    //overriding methods for the toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.product_list, menu);
        // Search widget setup is handled by the base activity.
        handleSearchWidgetDisplay(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.filter_icon: {
                if (dimensionsList.isEmpty()) {
                    Toast.makeText(this, "No dimensions at this time", Toast.LENGTH_SHORT).show();
                } else {
                    // Reference check so the availability dimension is inserted at the front only
                    // once per trip; buildProductQuery removes it again after the next request.
                    if (dimensionsList.get(0) != availabilityDimensions) {
                        dimensionsList.add(0, availabilityDimensions);
                    }
                    Intent intent = new Intent(getBaseContext(), RefineRv.class);
                    // The refine screen is told whether to fetch dimensions for a keyword or for a
                    // category.
                    if (productListType.equals("search")) {
                        intent.putExtra("dimensionType", "search");
                        intent.putExtra("keyword", advancedSearchContent.searchTerm);
                    } else {
                        intent.putExtra("dimensionType", "category");
                        intent.putExtra("categoryId", categoryId);
                    }

                    intent.putExtra("filterList", (ArrayList<Dimensions>) dimensionsList);
                    startActivityForResult(intent, REFINE);
                }
                break;
            }
            default:
                break;
        }
        // Every item, including the filter icon, is also passed to the base activity.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and the list keeps its state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //This will be the requestCode from changing the store on the fly.
                case CHANGE_STORE_REQUEST_CODE:

                    //This shows the loading icon until the new store has been calculated.
                    progressBar.setVisibility(View.VISIBLE);

                    //Sets the new store onto warmstore
                    HebApplication.warmProductStore = (StoreDetail) data.getSerializableExtra(STORE);

                    //Makes the new store visible on the productTitlebar
                    rootBinding.rlProductListSelectAStore.setVisibility(View.GONE);
                    // Replaces the select-a-store prompt with the chosen store name.
                    rootBinding.rlProductListSelectedAStore.setVisibility(View.VISIBLE);
                    rootBinding.tvSelectedStoreName.setText(HebApplication.warmProductStore.getStoreName());

                    //Listens for a click on when it's beneath the store name, to move to the Store locator.
                    rootBinding.tvSelectAnotherStore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent changeStoreIntent = new Intent(ProductListNoTabs.this, EnhancedStoreLocator.class);
                            changeStoreIntent.putExtra("intentNavigation", "coldUserProduct");
                            changeStoreIntent.putExtra("intentRespond", 10);
                            // Reuses the same request code so picking another store comes back
                            // through this case again.
                            startActivityForResult(changeStoreIntent, CHANGE_STORE_REQUEST_CODE);
                        }
                    });
                    //This auto resets the adapter and then shows the new list that has been just chosen.
                    setupAdapters();
                    // Reloads from the first page with a fresh adapter for the new store.
                    callSearchAndUpdateList(null, false);
                    break;

                case REFINE: {

                    setupAdapters();

                    //set the selected dimensions to be saved as the last selected
                    dimensionsListHolder = (ArrayList<Dimensions>) data.getSerializableExtra("filterList");
                    // Both fields now refer to the same list, so findRefinement can reapply these
                    // selections to the dimensions that come back with the new response.
                    dimensionsList = dimensionsListHolder;

                    callSearchAndUpdateList(null, false);

                    break;

                }

                default:
                    break;
            }
        }

    }

    /**
     * Switches the screen to a keyword search and drops all filter selections, clearing the list
     * at once.
     */
    public void toolBarSearch(String keyword) {
        setTitle("Search Results");
        productListType = "search";

        setupAdapters();
        this.keyword = keyword;
        dimensionsListHolder = new ArrayList<>();
        dimensionsList = dimensionsListHolder;


        // The search is started when the user is signed in or a warm store is set.
        if (SessionManager.isLoggedIn || HebApplication.warmProductStore != null) {
            callSearchAndUpdateList(null, false);
        }

    }

    @Override
    protected void onResume() {
        // Rebuilds the options menu on each resume, and analytics lifecycle collection is started
        // here and paused in onPause as a pair.
        supportInvalidateOptionsMenu();
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    /**
     * A null offset with append false starts a fresh load; scroll paging passes the current item
     * count with append true.
     */
    private void callSearchAndUpdateList(String offSet, final Boolean append) {
        if (!append) {
            // The spinner is shown only for fresh loads, not while appending pages.
            progressBar.setVisibility(View.VISIBLE);
        }


        buildProductQuery(offSet).enqueue(new Callback<ProductSearchResponse>() {

            @Override
            public void onResponse(Call<ProductSearchResponse> call, Response<ProductSearchResponse> response) {


                if (response.isSuccessful()) {
                    // The empty message appears only for a fresh load; an empty appended page
                    // leaves the existing rows and message alone.
                    isProductListEmpty = response.body().contents.products.isEmpty() && !append;
                    isListEmpty(isProductListEmpty);

                    if (response.body().contents.products.size() > 0) {

                        // Products and dimensions are both taken from this response, then
                        // findRefinement marks the earlier selections on the new dimensions.
                        products = response.body().contents.products;
                        dimensionsList = response.body().contents.dimensionList;
                        loadProductsByTab(products, append, response.body().contents.numberOfProducts);
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        findRefinement();
                    } else if (response.body().contents.products.size() == 0 && !append) {
                        // An empty fresh load still clears the adapter so results from a previous
                        // query do not remain.
                        loadProductsByTab(new ArrayList<Product>(), append, response.body().contents.numberOfProducts);

                    }
                    //turn off spinning wheel
                    progressBar.setVisibility(View.GONE);

                } else {
                    // Non-success responses are handed to RetrofitErrors, which is built with the
                    // response and this activity.
                    new RetrofitErrors<>(response, ProductListNoTabs.this);
                }
            }

            @Override
            public void onFailure(Call<ProductSearchResponse> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);
                progressBar.setVisibility(View.GONE);
                // Clearing the flag lets a later scroll retry the page that failed.
                isLoading = false;
                Toast.makeText(ProductListNoTabs.this, "Unable to load products", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Builds the availability dimension with a store option labelled by the signed-in profile's
     * store, then the warm store, else a prompt, plus an all-products option; each is marked
     * selected from the tab chosen in onCreate.
     */
    private void addCustomDimensions() {
        List<Refinement> refinementList = new ArrayList<>();
        if (SessionManager.isLoggedIn) {
            refinementList.add(new Refinement(STORE, "In Store: " + SessionManager.getProfileDetail(this).getStoreDetail().getStoreName(), 1, isMyStoreIntent, false, true));
        } else if (HebApplication.warmProductStore != null) {
            refinementList.add(new Refinement(STORE, "In Store: " + HebApplication.warmProductStore.getStoreName(), 1, isMyStoreIntent, false, true));
        } else {
            refinementList.add(new Refinement(STORE, "Choose A Store", 1, isMyStoreIntent, false, true));
        }

        refinementList.add(new Refinement(NONE, "All Products", 1, isAllIntent, false, true));
        // Its param equals PROD_FILTER, which is how buildProductQuery finds it and strips it from
        // the list again.
        availabilityDimensions = new Dimensions("Availability", "prodFilter", refinementList, 3);
    }

    /**
     * For each selected refinement in the saved holder, marks the matching refinement in the
     * current dimensionsList; it only sets selections and never clears any. An empty holder
     * changes nothing.
     */
    private void findRefinement() {

        if (dimensionsList != null && dimensionsListHolder != null) {

            for (int i = 0; i < dimensionsListHolder.size(); i++) {

                List<Refinement> refinements = dimensionsListHolder.get(i).refinements;

                for (Refinement refinement : refinements) {

                    if (refinement.isSelected) {

                        setRefinement(dimensionsListHolder.get(i).dimensionName, dimensionsListHolder.get(i).dimensionParam, refinement.refinementName);

                    }

                }

            }

        }

    }

    /**
     * Matches a dimension by both name and param, then a refinement by name. Example: a saved
     * Brand/N selection named X marks X inside the response's Brand/N dimension, even when its id
     * differs.
     */
    private void setRefinement(String dimensionName, String paramName, String refinementName) {
        for (int i = 0; i < dimensionsList.size(); i++) {
            if (dimensionName.equals(dimensionsList.get(i).dimensionName) && paramName.equals(dimensionsList.get(i).dimensionParam)) {
                List<Refinement> refinements = dimensionsList.get(i).refinements;
                for (Refinement refinement : refinements) {
                    if (refinementName.equals(refinement.refinementName)) {
                        refinement.isSelected = true;
                    }
                }
            }
        }
    }


    /**
     * Four cases: a non-empty appended page is added, a non-empty fresh page replaces the rows, an
     * empty fresh page clears them, and an empty appended page changes nothing.
     */
    public void loadProductsByTab(List<Product> products, Boolean append, int totalProductCount) {
        if (!products.isEmpty()) {
            if (append) {
                productListRecyclerAdapter.add(products);
            } else {
                productListRecyclerAdapter.clearAndAdd(products);
            }
        } else {
            if (!append) {
                productListRecyclerAdapter.clear();
            }
        }
    }


    /**
     * Builds the service call from the current dimension selections, store and list type; it may
     * also update prodFilter and storeId and removes the availability dimension from the front of
     * the list.
     */
    public Call<ProductSearchResponse> buildProductQuery(String offSet) {

        boolean mFirstN;
        // Until the first scroll load, any offset passed in is dropped so the request starts at
        // the first page.
        if (!hasScrolled) {
            offSet = null;
        }
        // First pass: a selected availability refinement sets prodFilter and storeId. If both
        // options are selected, the later one in list order wins because each overwrites the
        // fields.
        for (Dimensions dimensions : dimensionsList) {
            if (dimensions.dimensionParam.equals(PROD_FILTER)) {

                List<Refinement> refinements = dimensions.refinements;

                for (Refinement refinement : refinements) {

                    if (refinement.isSelected) {
                        switch (refinement.refinementId) {

                            case STORE:
                                prodFilter = STORE;
                                if (SessionManager.isLoggedIn) {
                                    storeId = SessionManager.getStoreId();
                                } else {
                                    if (HebApplication.warmProductStore != null) {
                                        storeId = HebApplication.warmProductStore.getStoreId();

                                    }
                                }
                                break;

                            case NONE:
                                prodFilter = NONE;
                                if (SessionManager.isLoggedIn) {
                                    storeId = SessionManager.getStoreId();
                                } else {
                                    if (HebApplication.warmProductStore != null) {
                                        storeId = HebApplication.warmProductStore.getStoreId();
                                    } else {
                                        storeId = "691";
                                    }
                                }
                                break;
                        }
                    }

                }
            }

        }
        // Second pass: selected N refinement ids are joined with "+", for example ids a and b
        // become "a+b", while Ns and Nf keep only the last selected id, with Nf URL-encoded as
        // UTF-8.
        mFirstN = true;
        String nValue = null;
        String nsValue = null;
        String nfValue = null;
        Call<ProductSearchResponse> call;

        for (Dimensions dimensions : dimensionsList) {
            if (dimensions.dimensionParam.equals("N")) {
                List<Refinement> request = dimensions.refinements;

                for (Refinement refinement : request) {
                    if (refinement.isSelected) {
                        if (mFirstN) {
                            nValue = refinement.refinementId;
                            mFirstN = false;
                        } else {
                            nValue = nValue + "+" + refinement.refinementId;
                        }
                    }
                }


            } else if (dimensions.dimensionParam.equals("Ns")) {
                List<Refinement> request = dimensions.refinements;

                for (Refinement refinement : request) {
                    if (refinement.isSelected) {
                        nsValue = refinement.refinementId;

                    }
                }

            } else if (dimensions.dimensionParam.equals("Nf")) {
                List<Refinement> request = dimensions.refinements;

                for (Refinement refinement : request) {
                    if (refinement.isSelected) {
                        nfValue = refinement.refinementId;
                        try {
                            nfValue = URLEncoder.encode(nfValue, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }


                    }
                }

            }


        }


        // Search lists query by keyword and category lists by category id; both send the same
        // store, filter, refinement and offset values.
        if (productListType.equals("search")) {
            call = productServicesInterface.getProductsByKeyword(keyword, storeId,
                    prodFilter, nValue, nsValue, nfValue, offSet);

        } else {

            call = productServicesInterface.getProductsByCatIdNew(categoryId, storeId,
                    prodFilter, nValue, nsValue, nfValue, offSet);
        }

        // Treats index 0 as the availability dimension when its param is PROD_FILTER and takes it
        // out of the list. This pairs with the insert at index 0 in the filter menu handler. The call is
        // already built by now, so removing it does not change this request.
        if (!dimensionsList.isEmpty() && (dimensionsList.get(0) != null) && PROD_FILTER.equals(dimensionsList.get(0).dimensionParam)) {
            availabilityDimensions = dimensionsList.get(0);
            dimensionsList.remove(0);
        }

        return call;
    }

}
