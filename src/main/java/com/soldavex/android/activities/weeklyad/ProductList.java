package com.soldavex.android.activities.weeklyad;

import android.app.ActionBar;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.soldavex.android.services.WeeklyAdService;
import com.soldavex.android.util.DividerDecorator;
import com.soldavex.android.util.bus.BusFactory;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

public class ProductList extends SearchBaseActivity implements LoaderManager.LoaderCallbacks<List<?>>,
        WeeklyAdProductListRecyclerAdapter.ProductCheckChangedListener {

    //storing the selected products to add to list in a static variable
    public static List<Product> productsToAddToList = new ArrayList<>();

    private static final String TAG = ProductList.class.getSimpleName();
    private static final String WEEKLY_AD_ERR = "There was an error displaying your store's weekly ad.";
    private static final String NO_WEEKLY_AD_TO_SHOW = "The store does not have an ad and therefore no items can be displayed.";
    public static final int CHANGE_STORE_REQUEST_CODE = 1;
    private static final String NO_PRODUCTS_CHECKED_MESSAGE = "Please check the products you want to add to list first.";
    private static final String DIALOG_TITLE = "Add Product To List";
    public static final String PRODUCT_INTENT_DATA = "product";
    public static final String CATEGORY_INTENT_DATA = "category";
    protected TextView tvStoreAddress;
    public static String categoryName;
    private boolean busRegistered;
    private RecyclerView.ItemDecoration itemDecoration;

    private List<ShoppingList> allShoppingLists = new ArrayList<>();

    private boolean isSearch = false;
    private boolean isCategoryLoading = false;
    private boolean isProductsLoading = false;
    private boolean isFirstTime = true;
    private StoreDetail storeDetail;
    private Spinner categorySpinner;

    private Category currentCategory;
    private WeeklyAdCategorySpinnerAdapter mSpinnerAdapter;
    private static final String SEARCH_STRING = "searchString";
    private WeeklyAdProductListRecyclerAdapter weeklyAdProductListRecyclerAdapter;

    protected RecyclerView listView;

    private CoordinatorLayout rootView;

    private LinearLayoutManager mLayoutManager;

    /**
     * Category not found error message
     */
    private static final String CATEGORY_NOT_FOUND = "Category not found";
    private WeeklyAdProductListUiBinding rootBinding;
    private BroadcastReceiver mReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.weekly_ad_product_list_ui, null, false);

        // Index 0 puts this content first among the drawer's children.
        Drawer.addView(rootBinding.getRoot(), 0);

        listView = rootBinding.weeklyAdList;
        tvStoreAddress = rootBinding.tvStoreAddress;
        itemDecoration = new DividerDecorator(this);
        rootView = rootBinding.rootView;
        //get the store detail we get passed in from the main activity. This is the default store.
        storeDetail = (StoreDetail) getIntent().getSerializableExtra("store");
        rootBinding.setVariable(9, storeDetail);

        //get weekly ad feed and calls asynchronously and runs all the loaders
        getWeeklyAdFeed(storeDetail.getStoreId());

        //set the select all button text
        setupSelectAllButton();


        //setup category spinner (replaces navigation bar)
        categorySpinner = new Spinner(this);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Choosing a category ends search mode. categoryName is static because
                // onCreateLoader reads it for loader 1, which is why the restart passes no bundle.
                isSearch = false;
                //this is the category this spinner selected
                currentCategory = (Category) mSpinnerAdapter.getItem( position );
                //update the static category name because we will always need it when we search
                //and we do not want to search the category name text view
                categoryName = currentCategory.getName();
                //now we can start the product loader on the category that been selected
                getLoaderManager().restartLoader(1, null, ProductList.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        toolbar.addView(categorySpinner);
        // remove placeholder title text view from toolbar
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //set the category name to something right away
        categoryName = "Featured Deals";

        // Set up the (navigation) action bar.
        mSpinnerAdapter = new WeeklyAdCategorySpinnerAdapter(this,
                R.layout.weekly_ad_category_drop_down_nav);

        categorySpinner.setAdapter(mSpinnerAdapter);

        listView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(mLayoutManager);

        setSearchActivityTitle("WeeklyAd");
    }

    /**
     * Creates a receiver to listen for results from the weekly ad service.
     */
    private void setupReceiver() {
        showProgressBar();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String resultString = intent.getStringExtra("serviceError");
                //if no error then restart the category and product loaders
                if( resultString == null ) {
                    Bundle args = new Bundle();
                    args.putString( "storeId", storeDetail.getStoreId() );
                    getLoaderManager().restartLoader(0, args, ProductList.this);
                    getLoaderManager().restartLoader(1, args, ProductList.this);
                } else {
                    //there was an error, dismiss the progress bar and toast the error
                    dismissProgressBar();
                    Toast.makeText(getBaseContext(), resultString, Toast.LENGTH_SHORT).show();
                }
            }
        };

        //stick up the filters so the receiver can get the error intent
        IntentFilter filter = new IntentFilter("com.soldavex.intent.action.MESSAGE_PROCESSED");
        filter.addCategory(Intent.CATEGORY_DEFAULT);

        //register our receiver on our local broadcast manager
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HebApplication.hebAnalytics.collectLifecycleData(this);
        // onResume runs on every return to the screen. The flag keeps the bus registration to a
        // single call.
        if( !busRegistered ){
            registerBus();
        }
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    public void setupSelectAllButton(){
        // The button text follows the static selection, which may already hold products from an
        // earlier visit. handleSelectAll depends on this text to pick its mode.
        if ( productsToAddToList.size() > 0 ){
            rootBinding.btnSelectAll.setText(getResources().getString(R.string.unselect_all));
        } else {
            rootBinding.btnSelectAll.setText(getResources().getString(R.string.select_all));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        handleSearchWidgetDisplay(menu);

        //set search listener
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SearchView searchView = (SearchView) view;

            }
        });

        // The activity is captured because this inside the listener refers to the listener.
        final ProductList thisContext = this;

        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.productSearchMenuItem), new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // hide the keyboard
                Utils.hideKeyboard(thisContext);
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                //need to set a class variable to indicate were in search mode
                isSearch = !TextUtils.isEmpty(newText);
                if( !isSearch ) {
                    //if search change to null, reload the products of the category
                    getLoaderManager().restartLoader(1, null, ProductList.this);
                } else {
                    //lets pass in the search string and restartLoader that will do our search for us
                    Bundle bundle = new Bundle();
                    //add the search string to a bundle
                    bundle.putString(SEARCH_STRING, newText.toString());
                    //hit the search loader
                    getLoaderManager().restartLoader(3, bundle, ProductList.this);
                }

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to the SearchView's default handling. Results
                // already follow each text change.
                return false;
            }
        });

        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Function that handles the select all button (this function calls two other functions)
     * @param v the select all button
     */
    public void handleSelectAll(View v){
        Button b = (Button) v;
        if (weeklyAdProductListRecyclerAdapter == null) {
            return;
        }
        //wipe out the whole products to add to list array
        productsToAddToList = new ArrayList<>();

        // The mode is chosen by comparing the button text with the select_all string. Both
        // branches start from the emptied selection, so unselect all leaves it empty.
        if(b.getText().equals(getResources().getString(R.string.select_all))){
            b.setText(getResources().getString(R.string.unselect_all));
            //have to add them all since that is what the function does
            productsToAddToList.addAll(weeklyAdProductListRecyclerAdapter.getProductList());
            updateAllCheckboxes(true);
            rootBinding.abPlusActionButtonWeeklyAd.show();
        }else{
            b.setText(getResources().getString(R.string.select_all));
            updateAllCheckboxes(false);
        }

        // updateAllCheckboxes changes the product objects only, so the list has to be redrawn
        // here.
        weeklyAdProductListRecyclerAdapter.notifyDataSetChanged();
    }

    public void onFabClickedWeeklyAd(View v){
        //lets warn the user first if there are no items selected
        if (productsToAddToList.isEmpty()){
            Toast.makeText(this, NO_PRODUCTS_CHECKED_MESSAGE, Toast.LENGTH_SHORT).show();
        }else if(allShoppingLists.isEmpty() && !(SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList)){
            Toast.makeText(this, "You need to create a shopping list first before you can add items.", Toast.LENGTH_SHORT).show();
        }else if(SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList){
            //if logged in and we should, always pull down the current restful list.
            showProgressBar();
            // Inside the callback, this refers to the anonymous listener, so the activity is
            // captured here.
            final ProductList finalProductList = this;
            new RetrofitShoppingListService().fetchShoppingLists(this, new RetrofitShoppingListService.OnShoppingListFetchedListener() {
                @Override
                public void onShoppingListFetched() {
                    //show dialog when everything is finished
                    AddItemsToListDialog.getNewInstance(finalProductList, new HashSet<ShoppingItemConvertible>(productsToAddToList), rootView, null)
                            .show(getSupportFragmentManager(), DIALOG_TITLE);
                }
            });
        }else{
            //show dialog
            AddItemsToListDialog.getNewInstance(this, new HashSet<ShoppingItemConvertible>(productsToAddToList), rootView, null)
                    .show(getSupportFragmentManager(), DIALOG_TITLE);
        }
    }

    @Override
    public Loader<List<?>> onCreateLoader(int id, Bundle bundle) {
        String searchCriteria = "";
        // Loader ids: 0 is categories, 1 is products of categoryName, 2 is shopping lists, 3 is a
        // search. Ids 0 and 2 keep an empty search string. Only id 3 reads the bundle, which must
        // carry SEARCH_STRING.
        switch (id) {
            case 0: //category list
                isCategoryLoading = true;
                break;
            case 1: //product list of the current category
                isProductsLoading = true;
                searchCriteria = categoryName;
                break;
            case 3: //product search
                isProductsLoading = true;
                searchCriteria = bundle.getString(SEARCH_STRING);
                break;
            default:
                break;
        }
        return new WeeklyAdLoader(this,
                id,
                searchCriteria,
                storeDetail.getStoreId());
    }

    @Override
    public void onLoadFinished(final Loader<List<?>> loader,
                               final List<?> data) {
        switch (loader.getId()) {
            case 0: {
                List<Category> categories;
                if( data == null ) {
                    categories = new ArrayList<Category>();
                } else {
                    categories = (List<Category>) data;
                }

                //find the default category in the list of categories. This ensures that we can find
                //the correct spinner index to set the selection.
                Category featuredCategory = findCategory(categories,categoryName);
                //add the categories to the adapter
                mSpinnerAdapter.replaceData(categories);
                //sort the adapter
                mSpinnerAdapter.sort(new Comparator<Category>() {
                    @Override
                    public int compare(Category lhs, Category rhs) {
                        return lhs.getName().compareTo(rhs.getName());
                    }
                });

                //find the index of the selected category and set it on our spinner
                int index = mSpinnerAdapter.getPosition( featuredCategory );
                categorySpinner.setSelection(index);

                isCategoryLoading = false;
                invalidateOptionsMenu();

                break;
            }

            case 2: {
                allShoppingLists = (List<ShoppingList>) data;
                break;
            }

            case 1:
            case 3: {
                List<Product> products;
                if( Utils.isEmpty(data) ) {
                    products = new ArrayList<>();
                } else {
                    products = (List<Product>) data;
                }
                //our weeklyad adapter instance
                setCheckBoxIfInAddList(products);
                weeklyAdProductListRecyclerAdapter = new WeeklyAdProductListRecyclerAdapter(products, rootView, this,this);
                listView.setAdapter(weeklyAdProductListRecyclerAdapter);
                //add our item decorator
                listView.removeItemDecoration(itemDecoration);
                listView.addItemDecoration(itemDecoration);
                isProductsLoading = false;
                break;
            }

            default:
                break;
        }

        // If we have all the data and we are showing a loading progress bar,
        // then dismiss it so user can see data
        if( !isProductsLoading && !isCategoryLoading && data != null ){
            dismissProgressBar();
        }
    }

    /**
     * When the adapter is init'd and we restart the category loader, we lose data that is selected
     * so we will lose all the checkboxes. This will ensure the ones that are selected stay that way.
     * @param products the loaded products
     */
    private void setCheckBoxIfInAddList( List<Product> products ){
        for( Product product : products ){
            // This relies on Product equality, because the loaded objects differ from the ones
            // stored in the selection.
            if( productsToAddToList.contains( product ) ){
                product.setChecked( true );
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<List<?>> loader) {
        // Both flags are reset so a later load can dismiss the progress bar again.
        isCategoryLoading = false;
        isProductsLoading = false;
        //clear out all references to loaded data
        if (weeklyAdProductListRecyclerAdapter != null) {
            weeklyAdProductListRecyclerAdapter.clearAll();
        }
        mSpinnerAdapter.clear();
    }

    private ActionBar.OnNavigationListener getNavigationListener() {

        return new ActionBar.OnNavigationListener() {

            @Override
            public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                // Performs the same steps as the spinner's onItemSelected. Returning true marks
                // the navigation as handled.
                isSearch = false;
                //this is the category this spinner selected
                currentCategory = (Category) mSpinnerAdapter.getItem( itemPosition );
                //update the static category name because we will always need it when we search
                //and we do not want to search the category name text view
                categoryName = currentCategory.getName();
                //now we can start the product loader on the category that been selected
                getLoaderManager().restartLoader(1, null, ProductList.this);
                return true;
            }
        };
    }

    /**
     * Each product's checked flag is set in place. The same object is written back at its own
     * index. The caller must refresh the adapter.
     */
    public void updateAllCheckboxes(boolean boo){
        int ii = 0;
        for( Product product : weeklyAdProductListRecyclerAdapter.getProductList()){
            product.setChecked(boo);
            weeklyAdProductListRecyclerAdapter.getProductList().set(ii, product);
            ii++;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The outer switch is on the result code and the inner one on the request code. Only
        // CHANGE_STORE_REQUEST_CODE is handled in either branch.
        switch (resultCode) {

            case RESULT_OK: {
                switch (requestCode) {
                    case CHANGE_STORE_REQUEST_CODE: {
                        showProgressBar();
                        //grab out the new store and set the general store field
                        storeDetail = (StoreDetail) data.getSerializableExtra("store");
                        //clear out the searchview field
                        Utils.clearSearchView(searchView);

                        //make the weekly ad call again for the new store
                        getWeeklyAdFeed(storeDetail.getStoreId());

                        break;
                    }

                }
                break;
            }

            //we need to collapse our search view if we switched from normal search view
            default: {
                // Any result other than RESULT_OK from the store locator lands here, for example a
                // cancelled pick. The records were cleared before the locator opened, so the feed
                // is fetched again for the store that was already shown. The store id check skips
                // the refetch when there is no store to use.
                if (requestCode == CHANGE_STORE_REQUEST_CODE) {
                    collapseSearchView();
                    if (storeDetail != null && !Utils.isEmptyStr(storeDetail.getStoreId())) {
                        showProgressBar();
                        getWeeklyAdFeed(storeDetail.getStoreId());
                    }

                }
            }
        }

    }

    public void onSelectYourStoreClicked(View view) {
        //clear weekly ad records (need to clear this up front)
        try {
            // Records are cleared before the locator opens, which is why a cancelled pick has to
            // refetch in onActivityResult. A SQLException is only printed, and the locator still
            // opens.
            WeeklyAdHelper.clearWeeklyAdRecords();
        } catch ( SQLException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, EnhancedStoreLocator.class);
        intent.putExtra("intentNavigation", "weeklyAd");
        intent.putExtra("intentRespond", 7);
        startActivityForResult(intent, CHANGE_STORE_REQUEST_CODE);
    }

    @Override
    public void onCheckChange(View view, Product product, boolean checked) {
        // Checking a product shows the add button. Unchecking leaves it visible even when the
        // selection becomes empty.
        if(checked){
            productsToAddToList.add(product);
            rootBinding.abPlusActionButtonWeeklyAd.show();
        }else{
            productsToAddToList.remove(product);
        }
    }
    public WeeklyAdProductListRecyclerAdapter getWeeklyAdProductArrayAdapter(){
        return weeklyAdProductListRecyclerAdapter;
    }

    public void resetProductsToAddToList(){
        productsToAddToList = new ArrayList<>();
    }

    /**
     * Finding the category in the list of given categories. This assuming there are categories
     * in our category list.
     *
     * @param list the categories to search
     * @param name the category name to look for
     * @return the matching category, the first category if none matches, or null for an empty list
     */
    private Category findCategory(List<Category> list, String name) {
        if( list != null && list.size() > 0 ) {
            for( Category category : list ) {
                // Names are compared ignoring case. With no match, the first category is returned.
                // A null or empty list gives null. name must not be null.
                if( category.getName().toLowerCase().equals(name.toLowerCase())) {
                    return category;
                }
            }
            //error condition, should always match
            return list.get(0);
        }

        //default (basically there is a big error)
        Log.e(TAG, CATEGORY_NOT_FOUND);
        return null;
    }

    /**
     * Initialize the loaders that feed the screen
     */
    public void setLoaders() {
        //start up our loaders: shopping lists, categories, products
        getLoaderManager().initLoader(2, null, this);
        getLoaderManager().initLoader(0, null, this);
        getLoaderManager().initLoader(1, null, this);
    }


    @Override
    protected void onDestroy() {
        // unregister receiver for our service call
        Utils.unregisterReceiverSafe( getBaseContext(), mReceiver );
        System.gc();
        //unregister the bus
        unregisterBus();
        //unbind the view
        if( rootBinding.getRoot()!= null ){
            super.unbindDrawables( rootBinding.getRoot() );
        }

        super.onDestroy();
    }

    /*
    Weekly Ad service call
     */
    public void getWeeklyAdFeed(final String storeID) {
        showProgressBar();

        WeeklyAdService.makeWeeklyAdCall(
                storeID,
                new Response.Listener<WeeklyAdResponse>() {
                    @Override
                    public void onResponse(WeeklyAdResponse response) {

                        dismissProgressBar();

                        try {

                            if (response != null) {
                                Log.d(TAG, response.toString());
                                //if the weekly ad response isnt empty, then make up the db records from response object
                                if (!response.getRollovers().getRollover().isEmpty()) {
                                    // Old records are cleared before the new ones are created, so
                                    // the loaders never mix two stores' products.
                                    WeeklyAdHelper.clearWeeklyAdRecords();

                                    WeeklyAdHelper.createWeeklyAdRecords(response, storeID);

                                    // The first successful feed uses initLoader, and later feeds
                                    // use restartLoader. This forces the shopping list, category
                                    // and product loaders to re-query the records that were just
                                    // rewritten. Loaders only start here, after the database holds
                                    // this store's records, so nothing loads before the first
                                    // response arrives.
                                    if (isFirstTime) {
                                        //start the loaders if this is the first run through of onCreate
                                        isFirstTime = false;
                                        setLoaders();
                                        //create binding for the store detail
                                        rootBinding.setVariable(9, storeDetail);
                                    } else {
                                        getLoaderManager().restartLoader(2, null, ProductList.this);
                                        getLoaderManager().restartLoader(0, null, ProductList.this);
                                        getLoaderManager().restartLoader(1, null, ProductList.this);
                                        //create binding for the store detail (need to set this to make sure our updated store address gets set)
                                        rootBinding.setVariable(9, storeDetail);
                                    }

                                } else {
                                    Log.d(TAG, "No WeeklyAd Deals are coming back from response");
                                    Utils.displayLongErrorToast(NO_WEEKLY_AD_TO_SHOW);
                                }

                            } else {
                                Log.d(TAG, "Weekly Ad Response is returning a null response object");
                                Utils.displayLongErrorToast(WEEKLY_AD_ERR);
                            }

                        } catch (SQLException e) {
                            // A database failure while rewriting records shows a toast. Loaders
                            // are neither started nor restarted in that case.
                            Log.d(TAG, e.getMessage());
                            Toast.makeText(HebApplication.getContext(), "Unable to load Weekly Ad at this time. Try again later.", Toast.LENGTH_SHORT).show();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A null error still logs a fixed message, and the user sees the generic
                        // weekly ad error.
                        Log.d(TAG, error == null ?
                                "Volley Error making weekly ad call" :
                                String.valueOf(error.getMessage()));
                        dismissProgressBar();
                        //display error toast to user
                        Utils.displayLongErrorToast(WEEKLY_AD_ERR);
                    }
                }
        );
    }

    private void registerBus(){
        // The flag makes repeated calls harmless and pairs each registration with one
        // unregisterBus.
        if( !busRegistered ) {
            //register us to the bus
            BusFactory.getProductListBus().register(this);
            busRegistered = true;
        }
    }

    private void unregisterBus(){
        // Unregisters only if registered, so onDestroy can call this unconditionally.
        if( busRegistered ) {
            //unregister us from the bus
            BusFactory.getProductListBus().unregister(this);
            busRegistered = false;
        }
    }

}
