/*
 * Adds a toolbar search widget to the menus of the screens that extend this activity, and sends
 * each submitted search to the right screen. A subclass sets searchActivityTitle and passes its
 * menu to handleSearchWidgetDisplay. That call rebuilds the menu around the search widget item and
 * stores searchView, searchOption, barcodeItem and landingMenu. It also installs expand and
 * collapse listeners that show or hide the scan, shopping-list and barcode items. Submitted
 * queries arrive as ACTION_SEARCH intents through onCreate or onNewIntent, and handleIntent logs
 * analytics and routes each query by title and concrete subclass type. configAndDisplaySearchView
 * and showSearchView read landingMenu, so they depend on handleSearchWidgetDisplay having run
 * first.
 */
package com.soldavex.android.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.digitalcoupons.CouponListActivity;
import com.soldavex.android.activities.digitalcoupons.CouponRedemptionFragment;
import com.soldavex.android.activities.products.Landing;
import com.soldavex.android.activities.products.ProductListActivity;
import com.soldavex.android.activities.scanner.ProductScannerActivity;
import com.soldavex.android.activities.scanner.RecipeScannerActivity;
import com.soldavex.android.activities.shoppinglist.ListItems;
import com.soldavex.android.activities.storelocator.EnhancedStoreLocator;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.activities.weeklyad.WeeklyAdProductListActivity;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.RemoteConfigUtils;
import com.soldavex.android.util.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchBaseActivity extends DrawerBaseActivity {

    protected MenuItem searchOption;
    protected MenuItem scanOption;
    protected MenuItem barcodeItem;
    protected MenuItem hebBarcodeMenuItem;
    protected Menu landingMenu;
    protected RelativeLayout rlScanItem;

    protected MenuItem hotUserBarCode;
    /**
     * Routing key for searches and scans, matched against fixed strings in handleIntent and
     * onOptionsItemSelected; it may be null until a subclass calls setSearchActivityTitle.
     */
    protected String searchActivityTitle;
    /**
     * Action view of the productSearchMenuItem, replaced each time handleSearchWidgetDisplay or
     * configAndDisplaySearchView runs.
     */
    protected SearchView searchView;
    protected Integer originalSearchMenuId;
    private static final String ERR_MSG = "An occurred during the search. Please try again.";
    private static final String LOG_ERR_MSG_SUFFIX = "search error";
    private static final String WEEKLY_AD_QUERY = "Weekly Ad query: ";
    private static final String TAG = SearchBaseActivity.class.getSimpleName();

    private static final int STORE_LOCATOR_TEXT_SIZE = 14;
    private static final String ANDROID_SEARCH_TXT_ID = "android:id/search_src_text";
    private static final int ALL_COUP_FRAGMENT_INDEX = 0;
    private static final int SHOPPING_LIST_TEXT_SIZE = 13;
    private static final int WEEKLY_AD_TEXT_SIZE = 13;


    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass code that follows super.onCreate, so searchActivityTitle may
        // still be unset here; in that case getSearchActivityTitle yields an empty string and a
        // search intent falls to the default toast.
        handleIntent(getIntent());
    }

    public void handleSearchWidgetDisplay(Menu menu) {
        // Captured before the menu is cleared so it can seed the order values of the re-added
        // items: with 3 existing items they are added back with orders 4, 5 and 6.
        int menuItemCount = menu.size();
        // Looked up before any rebuild; in the ListItems path the menu is left intact, so this
        // item is the one the listeners below toggle.
        hotUserBarCode = menu.findItem(R.id.shoppingListHotUserScanMenuItem);
        // ShoppingList/ListItems has a slightly different treatment of the search menu item
        boolean isShoppingList = (this instanceof ListItems);
        //check whether it's shopping list
        if (!isShoppingList) {
            if (menuItemCount > 0) {
                List<MenuItem> menuItemList = new ArrayList<>();
                // The items are copied out first because menu.clear() discards them and they are
                // needed again after the search widget menu is inflated.
                for (int ndx = 0; ndx < menu.size(); ndx++) {
                    menuItemList.add(menu.getItem(ndx));
                }

                // Clear out the menu
                menu.clear();


                // Load the menu now containing the search widget menu item

                getMenuInflater().inflate(R.menu.product_search_widget_menu, menu);


                // Add the other menu items back into the menu
                int showAsActionFlags = MenuItem.SHOW_AS_ACTION_ALWAYS;
                // Each saved item is re-added with its id, title and icon; items that had an
                // action view keep that same view so custom widgets survive the rebuild.
                for (MenuItem existingMenuItem : menuItemList) {
                    if (isShoppingList && existingMenuItem.getItemId() != R.id.email_button) {
                        showAsActionFlags = MenuItem.SHOW_AS_ACTION_NEVER;
                    }
                    if (existingMenuItem.getActionView() != null) {
                        menu.add(Menu.NONE, existingMenuItem.getItemId(), ++menuItemCount, existingMenuItem.getTitle())
                                .setShowAsActionFlags(showAsActionFlags)
                                .setIcon(existingMenuItem.getIcon())
                                .setActionView(existingMenuItem.getActionView());
                    } else {
                        menu.add(Menu.NONE, existingMenuItem.getItemId(), ++menuItemCount, existingMenuItem.getTitle())
                                .setShowAsActionFlags(showAsActionFlags)
                                .setIcon(existingMenuItem.getIcon());
                    }
                }
            } else {
                // Load the menu now containing the search widget menu item
                getMenuInflater().inflate(R.menu.product_search_widget_menu, menu);
            }
        }
        // The coupon barcode item starts hidden; only the collapse listener can show it again, and
        // only on HomeScreen.
        hebBarcodeMenuItem = menu.findItem(R.id.hebBarcodeMenuItem);
        if (hebBarcodeMenuItem != null) {
            hebBarcodeMenuItem.setVisible(false);
        }

        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.productSearchMenuItem);
        // ListItems skips the inflation above, so its own menu must already contain
        // productSearchMenuItem or this lookup yields null and the next call fails.
        searchView = (SearchView) searchItem.getActionView();
        searchOption = menu.findItem(R.id.productSearchMenuItem);
        barcodeItem = menu.findItem(R.id.productScanMenuItem);
        if (barcodeItem != null) {
            barcodeItem.setVisible(false);
        }
        // The search text field inside the SearchView is used only as the target of the cursor
        // change below.
        AutoCompleteTextView txtSearch = searchView.findViewById(R.id.search_src_text);

        // Use a white cursor in the search text field
        try {
            // Sets TextView's private cursor drawable field through reflection; any exception is
            // logged and the default cursor stays in place.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(txtSearch, R.drawable.white_cursor);
        } catch (Exception ex) {
            Log.e(TAG, "handleSearchWidgetDisplay: ", ex);
        }

        // On the shopping list, logged-out users see the plain scan item and logged-in users see
        // the hot-user scan item instead.
        if (isShoppingList) {
            if (barcodeItem != null) {
                barcodeItem.setVisible(!SessionManager.isLoggedIn);
            }
            if (hotUserBarCode != null) {
                hotUserBarCode.setVisible(SessionManager.isLoggedIn);
            }

        }
        final MenuItem shoppingList = menu.findItem(R.id.shopping_list_item);
        // Kept so the anonymous listener below can test the activity's type, since this inside the
        // listener refers to the listener itself.
        final SearchBaseActivity thisContext = this;
        // setOnActionExpandListener (for the product search item)
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.productSearchMenuItem), new MenuItemCompat.OnActionExpandListener() {
            // Expanding the search shows the scan item and hides the shopping-list and barcode
            // items to make room; on ListItems the login-based visibility is applied again.
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (thisContext instanceof ListItems) {
                    barcodeItem.setVisible(!SessionManager.isLoggedIn);
                    hotUserBarCode.setVisible(SessionManager.isLoggedIn);
                } else {
                    if (barcodeItem != null) {
                        barcodeItem.setVisible(true);
                    }
                }
                if (shoppingList != null) {
                    shoppingList.setVisible(false);
                }
                if (hebBarcodeMenuItem != null) {
                    hebBarcodeMenuItem.setVisible(false);
                }
                searchView.setIconified(true);
                return true;  // Return true to expand action view
            }

            // Collapsing reverses the expand changes, hides the keyboard, and on
            // WeeklyAdProductListActivity clears the query text so an old term is not shown next
            // time.
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (thisContext instanceof ListItems) {
                    barcodeItem.setVisible(!SessionManager.isLoggedIn);
                    hotUserBarCode.setVisible(SessionManager.isLoggedIn);
                } else {
                    if (barcodeItem != null) {
                        barcodeItem.setVisible(false);
                    }
                }
                if (shoppingList != null) {
                    shoppingList.setVisible(true);
                }
                // The barcode item returns only for a logged-in user on HomeScreen when the remote
                // auto-enroll flag is on, matching the case where it was meant to be available.
                if (SessionManager.isLoggedIn && RemoteConfigUtils.getInstance().isAutoEnrollEnabled() && hebBarcodeMenuItem != null && thisContext instanceof HomeScreen) {
                    hebBarcodeMenuItem.setVisible(true);
                }
                Utils.hideKeyboard(thisContext);
                if (thisContext instanceof WeeklyAdProductListActivity) {
                    clearSearchView();
                }
                return true;  // Return true to collapse action view
            }
        });


        // Returning true consumes the close event, so the SearchView skips its default behaviour
        // of clearing the text and dismissing itself.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Consume the close event
                return true;
            }
        });
        scanOption = menu.findItem(R.id.productScanMenuItem);
        // In the Store Locator, Coupons, or WeeklyAd we don't have the barcode scanner.
        if (searchActivityTitle != null && (searchActivityTitle.equals("StoreLocator") || searchActivityTitle.equals("Coupons") || searchActivityTitle.equals("WeeklyAd"))) {
            scanOption.setVisible(false);
        }
        // Ties the view to the searchable configuration for this activity's component, so
        // submitting a query produces the ACTION_SEARCH intent handled in handleIntent.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        //Modifying the search view
        searchView.setQueryHint(getString(R.string.search_field_hint));
        Utils.colorMenu(this, menu);
        // Stored for later lookups by configAndDisplaySearchView and showSearchView, which both
        // read this field.
        landingMenu = menu;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.productScanMenuItem:
                // Switching on a String throws NullPointerException for null, so
                // searchActivityTitle must be set before the scan item is tapped; titles other
                // than these three do nothing.
                switch (searchActivityTitle) {
                    case "Products":
                    case "storeSign":
                        doBarcodeScan();
                        break;
                    case "Recipes":
                        doRecipeBarcodeScan();
                        break;
                }
                break;
            case R.id.productSearchMenuItem:
                configAndDisplaySearchView();
                break;
            case R.id.hebBarcodeMenuItem:
                CouponRedemptionFragment.showCouponRedemptionBottomSheet(getSupportFragmentManager());
                break;
           default:
               //nothing
        }
        // Every selection, handled here or not, is also passed to the superclass so drawer and
        // other base handling still runs.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The handler for any intents that come into the activity.  Intents are the special handler that are triggered
     * when a search occurs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see this search rather than the one
        // that first launched the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    public void doBarcodeScan() {
        // Hides the keyboard first so it does not stay over the scanner screen; the recipe scan
        // below does not do this.
        Utils.hideKeyboard(this);
        startActivity(ProductScannerActivity.newInstance(this));
    }

    public void doRecipeBarcodeScan() {
        startActivity(RecipeScannerActivity.newInstance(this));
    }

    /**
     * Reads landingMenu, so it must only run after handleSearchWidgetDisplay has stored a menu
     * that contains productSearchMenuItem.
     */
    private void configAndDisplaySearchView() {
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = landingMenu.findItem(R.id.productSearchMenuItem);

        // Configure the expandable search view.
        searchView = (SearchView) searchItem.getActionView();
        String hint= "";
        // The hint is chosen by the first matching instanceof test in this order, and any other
        // screen gets the generic search hint.
        if(this instanceof EnhancedStoreLocator) {
            hint = getString(R.string.store_search_by_zip_city_state);
        } else if (this instanceof CouponListActivity) {
            hint = getString(R.string.coupons_search_hint);
        } else if (this instanceof ProductListActivity) {
            hint = getString(R.string.weekly_ad_search_for_products);
        } else if (this instanceof ListItems) {
            hint = getString(R.string.search_prods_to_add_hint);
        } else if (this instanceof HomeScreen) {
            hint = getString(R.string.search_field_hint);
            // HomeScreen is the only screen whose search view also gets a background colour here.
            searchView.setBackgroundColor(getResources().getColor(R.color.lightBlack));
        } else if (this instanceof com.soldavex.android.activities.recipe.Landing) {
            hint = getString(R.string.search_recipe_field_hint);
        } else {
            hint = getString(R.string.search_field_hint);
        }
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(hint);
        // Passing false expands the search view into its editable state so the user can type
        // straight away.
        searchView.setIconified(false);
    }

    /**
     * Checks to see if a searchView exists and is visible - and if so clears the search text.
     */
    protected void clearSearchView() {
        if (searchViewIsVisible()) {
            // Passing false as the second argument sets the empty text without submitting it as a
            // search.
            searchView.setQuery("", false);
        }
    }

    /**
     * Allows the client to show or hide the search menu icon.
     *
     * @param show True to show searchView icon, false to hide.
     */
    public void showSearchView(Boolean show) {
        // A local lookup that shadows the searchOption field; only visibility changes and the
        // field is left as it was.
        MenuItem searchOption = landingMenu.findItem(R.id.productSearchMenuItem);
        if (searchOption != null) {
            searchOption.setVisible(show);
        }
    }

    /**
     * Checks to see if the searchView view exists and is visible.
     *
     * @return True if the searchView exists and is visible
     */
    protected boolean searchViewIsVisible() {
        return (searchView != null) && (searchView.getVisibility() == View.VISIBLE);
    }

    /**
     * This method performs the search action upon start.  It collapses the searchViewBar and moves into the product list.
     *
     * @param query The search query.
     */
    private void goToProductList(String query) {
        // The search view is collapsed before leaving so it does not stay expanded when the user
        // comes back to this screen.
        collapseSearchView();
        Intent intent = new Intent(this, ProductListActivity.class);
        // The list-type extra set to "search" and the searchTerm extra together tell
        // ProductListActivity to show search results for this query.
        intent.putExtra("com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME", "search");
        intent.putExtra("searchTerm", query);
        startActivity(intent);

    }

    /**
     * Handles and processes the passed in intent.  It looks for the appropriate action, processes it, and invokes
     * the correct processing for the query.
     *
     * @param intent The search intent that invoked this Search Activity.
     */
    protected void handleIntent(final Intent intent) {
        // Get the query if this search was invoked from a search action.
        if (intent.getAction() != null && Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Shared analytics payload: evar37 holds the query, and some branches add evar100 to
            // record which screen the search came from.
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("evar37", query);
            // Every submitted search is logged to analytics before routing, even when routing
            // later ends in an error toast.
            HebApplication.getHebAnalytics().logSearch(query);
            //Based on the title of the top-level activity, we execute a search.
            switch (getSearchActivityTitle()) {
                case "storeSign":
                    // Each title is valid only on its matching activity type; a search reaching
                    // any other activity with that title shows the generic error toast instead.
                    if (this instanceof HomeScreen) {
                        attributes.put("evar100", "Homescreen");
                        HebApplication.getHebAnalytics().trackAction("evar37", attributes);
                        HebApplication.getHebAnalytics().trackAction("Product_Search", attributes);
                        goToProductList(query);
                    } else {
                        displayErrorToast();
                    }
                    break;
                case "Products":
                    if (this instanceof Landing) {
                        attributes.put("evar100", "Category Drill Down");
                        HebApplication.getHebAnalytics().trackAction("evar37", attributes);
                        HebApplication.getHebAnalytics().trackAction("Product_Search", attributes);
                        goToProductList(query);
                    } else if (this instanceof ProductListActivity) {
                        attributes.put("evar100", "Category Detail Page");
                        HebApplication.getHebAnalytics().trackAction("evar37", attributes);
                        HebApplication.getHebAnalytics().trackAction("Product_Search", attributes);
                        ((ProductListActivity) this).toolBarSearch(query);
                    } else {
                        displayErrorToast();
                    }
                    break;
                case "Recipes":
                    // Recipe searches are tracked under evar106 in a separate payload, while
                    // Product_Search still receives the shared evar37 payload.
                    if (this instanceof com.soldavex.android.activities.recipe.Landing) {
                        ((com.soldavex.android.activities.recipe.Landing) this).getRecipesForSearch(query);
                        HashMap<String, Object> searchAttr = new HashMap<>();
                        searchAttr.put("evar106", query);
                        HebApplication.getHebAnalytics().trackAction("Recipe Search", searchAttr);
                        HebApplication.getHebAnalytics().trackAction("Product_Search", attributes);
                    } else {
                        displayErrorToast();
                    }
                    break;
                case "StoreLocator":
                    if (this instanceof EnhancedStoreLocator) {
                        ((EnhancedStoreLocator) this).applyFiltersToSearch(query);
                    } else {
                        displayErrorToast();
                    }
                    break;
                case "Coupons":
                    if (this instanceof CouponListActivity) {
                        ((CouponListActivity) this).couponSearch(query);
                    } else {
                        displayErrorToast();
                    }
                    break;
                case "WeeklyAd":
                    // On the weekly ad screen no query-specific handling happens here beyond the
                    // analytics logging above; other screens with this title show the error toast.
                    if (!(this instanceof WeeklyAdProductListActivity)) {
                        displayErrorToast();
                    }
                    break;
                case "ShoppingLIst":
                    if (this instanceof ListItems) {
                        attributes.put("evar100", "Shopping List");
                        HebApplication.getHebAnalytics().trackAction("evar37", attributes);
                        ((ListItems) this).searchProductsToAdd(query);
                    } else {
                        displayErrorToast();
                    }
                    break;
                // Reached when the title is unset (an empty string) or matches none of the cases
                // above.
                default:
                    Toast.makeText(this, R.string.search_activity_unable_to_perform, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    public void collapseSearchView() {
        // Collapses through the stored searchOption item, which handleSearchWidgetDisplay must
        // have set; nothing happens if the search view is missing or hidden.
        if (searchViewIsVisible()) {
            MenuItemCompat.collapseActionView(searchOption);
        }
    }

    /**
     * Displays an error toast with a message.
     */
    private void displayErrorToast() {
        // With title "Coupons" this logs "Coupons search error", while the user sees only the
        // fixed ERR_MSG text.
        String logMessage = String.format("%s %s", searchActivityTitle, LOG_ERR_MSG_SUFFIX);
        Log.e(TAG, String.format("%s", logMessage));
        Utils.displayLongToast(ERR_MSG);
    }

    /**
     * @return The title of the search activity.
     */
    public String getSearchActivityTitle() {
        // Maps null to an empty string so the String switch in handleIntent does not throw and
        // falls to its default case instead.
        return searchActivityTitle == null ? "" : searchActivityTitle;
    }

    /**
     * Sets the title of the search activity reference.
     *
     * @param searchActivityTitle The title of the activity that supports search.
     */
    public void setSearchActivityTitle(String searchActivityTitle) {
        this.searchActivityTitle = searchActivityTitle;
    }

    /**
     * Sets the menu option id of the search option.
     *
     * @param originalSearchMenuId The original search menu.
     */
    public void setOriginalSearchMenuId(Integer originalSearchMenuId) {
        this.originalSearchMenuId = originalSearchMenuId;
    }

    public void iconifySearchView(boolean state) {
        // Unlike clearSearchFocus, this has no null check, so it needs searchView to have been set
        // by an earlier menu setup.
        searchView.setIconified(state);
    }

    public void clearSearchFocus() {
        if (searchView != null) {
            searchView.clearFocus();
        }
    }

    /**
     * Set the search bar layout
     *
     * @param rlScanItem The layout of the search bar with the barcode scan icon enabled
     */
    public void setScanLayout(final RelativeLayout rlScanItem) {
        this.rlScanItem = rlScanItem;
    }
}
