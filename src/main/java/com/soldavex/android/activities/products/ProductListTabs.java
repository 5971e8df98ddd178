package com.soldavex.android.activities.products;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.databinding.ProductListCollapsingTabsBinding;
import com.soldavex.android.model.AdvancedSearchContent;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the Activity that houses in my store and all products view pages.
 * Navigate to this class using an intent with an extra "productListType".
 * If productListType == "category", this means that the advance search content is not used and instead
 * both the categoryID and category name are stored in the Intent.
 * If productListType == "search", this means advance search content is used.
 * If a search is performed, the title will change to "Search Results".
 */
public class ProductListTabs extends SearchBaseActivity {

    /**
     * Custom tab views. Both must be inflated before any tab colouring or count update, since
     * those methods call findViewById on them.
     */
    LinearLayout inMyStoreTab;
    LinearLayout allProductsTab;

    /*
    * Key used for storing the selected filters when refining
    * */
    public static final int REFINE = 1000;

    //Indentity for change store request
    public static final int CHANGE_STORE_REQUEST_CODE = 1;

    //Constants for tab positions
    public static final int IN_MY_STORE_TAB = 0;
    /**
     * These positions must match the order in which setUpViewPager adds fragments: In My Store
     * first, All Products second.
     */
    public static final int ALL_PRODUCTS_TAB = 1;

    //Tab content
    private List<Dimensions> dimensionsList = new ArrayList<>();
    ViewPagerAdapter productsAdapter;
    private ProductListCollapsingTabsBinding rootBinding;
    private String productListType;
    private String keyword;
    private String categoryId; // this is in case we search from main category pages and label
    private String myStoreId;
    private AdvancedSearchContent advancedSearchContent;
    private static final String TAG = "ProductListTabs";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.product_list_collapsing_tabs, null, false);
        Drawer.addView(rootBinding.getRoot());

        //Set search activity title and collapsing toolbar elevation
        setSearchActivityTitle("Products");
        getSupportActionBar().setElevation(0);

        //Inflate the custom tabs views
        inMyStoreTab = (LinearLayout) getLayoutInflater().inflate(R.layout.product_tabs, null);
        allProductsTab = (LinearLayout) getLayoutInflater().inflate(R.layout.product_tabs, null);

        //Set the names of the custom tabs
        ((TextView) inMyStoreTab.findViewById(R.id.tvProductsTabName)).setText(R.string.in_my_store);
        ((TextView) allProductsTab.findViewById(R.id.tvProductsTabName)).setText(R.string.all_products);

        // Gives both tabs a colour before the pager exists. The setCurrentItem(1) at the end of
        // setUpViewPager then moves the highlight to All Products.
        setInMyStoreTabSelected();

        //Now we can set up the cold user select a store bar
        if (SessionManager.isLoggedIn) {
            // Logged-in users see their profile store. They get no "select another store" link, so
            // the store can only be changed here by guest users.
            rootBinding.rlColdUserBar.setVisibility(View.GONE);
            rootBinding.rlStoreSelectedContainer.setVisibility(View.VISIBLE);
            rootBinding.tvSelectAnotherStore.setVisibility(View.GONE);
            rootBinding.tvSelectedStoreName.setText(SessionManager.getProfileDetail(this).getStoreDetail().getStoreName());
        }
        //Warm user who has already selected a store
        else if (!SessionManager.isLoggedIn && HebApplication.warmProductStore != null) {
            // Covers a guest who already picked a store (HebApplication.warmProductStore). A guest
            // without one keeps the select-a-store bar from the layout.
            showWarmUserStoreBar();
        }

        // "search" means the keyword comes from AdvancedContent. Any other value means the
        // categoryId and categoryName extras are read.
        productListType = getIntent().getStringExtra("productListType");

        if (getIntent().getSerializableExtra("AdvancedContent") != null) {
            advancedSearchContent = (AdvancedSearchContent) getIntent().getSerializableExtra("AdvancedContent");

            if (productListType.equals("search")) {
                keyword = advancedSearchContent.searchTerm;
                setTitle("Search Results");
            } else {
                // AdvancedContent is present but this is not a search, so the category extras
                // still drive the list.
                categoryId = getIntent().getStringExtra("categoryId");
                setTitle(getIntent().getStringExtra("categoryName"));
            }
        } else {
            categoryId = getIntent().getStringExtra("categoryId");
            setTitle(getIntent().getStringExtra("categoryName"));
        }

        // Must run after keyword or categoryId is set, because the fragments are created with
        // them.
        setUpViewPager();
        setUpOnClickListners();

    }

    /**
     * Sets up the view and onclick listeners for both cold and warm users who have selected a store
     *
     * Includes:
     * clicking on the select a store button (cold users) that opens ESL in select mode
     * clicking on the select a another store button (cold and warm users) that opens ESL in select mode
     *
     */
    private void setUpOnClickListners() {
        rootBinding.btnSelectAStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToStoreLocator();
            }
        });

        rootBinding.tvSelectAnotherStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToStoreLocator();
            }
        });
    }

    /**
     * Sends user to product selection store locator
     */
    private void goToStoreLocator() {
        // The result comes back in onActivityResult under CHANGE_STORE_REQUEST_CODE, with the
        // chosen store in the "store" extra.
        Intent intent = new Intent(ProductListTabs.this, EnhancedStoreLocator.class);
        intent.putExtra("intentNavigation", "coldUserProduct");
        intent.putExtra("intentRespond", 10);
        startActivityForResult(intent, CHANGE_STORE_REQUEST_CODE);
    }


    /**
     * This method sets the in my store tab as selected.
     * This means the text and item count will be in red.
     * All products tab will not be selected and will appear grey
     */
    public void setInMyStoreTabSelected() {
        ((TextView) inMyStoreTab.findViewById(R.id.tvProductsTabName)).setTextColor(getResources().getColor(R.color.HEBred));
        ((TextView) inMyStoreTab.findViewById(R.id.tvProductsTabCount)).setTextColor(getResources().getColor(R.color.HEBred));
        ((TextView) allProductsTab.findViewById(R.id.tvProductsTabName)).setTextColor(getResources().getColor(R.color.black_forty_transparency));
        ((TextView) allProductsTab.findViewById(R.id.tvProductsTabCount)).setTextColor(getResources().getColor(R.color.black_forty_transparency));
    }


    /**
     * This method sets the all products tab as selected.
     * This means the text and item count will be in red.
     * In my store products tab will not be selected and will appear grey
     */
    public void setAllProductTabAsSelected() {
        ((TextView) inMyStoreTab.findViewById(R.id.tvProductsTabName)).setTextColor(getResources().getColor(R.color.black_forty_transparency));
        ((TextView) inMyStoreTab.findViewById(R.id.tvProductsTabCount)).setTextColor(getResources().getColor(R.color.black_forty_transparency));
        ((TextView) allProductsTab.findViewById(R.id.tvProductsTabName)).setTextColor(getResources().getColor(R.color.HEBred));
        ((TextView) allProductsTab.findViewById(R.id.tvProductsTabCount)).setTextColor(getResources().getColor(R.color.HEBred));

    }

    /**
     * Sets up the products view pager
     */
    public void setUpViewPager() {
        productsAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Stays null for a guest with no store. The In My Store fragment then starts without one
        // until onActivityResult gives it the chosen store.
        myStoreId = null;
        if (SessionManager.isLoggedIn) {
            myStoreId = SessionManager.getStoreId();
        }
        //Else the user must be warm and have selected a store using ESL
        else {
            if (HebApplication.warmProductStore != null) {
                myStoreId = HebApplication.warmProductStore.getStoreId();
            }
        }

        if (productListType.equalsIgnoreCase("search")) {

            // The add order fixes page positions: index 0 must be In My Store and index 1 All
            // Products, matching the tab constants and getFragmentFromManager. The All Products
            // page always uses the fixed id "691" rather than the user's store.
            productsAdapter.addFragment(ProductListFragment.getSearchInstance(myStoreId, keyword),getString(R.string.in_my_store));
            productsAdapter.addFragment(ProductListFragment.getSearchInstance("691", keyword),getString(R.string.all_products));
        } else {
            productsAdapter.addFragment(ProductListFragment.getNewInstance(myStoreId, categoryId),getString(R.string.in_my_store));
            productsAdapter.addFragment(ProductListFragment.getNewInstance("691", categoryId),getString(R.string.all_products));
        }
        rootBinding.vpProducts.setAdapter(productsAdapter);
        rootBinding.tlProductsTabs.setupWithViewPager(rootBinding.vpProducts);
        // attempt at dividers
        LinearLayout linearLayout = (LinearLayout)rootBinding.tlProductsTabs.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.divider_color));
        // Makes a divider 2 px wide. The divider padding below is also in raw pixels, unlike the
        // dp-converted vertical padding.
        drawable.setSize(2, 1);
        linearLayout.setDividerPadding(10);
        // Configuring the padding accordingly
        linearLayout.setPadding(0, (int) Utils.convertDpToPixel(10), 0, (int) Utils.convertDpToPixel(10));
        linearLayout.setDividerDrawable(drawable);

        //Add page change listener
        rootBinding.vpProducts.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case ProductListTabs.IN_MY_STORE_TAB:
                        setInMyStoreTabSelected();

                        //Cold users must select a store before seeing data on this page
                        if (!SessionManager.isLoggedIn && HebApplication.warmProductStore == null) {
                            goToStoreLocator(); // cold users must specify a store before continuing to product list
                        }
                        break;
                    case ProductListTabs.ALL_PRODUCTS_TAB:
                        setAllProductTabAsSelected();
                        break;
                    default:
                        Log.d(TAG, "onPageSelected: Unknown tab selected, should not have been reached");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rootBinding.tlProductsTabs.setEnabled(false);
        // getTabAt only returns tabs created by setupWithViewPager, so this must come after it.
        // The custom views carry the tab names, since the adapter keeps titles but does not
        // override getPageTitle.
        rootBinding.tlProductsTabs.getTabAt(ProductListTabs.IN_MY_STORE_TAB).setCustomView(inMyStoreTab);
        rootBinding.tlProductsTabs.getTabAt(ProductListTabs.ALL_PRODUCTS_TAB).setCustomView(allProductsTab);
        // Opens on All Products. The page listener is already attached, so this selection
        // recolours the tabs. A guest without a store is only sent to the locator when switching
        // to In My Store.
        rootBinding.vpProducts.setCurrentItem(1);
    }

    /**
     * Sets the text of the all products tab item count
     *
     * @param productCount The number of products in all the categories
     */
    public void setAllProductsTabCount(int productCount) {
        ((TextView) allProductsTab.findViewById(R.id.tvProductsTabCount)).setText(String.valueOf(productCount));
    }


    /**
     * Sets the text of the in my store tab item count
     *
     * @param productCount The number of product in my store
     */
    public void setInMyStoreTabCount(int productCount) {
        ((TextView) inMyStoreTab.findViewById(R.id.tvProductsTabCount)).setText(String.valueOf(productCount));
    }


    /**
     * Inflates the appropriate menu items
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.product_list, menu);
        Utils.colorMenu(this, menu);
        handleSearchWidgetDisplay(menu);  // this is defined in SearchBaseActivity
        return true;
    }

    /**
     * This method handles menu item selection.
     * Useful for menus found in the action bar at the top or
     * in the navigation bar at the bottom of the screen
     *
     * @param item Selected menu item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.filter_icon:
                // Filled by the fragments through setDimensionsList. It is empty until they report
                // dimensions, and empty again after toolBarSearch clears it.
                if (dimensionsList.isEmpty()) {
                    Toast.makeText(this, "No dimensions at this time", Toast.LENGTH_SHORT).show();
                } else {
                    Intent refineIntent = new Intent(getBaseContext(), RefineRv.class);
                    if (productListType.equals("search")) {
                        refineIntent.putExtra("dimensionType", "search");
                        refineIntent.putExtra("keyword", keyword);
                    } else {
                        refineIntent.putExtra("dimensionType", "category");
                        refineIntent.putExtra("categoryId", categoryId);
                    }
                    // The Serializable cast needs an ArrayList, so setDimensionsList must be given
                    // one or this throws ClassCastException.
                    refineIntent.putExtra("filterList", (ArrayList) dimensionsList);
                    startActivityForResult(refineIntent, REFINE);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int request, int response, Intent data) {
        // Runs for every result, including cancelled ones.
        dismissProgressBar();
        // A cancelled result leaves the store and filters unchanged. On RESULT_OK, data is assumed
        // to be non-null.
        if (response == RESULT_OK) {
            switch (request) {
                case CHANGE_STORE_REQUEST_CODE:
                    HebApplication.warmProductStore = (StoreDetail) data.getSerializableExtra("store");
                    showWarmUserStoreBar();
                    myStoreId = HebApplication.warmProductStore.getStoreId();
                    // Only the In My Store page follows the chosen store; the All Products page
                    // keeps its fixed id. The fragment is null if the pager has not created it
                    // yet.
                    if (getFragmentFromManager(ProductListTabs.IN_MY_STORE_TAB) != null)
                        getFragmentFromManager(ProductListTabs.IN_MY_STORE_TAB).performRefine(dimensionsList, myStoreId);

                    break;
                case REFINE:

                    // RefineRv returns the whole edited list. It replaces ours and is applied to
                    // both pages, so both filter the same way.
                    dimensionsList = (ArrayList<Dimensions>) data.getSerializableExtra("filterList");
                    if (getFragmentFromManager(0) != null)
                        getFragmentFromManager(0).performRefine(dimensionsList, myStoreId);
                    if (getFragmentFromManager(1) != null)
                        getFragmentFromManager(1).performRefine(dimensionsList, "691");

                    break;
            }

        }
    }

    /**
     * Gets the instance of fragment based on the tab selected
     *
     * @param fragNumber the fragment at which we need the particular part
     * @return a ProductListFragment whose position was determined by fragNumber
     */
    public ProductListFragment getFragmentFromManager(int fragNumber) {
        // This is FragmentPagerAdapter's default tag: "android:switcher:" + pager view id + ":" +
        // item id. The item id equals the position because getItemId is not overridden. Returns
        // null before that page's fragment exists.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" +
                R.id.vpProducts + ":" + fragNumber);
        return ((fragment instanceof ProductListFragment) ? (ProductListFragment) fragment : null);
    }

    /**
     * Keeps the given reference rather than a copy.
     */
    public void setDimensionsList(List<Dimensions> anotherDimension) {
        dimensionsList = anotherDimension;
    }

    /**
     * Requires HebApplication.warmProductStore to be non-null.
     */
    private void showWarmUserStoreBar() {
        rootBinding.rlColdUserBar.setVisibility(View.GONE);
        rootBinding.rlStoreSelectedContainer.setVisibility(View.VISIBLE);
        rootBinding.tvSelectedStoreName.setText(HebApplication.warmProductStore.getStoreName());
    }


    /*
    changes the keyword, which then performs search on the src and itp by calling fragment.performSearch
     */
    public void toolBarSearch(String toolbarKeyword) {
        // add analytics
        HebApplication.hebAnalytics.trackAction("Product CDP Search");

        setTitle("Search Results");
        // Switching to search mode also makes the refine screen send the keyword instead of
        // categoryId.
        productListType = "search";
        keyword = toolbarKeyword;
        dimensionsList = new ArrayList<Dimensions>(); // when we start a search fresh, lets wipe out the prior dimensions
        if (getFragmentFromManager(0) != null)
            getFragmentFromManager(0).performSearch(keyword);
        if (getFragmentFromManager(1) != null)
            getFragmentFromManager(1).performSearch(keyword);
    }


    @Override
    protected void onResume() {
        // Rebuilds the options menu each time the activity returns to the front, so
        // onCreateOptionsMenu reruns the search widget setup.
        invalidateOptionsMenu();
        HebApplication.hebAnalytics.collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.hebAnalytics.pauseLifecycleData();
        super.onPause();
    }

    /**
     * An Adapter to deal with the viewpager
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The fragment and title lists are parallel: index i in both is page i.
         */
        private final List<Fragment> couponFragmentList = new ArrayList<>();
        private final List<String> couponTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only calls this when no fragment with the page's tag exists
            // yet. After recreation, the restored fragments are used instead of these.
            return couponFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return couponFragmentList.size();
        }

        public void addFragment(Fragment couponFragment, String title) {
            couponFragmentList.add(couponFragment);
            couponTitleList.add(title);
        }

        public CharSequence getCouponTitle(int position) {
            return couponTitleList.get(position);
        }

    }

}
