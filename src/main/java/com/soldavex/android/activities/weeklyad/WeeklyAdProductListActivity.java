/*
 * Fetches a store's weekly ad, stores its products in a local database, and shows them as a
 * checkable list under a toolbar category spinner and a search box. getWeeklyAdFeed first requests
 * the publications and then requests the products of every current ad at the same time. When the
 * last request finishes, it writes the categories to the database and starts or restarts loaders
 * 2, 0 and 1. onLoadFinished sends each result by loader id: 0 fills the spinner, 1 and 3 rebuild
 * the product adapter, and 2 keeps the shopping lists. The static productsToAddToList set holds
 * the checked products; the per-item checks, the select-all button and the add-to-list button all
 * read and change it.
 */
package com.soldavex.android.activities.weeklyad;

import android.app.ActionBar;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.adapter.WeeklyAdCategorySpinnerAdapter;
import com.soldavex.android.adapter.recycleradapter.WeeklyAdProductListRecyclerAdapter;
import com.soldavex.android.data.DBHelpers.WeeklyAdHelper;
import com.soldavex.android.databinding.WeeklyAdProductListUiBinding;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.model.shoppinglist.ShoppingItemConvertible;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.model.weeklyad.Category;
import com.soldavex.android.model.weeklyad.Product;
import com.soldavex.android.model.weeklyad.WeeklyAdResponse;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.services.flipp.WeeklyAdService;
import com.soldavex.android.services.flipp.model.Publication;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.bus.BusFactory;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loader results arrive as raw List<?> and are cast by loader id in onLoadFinished. The activity
 * is also the adapter's check listener, so every checkbox change is routed through onCheckChange.
 */
public class WeeklyAdProductListActivity extends SearchBaseActivity implements LoaderManager.LoaderCallbacks<List<?>>, WeeklyAdProductListRecyclerAdapter.ProductCheckChangedListener {

    protected RecyclerView listView;
    public static final String CATEGORY_INTENT_DATA = "category";
    public static final String PRODUCT_INTENT_DATA = "product";
    public static final int CHANGE_STORE_REQUEST_CODE = 1;
    private static final String TAG = WeeklyAdProductListActivity.class.getSimpleName();
    private WeeklyAdCategorySpinnerAdapter mSpinnerAdapter;
    private WeeklyAdProductListRecyclerAdapter weeklyAdProductListRecyclerAdapter;

    private LinearLayoutManager mLayoutManager;
    private Spinner categorySpinner;
    /**
     * Static, so the chosen category is shared by every instance. onCreateLoader reads it for
     * loader 1, and onLoadFinished case 0 reads it to select the matching spinner entry again
     * after the categories reload.
     */
    public static String categoryName;
    private Category currentCategory;
    private Button selectAllButton;
    private CoordinatorLayout rootView;
    private WeeklyAdProductListUiBinding rootBinding;
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * when using search function
     */
    private boolean isSearch = false;
    /**
     * to indicate whether category is loading
     */
    private boolean isCategoryLoading = false;
    /**
     * to indicate whether products is loading
     */
    private boolean isProductsLoading = false;
    /**
     * indicates if it's the first time the activity is being loaded
     */
    private boolean isFirstTime = true;
    /**
     * keep track of what store the items were retrieved from
     */
    private String storeId = "691";

    /**
     * Bundle key that onQueryTextChange writes and onCreateLoader case 3 reads to get the search
     * text.
     */
    private static final String SEARCH_STRING = "searchString";
    /**
     * Keeps registerBus and unregisterBus from registering or unregistering the activity twice on
     * the product list bus.
     */
    private boolean busRegistered;
    private ViewGroup llNoItemsWeeklyAdSearch;

    private static final String WEEKLY_AD_ERR = "There was an error displaying your store's weekly ad.";
    private static final String CATEGORY_NOT_FOUND = "Category not found";
    private static final String NO_PRODUCTS_CHECKED_MESSAGE = "Please check the products you want to add to list first.";
    private static final String DIALOG_TITLE = "Add Product To List";
    private StoreDetail storeDetail;
    /**
     * Static, so checked products stay in the set across category switches, searches and new
     * instances of the activity. HashSet membership goes by the elements' equals and hashCode, and
     * setCheckBoxIfInAddList relies on that to match freshly loaded products.
     */
    public static Set<ShoppingItemConvertible> productsToAddToList = new HashSet<>();
    /**
     * Filled by loader 2 and starts empty, so onFabClickedWeeklyAd treats the user as having no
     * lists until that loader has delivered.
     */
    private List<ShoppingList> allShoppingLists = new ArrayList<>();
    private static WeeklyAdService service = new WeeklyAdService();
    private FloatingActionButton actionButton;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootBinding = WeeklyAdProductListUiBinding.inflate(this.getLayoutInflater());
        // Adding the new layout to the drawer layout
        Drawer.addView(rootBinding.getRoot(), 0);

        listView = rootBinding.weeklyAdList;

        itemDecoration = new DividerDecorator(this);

        llNoItemsWeeklyAdSearch = rootBinding.llNoItemsWeeklyAdSearch;
        rootView = rootBinding.rootView;
        // The "store" extra may be missing; in that case storeId keeps its field default.
        storeDetail = (StoreDetail) getIntent().getSerializableExtra("store");
        storeId = storeDetail == null ? storeId : storeDetail.getStoreId();
        // enqueue returns at once, so the rest of onCreate, including creating the placeholder
        // adapter that the fetch callback later notifies, runs before any response arrives.
        getWeeklyAdFeed(storeId);

        // The adapter field is still null here, and areAllListItemsSelected allows for that. If
        // the static set already holds 2 products from an earlier instance, containsAll of the
        // empty fallback list is true, so the label starts as "unselect all".
        setupSelectAllButton();
        // category spinner in the toolbar
        categorySpinner = new Spinner(this);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isSearch = false;
                currentCategory = mSpinnerAdapter.getItem(position);
                categoryName = currentCategory.getName();
                getLoaderManager().restartLoader(1, null, WeeklyAdProductListActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The spinner sits in the toolbar in place of the title, which is hidden on the next line.
        toolbar.addView(categorySpinner);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Default category. findCategory matches it case-insensitively and falls back to the first
        // category when nothing matches.
        categoryName = "Featured Deals";
        mSpinnerAdapter = new WeeklyAdCategorySpinnerAdapter(this, R.layout.weekly_ad_category_drop_down_nav);
        categorySpinner.setAdapter(mSpinnerAdapter);

        listView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(mLayoutManager);
        setSearchActivityTitle("WeeklyAd");

        selectAllButton = rootBinding.btnSelectAll;
        selectAllButton.setOnClickListener(this::handleSelectAll);

        actionButton = rootBinding.abPlusActionButtonWeeklyAd;
        actionButton.setOnClickListener(this::onFabClickedWeeklyAd);

        rootBinding.tvSelectStore.setOnClickListener(this::onSelectYourStoreClicked);

        // Empty placeholder so that notifyDataSetChanged in the fetch callback and
        // updateAllCheckboxes have a non-null adapter before the first product load;
        // onLoadFinished replaces it.
        weeklyAdProductListRecyclerAdapter = new WeeklyAdProductListRecyclerAdapter(Collections.emptyList(), this, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        // Registered here but unregistered only in onDestroy, so the activity stays on the bus
        // while paused.
        if (!busRegistered) {
            registerBus();
        }

        // The store name is shown only when a store came in the intent or from the store locator.
        if (storeDetail != null)
            rootBinding.tvStoreAddress.setText(storeDetail.getStoreName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    /**
     * The label follows the shared set: "unselect all" when every product shown is already
     * checked, "select all" otherwise.
     */
    public void setupSelectAllButton() {
        if (areAllListItemsSelected(weeklyAdProductListRecyclerAdapter, productsToAddToList)) {
            rootBinding.btnSelectAll.setText(getResources().getString(R.string.unselect_all));
        } else {
            rootBinding.btnSelectAll.setText(getResources().getString(R.string.select_all));
        }
    }

    /**
     *
     * @param productListArrayAdapter
     * @param productListToAddEventList
     * @return true if the products to add set is not empty and contains every product of the list, else false.
     */
    private boolean areAllListItemsSelected(WeeklyAdProductListRecyclerAdapter productListArrayAdapter, Set<ShoppingItemConvertible> productListToAddEventList) {
        // An empty or null set always gives "select all", even when the list itself is empty.
        if (productListToAddEventList == null || productListToAddEventList.size() == 0) {
            return false;
        } else {
            List<ShoppingItemConvertible> productList = new ArrayList<>();
            // containsAll on an empty list is true, so a non-empty set with an empty or missing
            // product list gives "unselect all".
            return productListToAddEventList.containsAll(productListArrayAdapter != null ? productListArrayAdapter.getProductList() : productList);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        handleSearchWidgetDisplay(menu);
        searchView.setOnSearchClickListener(v -> {
        });
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.productSearchMenuItem), new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search item hides the soft keyboard; expanding and collapsing are
                // both allowed by returning true.
                Utils.hideKeyboard(WeeklyAdProductListActivity.this);
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView; the list is already
                // filtered on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Example: typing "ap" restarts loader 3 with searchString "ap". Clearing the text
                // restarts loader 1, which reloads the current category.
                isSearch = !TextUtils.isEmpty(newText);
                if (!isSearch) {
                    getLoaderManager().restartLoader(1, null, WeeklyAdProductListActivity.this);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(SEARCH_STRING, newText.toString());
                    getLoaderManager().restartLoader(3, bundle, WeeklyAdProductListActivity.this);
                }
                return true;
            }
        });
        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * when select all is clicked, it'll check all the list items and add them to products to add event
     * list
     *
     * @param v
     */
    public void handleSelectAll(View v) {

        // The button's own label serves as the state: if it reads select_all, this call selects;
        // otherwise it unselects.
        Button theButton = (Button) v;
        if (productsToAddToList == null) {
            productsToAddToList = new HashSet<ShoppingItemConvertible>();
        }
        if (weeklyAdProductListRecyclerAdapter != null) {
            if (theButton.getText().equals(getResources().getString(R.string.select_all))) {
                theButton.setText(getResources().getString(R.string.unselect_all));
                if (weeklyAdProductListRecyclerAdapter.getProductList() != null) {
                    // Adds only the products now shown. Products checked earlier in other
                    // categories or searches stay in the set.
                    productsToAddToList.addAll(weeklyAdProductListRecyclerAdapter.getProductList());
                }
                updateAllCheckboxes(true);
                rootBinding.abPlusActionButtonWeeklyAd.show();
            } else {
                theButton.setText(getResources().getString(R.string.select_all));
                // Unselecting empties the whole set, which also drops products checked under other
                // categories or searches.
                productsToAddToList.clear();
                updateAllCheckboxes(false);
            }
            // The checked flags were changed directly on the product objects, so the list must be
            // redrawn to show them.
            weeklyAdProductListRecyclerAdapter.notifyDataSetChanged();
        }
    }


    public void onFabClickedWeeklyAd(View view) {
        // Nothing to add, so no dialog is shown.
        if (productsToAddToList.isEmpty()) {
            Toast.makeText(this, NO_PRODUCTS_CHECKED_MESSAGE, Toast.LENGTH_SHORT).show();
            return;
        }
        // No lists are loaded and they are not waiting to be fetched. Example: logged out with no
        // lists gives this toast; logged in with lists not yet retrieved skips it and fetches
        // below.
        if (allShoppingLists.isEmpty() && !(SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList)) {
            Toast.makeText(this, "You need to create a shopping list first before you can add items.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList) {
            showProgressBar();
            RetrofitShoppingListService retrofitShoppingListService = new RetrofitShoppingListService();
            // The dialog opens only after the fetch calls back, so it sees the retrieved lists.
            retrofitShoppingListService.fetchShoppingLists(this, () -> showAddToListDialog());
        } else {
            showAddToListDialog();
        }
    }

    private void showAddToListDialog() {
        // The dialog receives the shared set. On confirm, every visible product is unchecked and
        // the set is replaced with a new empty one, then the list, button label and menu are
        // refreshed.
        AddItemsToListDialog newFragment = AddItemsToListDialog.getNewInstance(this, productsToAddToList, rootView, new AddItemsToListDialog.OnPositiveButtonClicked() {
            @Override
            public void onConfirmClick() {
                updateAllCheckboxes(false);
                resetProductsToAddToList();
                if (getWeeklyAdProductArrayAdapter() != null) {
                    getWeeklyAdProductArrayAdapter().notifyDataSetChanged();
                }
                setupSelectAllButton();
                invalidateOptionsMenu();
            }
        });
        newFragment.show(getSupportFragmentManager(), DIALOG_TITLE);
    }

    /**
     * requests for data to be loaded. This method is called when the
     * getLoaderManager().initLoader in <code>setLoaders</code> is first executed.
     *
     * @param id   indicates which type of thing is being searched for
     * @param args
     * @return
     * @see android.app.LoaderManager.LoaderCallbacks#onCreateLoader
     */
    @Override
    public Loader<List<?>> onCreateLoader(int id, Bundle args) {
        // Ids: 0 loads categories, 1 loads the products of categoryName, 2 loads shopping lists,
        // and 3 searches. Ids 0 and 2 and any unknown id pass an empty name. Every loader is built
        // for the current storeId.
        String name = "";

        switch (id) {
            case 0:
                // Loading flags set here are cleared in onLoadFinished and decide when the
                // progress bar is dismissed.
                isCategoryLoading = true;
                break;
            case 1:
                isProductsLoading = true;
                name = categoryName;
                break;
            case 2:
                break;
            case 3:
                isProductsLoading = true;
                // args must be non-null for id 3; onQueryTextChange always passes a bundle with
                // the search text.
                name = args.getString(SEARCH_STRING);
                break;
        }

        return new WeeklyAdLoader(this, id, name, storeId);
    }

    /**
     * Loading has finished (but not necessary retrieved successfully), therefore plug them into the
     * views inside UI thread
     *
     * @param arg0 The loader that is done with its task.
     * @param allResults The data (not necessary to be retrieve successfully)
     * @see android.app.LoaderManager.LoaderCallbacks#onLoadFinished
     */
    @Override
    public void onLoadFinished(Loader<List<?>> arg0, List<?> allResults) {
        switch (arg0.getId()) {
            case 0:

                // A null result becomes an empty list. findCategory then returns null and only
                // logs the fact.
                List<Category> categories = (allResults == null) ? new ArrayList() : (List<Category>) allResults;
                // The match is found before sorting; the same object is used afterwards, so
                // getPosition still finds it after the reorder.
                Category currentCategory = findCategory(categories, categoryName);
                mSpinnerAdapter.replaceData(categories);
                // Categories are shown in name order.
                mSpinnerAdapter.sort((Category lhs,
                                      Category rhs) -> lhs.getName().compareTo(rhs.getName()));

                // May fire the spinner listener, which restarts loader 1 for the selected
                // category.
                categorySpinner.setSelection(mSpinnerAdapter.getPosition(currentCategory));
                isCategoryLoading = false;
                invalidateOptionsMenu();
                break;
            case 1:
            case 3:
                // Clears any earlier no-results state first, so a non-empty result after an empty
                // one shows the buttons again.
                removeNoItemsFound();
                List<Product> tempDeals = (List<Product>) allResults;
                if (Utils.isEmpty(allResults)){
                    tempDeals = new ArrayList<>();
                    showNoItemsFound();
                }

                // Checks products already in the shared set, so a product checked in one category
                // stays checked when it appears again after a switch or search.
                setCheckBoxIfInAddList(tempDeals);
                // A new adapter is built for each result instead of updating the old one.
                weeklyAdProductListRecyclerAdapter = new WeeklyAdProductListRecyclerAdapter(tempDeals, this, this);
                listView.setAdapter(weeklyAdProductListRecyclerAdapter);
                // Removing before adding keeps exactly one divider decoration on the list across
                // reloads.
                listView.removeItemDecoration(itemDecoration);
                listView.addItemDecoration(itemDecoration);
                setupSelectAllButton();
                isProductsLoading = false;
                break;
            case 2:
                allShoppingLists = (List<ShoppingList>) allResults;
                break;
            default:
                Log.e(TAG, "Unhandled query type:" + arg0.getId());
        }

        // The bar stays until neither categories nor products are pending. Example: loader 0
        // finishing while loader 1 still runs leaves isProductsLoading true, so the bar stays.
        if (!isProductsLoading && !isCategoryLoading && allResults != null) {
            dismissProgressBar();
        }
    }

    private void showNoItemsFound() {
        llNoItemsWeeklyAdSearch.setVisibility(View.VISIBLE);
        hideInteractableItemsForNoItemsFound();
    }

    private void removeNoItemsFound() {
        llNoItemsWeeklyAdSearch.setVisibility(View.GONE);
        showInteractableItems();
    }

    private void showInteractableItems(){
        selectAllButton.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
    }

    private void hideInteractableItemsForNoItemsFound(){
        selectAllButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
    }

    /**
     * Sets the checked flag on products found in the shared set and leaves the others unchanged.
     */
    private void setCheckBoxIfInAddList(List<Product> tempDeals) {
        for (Product product : tempDeals){
            if (productsToAddToList.contains(product)){
                product.setChecked(true);
            }
        }
    }

    /**
     * Called when a previously created loader is being reset, thus making its
     * data unavailable.
     *
     * @param arg0
     * @see android.app.LoaderManager.LoaderCallbacks#onLoaderReset
     */
    @Override
    public void onLoaderReset(Loader<List<?>> arg0) {
        // Clears both flags and empties both adapters, whichever loader was reset.
        isCategoryLoading = false;
        isProductsLoading = false;
        weeklyAdProductListRecyclerAdapter.clearAll();
        mSpinnerAdapter.clear();
    }

    /**
     * Does the same category switch as the spinner listener, for ActionBar list navigation.
     */
    private ActionBar.OnNavigationListener getNavigationListener() {
        // Navigation callback that switches the category and reloads its products.
        return (itemPosition, itemId) -> {
            isSearch = false;
            currentCategory = mSpinnerAdapter.getItem(itemPosition);
            categoryName = currentCategory.getName();
            getLoaderManager().restartLoader(1, null, WeeklyAdProductListActivity.this);
            return true;
        };
    }

    /**
     * Changes the checked flag on every product in the current adapter; set writes the same object
     * back at its index. It does not redraw, so callers call notifyDataSetChanged.
     */
    public void updateAllCheckboxes(boolean isChecked) {
        int position = 0;
        for (Product product : weeklyAdProductListRecyclerAdapter.getProductList()) {
            product.setChecked(isChecked);
            weeklyAdProductListRecyclerAdapter.getProductList().set(position, product);
            position++;
        }
    }

    /**
     * Handles the result of the store locator: reloads the weekly ad for the selected store,
     * or for the current store when no store was selected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is CHANGE_STORE_REQUEST_CODE, used by onSelectYourStoreClicked. On
        // success, data must be non-null; a result without a store keeps the previous storeId.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    showProgressBar();
                    storeDetail = (StoreDetail) data.getSerializableExtra("store");
                    Utils.clearSearchView(searchView);
                    storeId = storeDetail == null ? storeId : storeDetail.getStoreId();
                    getWeeklyAdFeed(storeId);
            }
        } else {
            // when back button is pressed in store locator activity
            if (requestCode == CHANGE_STORE_REQUEST_CODE) {
                // Cancelling the store locator still reloads the current store's ad, because
                // onSelectYourStoreClicked cleared the stored weekly ad records before it
                // launched.
                collapseSearchView();
                if (!TextUtils.isEmpty(storeId)) {
                    showProgressBar();
                    getWeeklyAdFeed(storeId);
                }
            }
        }
    }

    /**
     * The stored weekly ad is deleted before the store locator opens. An SQLException is only
     * printed, and navigation goes ahead anyway.
     */
    public void onSelectYourStoreClicked(View v) {
        try {
            // clear the existing data in the db
            WeeklyAdHelper.clearWeeklyAdRecords();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        final Intent storeLocatorIntent = new Intent(this, EnhancedStoreLocator.class);
        storeLocatorIntent.putExtra("intentNavigation", "weeklyAd");
        storeLocatorIntent.putExtra("intentRespond", 7);
        WeeklyAdProductListActivity.this.startActivityForResult(storeLocatorIntent, 1);
    }

    /**
     *
     * @param view
     * @param product product getting added into product to add list
     * @param isChecked   new state of the checkbox for this parameter
     */
    @Override
    public void onCheckChange(View view, Product product, boolean isChecked) {
        // Checking adds to the shared set and shows the add-to-list button. Unchecking removes the
        // product but leaves the button visible.
        if (isChecked) {
            productsToAddToList.add(product);
            rootBinding.abPlusActionButtonWeeklyAd.show();
        } else {
            productsToAddToList.remove(product);
        }
        setupSelectAllButton();
    }

    public WeeklyAdProductListRecyclerAdapter getWeeklyAdProductArrayAdapter() {
        return weeklyAdProductListRecyclerAdapter;
    }

    /**
     * Replaces the set with a new one instead of clearing the existing object.
     */
    public void resetProductsToAddToList() {
        productsToAddToList = new HashSet<ShoppingItemConvertible>();
    }

    /**
     * Returns the first case-insensitive name match, or the first category when none match.
     * Example: with [Bakery, Featured Deals], "featured deals" returns Featured Deals and "Dairy"
     * returns Bakery. An empty or null list returns null.
     */
    private Category findCategory(List<Category> categories, String category) {
        if (categories != null && categories.size() > 0) {
            for (Category currentCategory: categories) {
                if (currentCategory.getName().toLowerCase().equals(category.toLowerCase())) {
                    return currentCategory;
                }

            }
            return categories.get(0);
        } else{
            Log.e(TAG, CATEGORY_NOT_FOUND);
            return null;
        }
    }

    /**
     * First start of all three loaders: shopping lists, then categories, then products. initLoader
     * keeps an existing loader with the same id, so later refreshes use restartLoader instead.
     */
    public void setLoaders() {
        getLoaderManager().initLoader(2, null, WeeklyAdProductListActivity.this);
        getLoaderManager().initLoader(0, null, WeeklyAdProductListActivity.this);
        getLoaderManager().initLoader(1, null, WeeklyAdProductListActivity.this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterBus();
    }

    /**
     * The detailed message and cause go to the log; the user sees only the generic weekly ad
     * error.
     */
    private void displayWeeklyAdError(String errorMessage, Throwable error) {
        Log.e(TAG, errorMessage, error);
        Utils.displayLongErrorToast(WEEKLY_AD_ERR);
    }

    /**
     * Runs in two stages: one request for the store's publications, then one product request per
     * current ad, with all product requests running at the same time.
     */
    public void getWeeklyAdFeed(String storeId) {
        showProgressBar();
        Callback<List<Publication>> callback = new Callback<List<Publication>>() {
            @Override
            public void onResponse(Call<List<Publication>> call,
                                   Response<List<Publication>> response) {
                // The bar is dismissed as soon as publications arrive. The product requests and
                // loaders that follow can show it again, and onLoadFinished dismisses it.
                dismissProgressBar();
                // Only an exact 200 is handled as success; any other code goes to the error
                // branch.
                if (response.code() == 200) {
                    final List<Category> allProductsCategoriesList = new ArrayList<Category>();

                    List<Publication> publicationsList = response.body();

                    if(publicationsList == null){
                        Utils.displayLongErrorToast(getString(R.string.weekly_ad_nothing_to_show));
                        return;
                    }

                    // Picks the current ad entries out of the publications; an empty selection
                    // means nothing is shown.
                    List<WeeklyAdResponse.RolloversEntity.RolloverEntity> currentWeeklyAdList = WeeklyAdHelper.getCurrentWeeklyAd(publicationsList);

                    if(currentWeeklyAdList.isEmpty()){
                        Utils.displayLongErrorToast(getString(R.string.weekly_ad_nothing_to_show));
                        return;
                    }
                    final int expectedProductListCount = currentWeeklyAdList.size();
                    // A one-element array, so the anonymous callbacks can increment a count held
                    // in a captured final local.
                    final int[] productListFetchCount = {0};

                    // hold all the products that are get async for weekly ad entity
                    final List<com.soldavex.android.services.flipp.model.Product> allProducts = new ArrayList<>();
                    // make a product list call for every weekly ad in the list
                    for(WeeklyAdResponse.RolloversEntity.RolloverEntity weeklyAdItem : currentWeeklyAdList){

                        Callback<List<com.soldavex.android.services.flipp.model.Product>> callbackProductList = new Callback<List<com.soldavex.android.services.flipp.model.Product>>() {
                            @Override
                            public void onResponse(Call<List<com.soldavex.android.services.flipp.model.Product>> call, Response<List<com.soldavex.android.services.flipp.model.Product>> response) {
                                // Both callbacks count a finished request, so the counter reaches
                                // the number of ads even when some calls fail. Both also run the
                                // completion check, so the products that did arrive are written
                                // once the last request finishes.
                                productListFetchCount[0]++;
                                if (response.isSuccessful() && response.body() != null) {
                                    List<com.soldavex.android.services.flipp.model.Product> productList = response.body();
                                    allProducts.addAll(productList);
                                } else {
                                    displayWeeklyAdError(getString(R.string.weekly_ad_creation_error),
                                            new Throwable(response.message()));
                                }
                                onProductListFetchFinished();
                            }

                            @Override
                            public void onFailure(Call<List<com.soldavex.android.services.flipp.model.Product>> call, Throwable t) {
                                productListFetchCount[0]++;
                                Utils.displayLongErrorToast(WEEKLY_AD_ERR);
                                Log.e(WeeklyAdService.class.getSimpleName(), getString(R.string.weekly_ad_failed_to_get_products), t);
                                onProductListFetchFinished();
                            }

                            private void onProductListFetchFinished() {
                                // only continue if all the products from all server call are returned
                                if(productListFetchCount[0] >= expectedProductListCount && !allProducts.isEmpty()) {
                                    // Category grouping uses the ad entry captured by whichever
                                    // callback finishes last, together with the products gathered
                                    // from every ad.
                                    allProductsCategoriesList.addAll(WeeklyAdHelper.getProductCategories(storeId, allProducts, weeklyAdItem));
                                    WeeklyAdHelper.addProductsToDatabase(allProductsCategoriesList);
                                    // The first completed feed starts the loaders. Later feeds,
                                    // after a store change, restart them so they query the
                                    // rewritten database.
                                    if (isFirstTime) {
                                        isFirstTime = false;
                                        WeeklyAdProductListActivity.this.setLoaders();
                                    } else {
                                        WeeklyAdProductListActivity.this.getLoaderManager().restartLoader(2, null, WeeklyAdProductListActivity.this);
                                        WeeklyAdProductListActivity.this.getLoaderManager().restartLoader(0, null, WeeklyAdProductListActivity.this);
                                        WeeklyAdProductListActivity.this.getLoaderManager().restartLoader(1, null, WeeklyAdProductListActivity.this);
                                    }

                                    weeklyAdProductListRecyclerAdapter.notifyDataSetChanged();
                                }
                            }
                        };
                        // One request per current ad. Each gets its own callback but shares the
                        // counter and the product list.
                        service.getProducts(storeId, weeklyAdItem).enqueue(callbackProductList);
                    }
                }else {
                    displayWeeklyAdError(getString(R.string.weekly_ad_creation_error),
                            new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<List<Publication>> call, Throwable t) {
                // Dismissed here as well, since a failed publications request starts no later step
                // that would dismiss the bar.
                displayWeeklyAdError(getString(R.string.weekly_ad_creation_error), t);
                dismissProgressBar();
            }
        };

        service.getWeeklyAd(storeId).enqueue(callback);
    }

    /**
     * Register in the {@link com.soldavex.android.util.bus.BusFactory}
     */
    private void registerBus(){
        // Registering only when not yet registered keeps the activity from being added to the bus
        // twice.
        if(!busRegistered) {
            BusFactory.getProductListBus().register(this); //register activity
            busRegistered = true;
        }
    }

    /**
     * Unregister from the {@link com.soldavex.android.util.bus.BusFactory}
     */
    private void unregisterBus() {
        // Only unregisters when registered.
        if(busRegistered) {
            BusFactory.getProductListBus().unregister(this);
            busRegistered = false;
        }
    }

}
