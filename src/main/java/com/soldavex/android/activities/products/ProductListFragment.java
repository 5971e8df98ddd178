package com.soldavex.android.activities.products;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.adapter.recycleradapter.ProductListRecyclerAdapter;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.model.productcatalog.Refinement;
import com.soldavex.android.model.responsemodels.productcatalog.ProductSearchResponse;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.HEBPageViewConstants;
import com.soldavex.android.util.serviceinterfaces.ProductServicesInterface;

import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * This is the product list fragment. There should be a list of products showed up on the page
 * with information like the product image, the name of the product, and the price.
 *
 */
public class ProductListFragment extends Fragment implements ProductLocationContract.View,
        AddItemsToListDialog.AddProductToListListener {

    public static final String TAG = ProductListFragment.class.getSimpleName();

    /**
     * The Mobile Product Service Client Interface to use to build queries.
     */
    private ProductServicesInterface productServicesInterface = HebApplication.getRetrofit()
            .create(ProductServicesInterface.class);

    /**
     * The presenter used to load nearby and default stores.
     */
    private ProductLocationContract.Presenter locationPresenter;

    /**
     * The ProductListRecyclerAdapter to load products into the recycler view.
     */
    private ProductListRecyclerAdapter allProductListRecyclerAdapter;

    /**
     * The list of products presented.
     */
    private List<Product> products;

    /**
     * The recycler view showing the products.
     */
    private RecyclerView rvAllProducts;

    /**
     * The inflated root view of the fragment.
     */
    private View productListView;

    /**
     * The coordinator layout in the fragment to act as a root for snackbars.
     */
    private CoordinatorLayout clRootView;

    /**
     * The dimension list is importantant for refinement.
     * There will be three dimension types, N, Ns and Nf.
     * Which will be reference later in buildProductQuery()
     */
    private List<Dimensions> dimensionsList = new ArrayList<>();

    /**
     * A copy of a list of dimension types, holding the refinements selected by the user.
     */
    private List<Dimensions> dimensionsListHolder = new ArrayList<>();

    /**
     * The ProgressBar to display loading
     */
    private ProgressBar progressBar;

    /**
     * The outstanding calls. When at >0 loading will display.
     */
    private int outstandingCallCount = 0;

    /**
     * Boolean indicating if the products are loading.
     */
    private boolean productsLoading = false;

    /**
     * indicator that list was scrolled
     */
    private boolean hasScrolled;

    /**
     * The fragment's bundled list type, "search" when searching by keyword
     */
    private String productListType = "";

    /**
     * keyword, when searching the page, the search term our backend will receive
     */
    private String keyword = "";

    /**
     * category id for product request
     */
    private String categoryId = "";

    private String storeId;

    private List<StoreDetail> nearbyStores;
    private StoreDetail closestStore;

    /**
     * The latest product request; responses from earlier requests are ignored.
     */
    private Call<ProductSearchResponse> currentProductCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        productListView = inflater.inflate(R.layout.all_products_fragment_ui, null);

        rvAllProducts = (RecyclerView) productListView.findViewById(R.id.rvAllProducts);
        clRootView = (CoordinatorLayout) productListView.findViewById(R.id.clRootView);
        progressBar = (ProgressBar) productListView.findViewById(R.id.progress_bar);

        // Category instances carry no "type", so productListType can be null here; the later
        // checks use "search".equals(...) to tolerate that.
        productListType = getArguments().getString("type");
        categoryId = getArguments().getString("categoryId");
        keyword = getArguments().getString("keyword");
        // The store id falls back to "691" when the arguments carry none; buildProductQuery
        // applies the same fallback if the field is later cleared.
        storeId = getArguments().getString("storeId", "691");

        locationPresenter = new ProductLocationPresenter(this);

        // Both fields start as the same list object from the arguments (null for new instances).
        // They part ways once a response or performRefine replaces dimensionsList.
        dimensionsListHolder = dimensionsList = (List<Dimensions>) getArguments().getSerializable("dimensionType");

        allProductListRecyclerAdapter = new ProductListRecyclerAdapter(getActivity(), new ArrayList<Product>(), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        rvAllProducts.addItemDecoration(new DividerDecorator(getActivity()));
        rvAllProducts.setLayoutManager(linearLayoutManager);
        rvAllProducts.setAdapter(allProductListRecyclerAdapter);


        // Infinite scroll: loads the next page when the user is about halfway through the loaded
        // items.
        rvAllProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getAdapter().getItemCount() != 0) {

                    // This is the number of attached child views, not a position. For example, 8
                    // children with the first visible at position 8 and 32 items loaded gives 16
                    // >= 16, so the next page loads.
                    int lastVisibleItem = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    int loadMoreCondition = 32;
                    // More pages are assumed only while the latest page held at least 32 products;
                    // a shorter page stops further scroll loads.
                    boolean hasMoreProducts = products==null? false : products.size() >= loadMoreCondition;

                    // productsLoading stops repeated scroll events from firing duplicate page
                    // requests while one is in flight.
                    if (lastVisibleItem + firstVisibleItem >= totalItemCount/2 && !productsLoading  && hasMoreProducts){
                        hasScrolled = true;
                        // The offset is the number of items already in the adapter.
                        callGetProductService(String.valueOf(recyclerView.getAdapter().getItemCount()), true);
                    }
                }

            }
        });

        // The product request and the store lookup both go through callStarted, so the progress
        // bar stays until both finish.
        callGetProductService(null, false);
        fetchNearestStores();

        return productListView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        String categoryId = getArguments().getString("categoryId");

        // Page views are only tracked for category lists; search instances carry no categoryId.
        if(categoryId != null) {
            String pageName = String.format(HEBPageViewConstants.PRODUCT_LIST_FRAGMENT_CATEGORY_ID, categoryId);
            HebApplication.getHebAnalytics().trackPageView(getActivity(), pageName, getClass());
        }
    }

    /**
     * This will return a new product list fragment for the given store and category
     *
     * @return the new instance of the Product List fragment.
     */
    public static ProductListFragment getNewInstance(String storeId, String categoryId) {
        ProductListFragment fragment = new ProductListFragment();

        Bundle args = new Bundle();
        args.putString("storeId", storeId);
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Called from Search Widget, When the searching button was pressed or
     * when one of the existing queries within widget is pressed
     * This will return a new product list fragment, including the query keyword
     *
     * @param keyword - the keyword for your search
     * @return the new instance of the Product List fragment.
     */
    public static ProductListFragment getSearchInstance(String storeId, String keyword) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("type", "search");
        args.putString("storeId", storeId);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    private void callGetProductService(String productOffset, boolean append) {
        this.productsLoading = true;
        // Appended pages still count as outstanding calls but never bring up the full-screen
        // progress bar.
        callStarted(!append);

        Call<ProductSearchResponse> productSearchResponseCall = buildProductQuery(productOffset);
        currentProductCall = productSearchResponseCall;
        productSearchResponseCall.enqueue(new Callback<ProductSearchResponse>() {
            @Override
            public void onResponse(Call<ProductSearchResponse> call, Response<ProductSearchResponse> response) {
                if (productSearchResponseCall != currentProductCall) {
                    callFinished();
                    return;
                }
                // An unsuccessful response leaves the current list and refinements untouched, but
                // still ends the loading state below.
                if(response.isSuccessful()) {
                    boolean noResults = response.body().contents.products.size() == 0;

                    if(response.body().contents.products.size() > 0) {
                        products = response.body().contents.products;

                        hideEmptyResultView();
                        addProductsToRecyclerView(products, append);
                        // The server's dimension list replaces the local one, so the user's
                        // earlier selections are reapplied from dimensionsListHolder.
                        dimensionsList = response.body().contents.dimensionList;
                        findRefinement();
                        if (getActivity() instanceof ProductListActivity) {
                            ((ProductListActivity) getActivity()).setDimensionsList(dimensionsList);
                        }
                    }
                    else {
                        if(noResults) {
                            products = response.body().contents.products;
                            // An empty page while appending means the end of results: existing
                            // items stay and no empty view is shown.
                            if(!append) {
                                clearProductsinRecyclerView();
                                showEmptyResultView();
                            }
                        }
                    }
                }

                // Reset on every outcome so scrolling can trigger the next page.
                productsLoading = false;

                callFinished();
            }

            @Override
            public void onFailure(Call<ProductSearchResponse> call, Throwable t) {
                // Failure resets the loading state first so the UI recovers even if no message is
                // shown.
                if (productSearchResponseCall == currentProductCall) {
                    productsLoading = false;
                }
                callFinished();

                if (t instanceof SocketTimeoutException) {
                    // Guarded because the callback can arrive after the fragment has been
                    // detached.
                    if(isAdded() && getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.timeout_string, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e(TAG, String.format("onFailure: %1$s", t.getLocalizedMessage()));
                }
            }
        });
    }

    private void callStarted(boolean showProgressBar) {
        // Only the first outstanding call can show the bar; later calls only increase the count.
        if(this.outstandingCallCount == 0 && showProgressBar) {
            setProgressVisibility(true);
        }

        this.outstandingCallCount++;
    }

    private void callFinished() {
        // Clamped so an extra finish callback never drives the count below zero.
        if(this.outstandingCallCount > 0) {
            this.outstandingCallCount--;
        }

        // The bar is hidden only once every outstanding call, including the store lookup, has
        // finished.
        if(this.outstandingCallCount <= 0) {
            setProgressVisibility(false);
        }
    }

    private void setProgressVisibility(boolean setVisible) {
        if(this.progressBar != null) {
            this.progressBar.setVisibility(setVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Presents the Empty Result Layout in the event a search couldn't be run, or if there were no results.
     */
    private void showEmptyResultView() {
        if (isAdded() && getActivity() != null) {
            LinearLayout linearLayout = (LinearLayout) productListView.findViewById(R.id.llNoSearchFoundContainer);
            TextView textView = (TextView) productListView.findViewById(R.id.tvEmptyList);
            rvAllProducts.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);

            if("search".equals(productListType) && keyword != null)
                textView.setText(getString(R.string.product_list_no_results_found_for) + keyword);
            else
                textView.setText(getString(R.string.no_items_found));
        }
    }

    /**
     * Hides the Empty Result Layout in the event that a search found Results
     */
    private void hideEmptyResultView() {
        LinearLayout linearLayout = (LinearLayout) productListView.findViewById(R.id.llNoSearchFoundContainer);
        rvAllProducts.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Adds products to the recycler view
     */
    public void addProductsToRecyclerView(List<Product> products, boolean append) {

        if(allProductListRecyclerAdapter == null) {
            return;
        }

        // An empty list while appending changes nothing; an empty list on a fresh load clears the
        // adapter.
        if(!products.isEmpty()) {
            if(append) {
                allProductListRecyclerAdapter.add(products);
            }
            else{
                allProductListRecyclerAdapter.clearAndAdd(products);
            }

        }
        else if(!append){
            allProductListRecyclerAdapter.clear();
        }
    }

    /**
     * clear all the products for the recyclerview
     */
    public void clearProductsinRecyclerView() {
        allProductListRecyclerAdapter.clear();
    }

    /**
     * Starts a fresh keyword search: the arguments are updated so they reflect the current search,
     * and any previous refinements are dropped.
     */
    public void performSearch(String searchTerm) {
        // set arguments
        if(getArguments() != null) {
            Bundle args = getArguments();
            args.putString("keyword", searchTerm);
            args.putString("type", "search");
            getArguments().putAll(args);
        }

        // clear previous dimensions list
        dimensionsListHolder = dimensionsList = new ArrayList<>();

        // set variables
        keyword = searchTerm;
        productListType = "search";

        // call get products service
        callGetProductService(null, false);
    }

    /**
     * This is a method which is called from within refine page, when user select the refine
     * Selecting refine - this will call this method and by saving user's selection refine list to
     * the arguments in order to update the refine list in the refine page and sending back a new
     * refine list to service request
     *
     * @param selectedRefineList - the refinement list selected by user
     * @param storeId            - the store id for getting the store according to user's selection
     */
    public void performRefine(List<Dimensions> selectedRefineList, String storeId) {

        // set arguments
        if(getArguments() != null) {
            Bundle args = getArguments();
            // The cast requires callers to pass an ArrayList, or a ClassCastException is thrown.
            args.putSerializable("dimensionType", (ArrayList<Dimensions>)selectedRefineList);
            getArguments().putAll(args);
        }

        // set variables
        dimensionsListHolder = selectedRefineList;
        dimensionsList = selectedRefineList;
        this.storeId = storeId;

        // set refinement
        findRefinement();

        // call get products service
        callGetProductService(null, false);
    }


    /**
     * Marks the refinements selected in dimensionsListHolder as selected in dimensionsList.
     */
    private void findRefinement() {
        // Reapplies the user's selections to the current dimension list, matching the dimension by
        // name and param, and each refinement by its name rather than its id.
        if (dimensionsList == null || dimensionsListHolder == null){
            return;
        }
        // check selected refinement list
        for (int i = 0; i<dimensionsListHolder.size(); i++) {
            for (Refinement r : dimensionsListHolder.get(i).refinements){
                if (r.isSelected){
                    String dimensionName = dimensionsListHolder.get(i).dimensionName;
                    String paramString = dimensionsListHolder.get(i).dimensionParam;
                    String refinementName = r.refinementName;
                    setRefinement(dimensionName, paramString, refinementName);
                }
            }
        }
    }



    /**
     * Only sets flags to true and never clears them, so stale selections in dimensionsList
     * persist.
     */
    private void setRefinement(String dimensionList, String paramString, String refinementID) {
        for (int i = 0; i < dimensionsList.size(); i++){
            if (dimensionList.equals(dimensionsList.get(i).dimensionName)
                    && paramString.equals(dimensionsList.get(i).dimensionParam)){
                for (Refinement r : dimensionsList.get(i).refinements){
                    if (refinementID.equals(r.refinementName)){
                        r.isSelected = true;
                    }
                }
            }
        }
    }

    /**
     * This is the whole construction for picking a specific product service method.
     * In here contains 2 parts.
     * 1 handling N, Ns and Nf for query filter/refinement
     * 2 handling by user's choice to use which service. In here there are two options,
     * 1 is search terms 2 is category
     *
     * @return the call for the products request
     */
    public Call<ProductSearchResponse> buildProductQuery(String productOffset) {
        List<Refinement> selectedRefineMent = null;

        //Calls for refine
        String newN = null;
        String newNs = null;
        String newNf = null;

        // store parameter for the request
        String storeIdKey = getString(R.string.product_list_store);

        //check if initial call or from following scroll event
        if (!hasScrolled){
            // used for infinite scroll
            productOffset=null;
        }

        if(storeId == null) {
            storeId = "691";
        }


        // to check refinement is exists
        if (dimensionsList != null) {
            // The first selected N value starts the string and later ones are appended with a
            // space, e.g. ids "10" and "20" give "10 20".
            boolean nReset = true;
            // update selected products
            for (Dimensions dimensions : dimensionsList) {
                // set the refinement for N
                if (dimensions.dimensionParam.equals(getString(R.string.product_list_n))) {

                    selectedRefineMent = dimensions.refinements;
                    for (Refinement refinement : selectedRefineMent) {
                        if (refinement.isSelected) {
                            if(nReset){
                                newN = refinement.refinementId;
                                nReset=false;
                            }else {
                                newN = newN+" "+refinement.refinementId;
                            }
                        }
                    }
                }
                else if (dimensions.dimensionParam.equals(getString(R.string.product_list_ns))) {

                    selectedRefineMent = dimensions.refinements;
                    for (Refinement refinement : selectedRefineMent) {
                        if (refinement.isSelected) {
                            // Only one Ns value is sent; if several are selected, the last one in
                            // the list wins.
                            newNs = refinement.refinementId;
                        }
                    }
                }
                else if (dimensions.dimensionParam.equals(getString(R.string.product_list_nf))) {
                    selectedRefineMent = dimensions.refinements;
                    for (Refinement refinement : selectedRefineMent) {
                        if (refinement.isSelected) {
                            // As with Ns, the last selected Nf wins. It is URL-encoded with the
                            // charset named by R.string.utf_8, and the raw value is kept if
                            // encoding throws.
                            newNf = refinement.refinementId;

                            try {
                                newNf = URLEncoder.encode(newNf, getString(R.string.utf_8));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        // A keyword search takes precedence; any other type queries by category id.
        if("search".equals(productListType)) {
            // built call to get products by keyword
            return productServicesInterface.getProductsByKeyword(
                    keyword, storeId, storeIdKey, newN, newNs, newNf, productOffset);
        }

        return productServicesInterface.getProductsByCatIdNew(
                categoryId, storeId, storeIdKey, newN, newNs, newNf, productOffset);
    }

    private void fetchNearestStores() {
        // This count is released by onNearbyStoresLoaded, onDefaultStoresLoaded or
        // onDefaultStoresError. Error paths go through the default-store request first, and while
        // a permission request is pending the bar stays until the activity reports the result.
        callStarted(true);
        locationPresenter.loadNearbyStores(this, null);
    }

    /**
     * Used to make a request for Nearby Stores after location permission has been granted
     */
    public void onLocationPermissionGranted() {
        locationPresenter.setupLocationManager();
    }

    @Override
    public void onNearbyStoresLoaded(List<StoreDetail> stores) {
        callFinished();

        if(stores != null && stores.size() > 0) {
            // The first store is taken as the closest and removed from the passed list, so
            // getStores never includes it.
            closestStore = stores.get(0);
            stores.remove(0);
        }

        nearbyStores = stores;
    }

    @Override
    public void onDefaultStoresError() {
        callFinished();
    }

    @Override
    public void onNearbyStoresError() {
        loadDefaultStoreList();
    }

    @Override
    public void onGoogleApisConnectionFailed() {
        loadDefaultStoreList();
    }

    /**
     * Used to make a request for Nearby Stores after location permission has been denied
     */
    public void onLocationPermissionDenied() {
        loadDefaultStoreList();
    }

    private void loadDefaultStoreList() {
        if(locationPresenter != null) {
            locationPresenter.fetchDefaultStores();
        }
    }

    @Override
    public void onDefaultStoresLoaded(List<StoreDetail> stores) {
        // Default stores set no closest store; getClosestStore keeps any earlier value, or null.
        callFinished();

        nearbyStores = stores;
    }

    public List<StoreDetail> getStores() {
        return nearbyStores;
    }

    public StoreDetail getClosestStore() {
        return closestStore;
    }

    /**
     * Used when user taps on an item's add button
     *
     * @param selectedProduct - the selected product to be added to the list
     */
    @Override
    public void addProduct(Product selectedProduct) {
        // Committing a transaction after the state is saved throws IllegalStateException, so the
        // tap is ignored then.
        if(isAdded() && !isStateSaved()) {
            AddItemsToListDialog dialogFragment = AddItemsToListDialog.getNewInstance(getActivity(), selectedProduct, clRootView);
            final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(dialogFragment, "Add to List");
            ft.commit();
        }
    }
}
