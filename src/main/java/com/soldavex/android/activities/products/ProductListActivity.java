/*
 * Hosts a product list fragment for either a keyword search or a category, above a sort and filter
 * header whose buttons open bottom-sheet modals. onCreate runs in a fixed order: it picks the
 * starting store, draws the header, reads the intent into a keyword or category, creates or reuses
 * the fragment, and then wires the clicks. The modals call back through the listener interfaces to
 * change the sort, the filters or the store. After each change the activity asks the fragment to
 * refine with the current dimensions list and store id. Choosing a store takes two stages: a
 * pending store from the store modal becomes the selected store only when filters are applied.
 */
package com.soldavex.android.activities.products;

import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.SearchBaseActivity;
import com.soldavex.android.databinding.ProductListCollapsingTabsBinding;
import com.soldavex.android.model.AdvancedSearchContent;
import com.soldavex.android.model.productcatalog.Dimensions;
import com.soldavex.android.model.productcatalog.Refinement;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.FragmentModalBottomSheet;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.StoreUtils;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends SearchBaseActivity implements
                                                               RefinementOptionSelectedListener,
                                                               StoreFilterModalFragment.StoreFilterListener {

    private ProductListCollapsingTabsBinding rootBinding;
    /**
     * The value "search" selects keyword mode; any other value, including null, leads to category
     * mode.
     */
    private String productListType;
    private String keyword;
    private String categoryId;
    /**
     * Set in setUpProductsFragment; the store getters and the permission handler return early
     * while it is still null.
     */
    private ProductListFragment productListFragment;
    /**
     * Holds the most recently opened sheet; the sort, filter and show-modal callbacks dismiss it
     * or push pages onto it, so they assume a modal has been opened.
     */
    private FragmentModalBottomSheet mFragmentModalBottomSheet;
    /**
     * Starts empty, is replaced through setDimensionsList and is cleared on a toolbar search;
     * while it is empty the sort modal will not open.
     */
    private List<Dimensions> dimensionsList = new ArrayList<>();
    private AdvancedSearchContent advancedSearchContent;
    /**
     * The store that refinements run against; null makes sort and filter fall back to the id
     * "691".
     */
    private StoreDetail selectedStore;
    /**
     * A store picked in the store modal that has not been applied yet; getSelectedStore returns it
     * ahead of selectedStore.
     */
    private StoreDetail pendingSelectedStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootBinding = ProductListCollapsingTabsBinding.inflate(getLayoutInflater());
        Drawer.addView(rootBinding.mainContent);
        setSearchActivityTitle("Products");

        getSupportActionBar().setElevation(0);

        setupStoreSelection();
        setupSortFilterHeader();
        resolveIntent();
        setUpProductsFragment();
        setUpOnClickListeners();
    }

    /**
     * Uses the same precedence as the store id in setUpProductsFragment: a logged-in user with a
     * non-default store gets the profile's preferred store, then the warm product store, then
     * null.
     */
    private void setupStoreSelection() {
        if (isHotStore()) {
            selectedStore = SessionManager.getProfileDetail(this).getPreferredStore();
        } else if (HebApplication.getWarmProductStore() != null) {
            selectedStore = HebApplication.getWarmProductStore();
        } else {
            selectedStore = null;
        }
    }

    private void updateStoreView() {
        // A null store and a store with id "691" both show the all-stores label.
        if (selectedStore == null || selectedStore.getStoreId()
                                                  .equals("691")) {
            rootBinding.tvFilterMethod.setText(getText(R.string.all_stores_text));
        } else {
            rootBinding.tvFilterMethod.setText(selectedStore.getStoreName());
        }
    }

    private void setupSortFilterHeader() {
        rootBinding.tvProductsSortMethod.setText( R.string.best_match_text);
        rootBinding.tvFilterMethod.setText(R.string.all_stores_text);
        final LinearLayout llSortAndFilterButtons = rootBinding.llSortAndFilterButtons;
        // Dividers appear only between adjacent buttons, drawn as a 2 by 1 pixel shape in the
        // divider colour with 10dp of padding converted to pixels.
        llSortAndFilterButtons.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        final GradientDrawable verticalDivider = new GradientDrawable();
        verticalDivider.setColor(getResources().getColor(R.color.divider_color));
        verticalDivider.setSize(2, 1);
        llSortAndFilterButtons.setDividerPadding((int)Utils.convertDpToPixel(10));
        llSortAndFilterButtons.setDividerDrawable(verticalDivider);

        // Replaces the all-stores text set above with the store name when a store was selected in
        // setupStoreSelection.
        updateStoreView();
    }

    /**
     * Reads either a parcelable AdvancedContent or plain extras. A plain search goes through
     * toolBarSearch, which also clears dimensionsList; the fragment is still null at this point,
     * so no search is forwarded.
     */
    private void resolveIntent() {
        productListType = getIntent().getStringExtra("com.soldavex.android.util.PRODUCT_LIST_TYPE_NAME");
        if (getIntent().getParcelableExtra("AdvancedContent") != null) {
            advancedSearchContent = getIntent().getParcelableExtra(
                    "AdvancedContent");
            if (productListType != null && productListType.equals("search")){
                keyword = advancedSearchContent.searchTerm;
                setTitle("Search Results");
            }
            else {
                categoryId = getIntent().getStringExtra("categoryId");
                setTitle(getIntent().getStringExtra("categoryName"));
            }
        } else {
            if (productListType != null && productListType.equals("search")){
                keyword = getIntent().getStringExtra("searchTerm");
                toolBarSearch(keyword);
            }
            else {
                categoryId = getIntent().getStringExtra("categoryId");
                setTitle(getIntent().getStringExtra("categoryName"));
            }
        }
    }

    private void setUpOnClickListeners() {
        rootBinding.btnSortMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSortModal();
            }
        });

        rootBinding.btnFilterProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterModal();
            }
        });
    }

    public void updateShownSortMethod(String sortMethod) {
        rootBinding.tvProductsSortMethod.setText(sortMethod);
    }

    public void setUpProductsFragment() {
        // After recreation the fragment manager has already restored the fragment, so it is reused
        // rather than added a second time, and the store and query below are not applied again.
        if (getSupportFragmentManager().findFragmentById(R.id.llProductListCollapsingTabs) instanceof ProductListFragment) {
            productListFragment = (ProductListFragment) getSupportFragmentManager().findFragmentById(R.id.llProductListCollapsingTabs);
            return;
        }
        String storeId;
        if (isHotStore()) {
            storeId = SessionManager.getStoreId();
        } else if (HebApplication.getWarmProductStore() != null) {
            storeId = HebApplication.getWarmProductStore().getStoreId();
        } else {
            // Final fallback when neither a preferred nor a warm store is available, the same id
            // used elsewhere for the all-stores case.
            storeId = "691";
        }

        // "search" in any letter case builds a search instance with the keyword; anything else
        // builds a category instance with categoryId.
        if (productListType != null && productListType.equalsIgnoreCase("search")) {
            productListFragment = ProductListFragment.getSearchInstance(storeId,
                                                                                  keyword);
        } else {
            productListFragment = ProductListFragment.getNewInstance(storeId,
                                                                               categoryId);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.llProductListCollapsingTabs, productListFragment);
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Utils.colorMenu(this, menu);
        handleSearchWidgetDisplay(menu);
        // Returning true makes the menu display.
        return true;
    }

    public void setDimensionsList(List<Dimensions> dimensionsList) {
        this.dimensionsList = dimensionsList;
    }

    /**
     * Switches the screen into search mode and drops the old dimensions because they describe the
     * previous results; the query reaches the fragment only once it exists.
     */
    public void toolBarSearch(String query){
        setTitle("Search Results");
        productListType = "search";
        keyword = query;
        dimensionsList = new ArrayList<>();
        if (productListFragment != null){
            productListFragment.performSearch(query);
        }
    }

    @Override
    protected void onResume() {
        // Rebuilds the options menu on each resume so the search widget is set up again by
        // onCreateOptionsMenu.
        invalidateOptionsMenu();
        HebApplication.getHebAnalytics()
                            .collectLifecycleData(this);

        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics()
                            .pauseLifecycleData();

        super.onPause();
    }

    private boolean isHotStore() {
        // A logged-in user whose store is not the default store.
        return SessionManager.isLoggedIn && !StoreUtils.isDefaultStore();
    }

    private void openSortModal() {
        // Opens only when there are dimensions and at least one sort refinement among them;
        // otherwise it shows a toast.
        if (!dimensionsList.isEmpty() && !(Utils.getSortRefinementList(dimensionsList).isEmpty())) {
            mFragmentModalBottomSheet = FragmentModalBottomSheet.newInstance(
                    SortModalFragment.newInstance(dimensionsList, this), getString(R.string.sort_title));

            mFragmentModalBottomSheet.show(getSupportFragmentManager(),
                                           mFragmentModalBottomSheet.getTag());
        } else {
            Toast.makeText(this, R.string.product_list_no_dimensions, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void sortOptionChanged(Refinement sortMethod) {
        // The chosen refinement is used only for the label; the refine call receives the whole
        // dimensionsList and the selected store id, or "691" when no store is selected.
        mFragmentModalBottomSheet.dismiss();

        String storeId;
        if (selectedStore != null) {
            storeId = selectedStore.getStoreId();
        } else {
            storeId = "691";
        }
        productListFragment.performRefine(dimensionsList, storeId);
        updateShownSortMethod(sortMethod.refinementName);
    }

    private void openFilterModal() {
        ProfileDetail profileDetail = SessionManager.getProfileDetail(this);
        StoreDetail preferredStore = null;
        if (profileDetail != null) {
            preferredStore = profileDetail.getPreferredStore();
        }

        // Opens if any one of these holds: dimensions exist, a closest store is known, the store
        // list is non-empty, or the preferred store's id is not "691".
        if (!dimensionsList.isEmpty() ||
            getClosestStore() != null ||
            (getStores() != null && !getStores().isEmpty() ) ||
            (preferredStore != null && !"691".equals(preferredStore.getStoreId()))) {

            FilterModalFragment filterModalFragment = FilterModalFragment.newInstance(
                    dimensionsList, this);
            mFragmentModalBottomSheet = FragmentModalBottomSheet.newInstance(filterModalFragment, getString(R.string.filters_title));
            // The filter fragment gets a reference to the sheet it is shown in.
            filterModalFragment.setFragmentModalBottomSheet(mFragmentModalBottomSheet);

            mFragmentModalBottomSheet.show(getSupportFragmentManager(),
                                           mFragmentModalBottomSheet.getTag());
        } else {
            Toast.makeText(this, R.string.product_list_no_dimensions, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Counts selected refinements only in dimensions whose name does not contain "sort" in any
     * case; for example, Brand with 2 selected and Sort with 1 selected gives 2.
     */
    public void updateShownNumberOfFilters(List<Dimensions> dimensionsList) {
        int filterCount = 0;
        for (Dimensions d : dimensionsList) {
            if (!d.dimensionName.toLowerCase()
                                .contains("sort")) {
                for (Refinement r : d.refinements) {
                    if (r.isSelected) {
                        filterCount++;
                    }
                }
            }
        }

        // At zero the badge container is hidden, but its text is still set to "0".
        if(filterCount == 0) {
            rootBinding.filterCountContainerInPLT.setVisibility(View.GONE);
        } else {
            rootBinding.filterCountContainerInPLT.setVisibility(View.VISIBLE);
        }
        rootBinding.filterCountInPLT.setText(String.valueOf(filterCount));
    }

    @Override
    public void applyFilterOptions(boolean needToRefineProducts) {
        mFragmentModalBottomSheet.dismiss();

        // The pending store is committed only if no store is selected or its id differs from the
        // selected one, and this forces a refine even when the caller passed false. When the ids
        // match, the pending store is left in place.
        if (pendingSelectedStore != null &&
            (selectedStore == null || !pendingSelectedStore.getStoreId().equals(selectedStore.getStoreId()))) {
            selectedStore = pendingSelectedStore;
            pendingSelectedStore = null;
            needToRefineProducts = true;
            updateStoreView();
        }
        if (needToRefineProducts) {
            if (selectedStore == null) {
                //This should only be the case if a guest user is for the first time
                //applies filters before selects their store
                productListFragment.performRefine(dimensionsList,
                                                            "691");
            } else {
                productListFragment.performRefine(dimensionsList,
                                                            selectedStore.getStoreId());
            }
            // The badge is updated only when a refine actually runs.
            updateShownNumberOfFilters(dimensionsList);
        }
    }

    @Override
    public void showRefinementModal(Dimensions dimensions, String filtersTitle) {
        // Pushes the refinement page onto the open sheet and switches its title and icon to match.
        RefinementModalFragment refinementModalFragment = RefinementModalFragment.newInstance(dimensions);
        mFragmentModalBottomSheet.addFragmentToBackStack(refinementModalFragment);
        mFragmentModalBottomSheet.setBottomSheetTitle(filtersTitle);
        mFragmentModalBottomSheet.setIconToBackArrow();
    }

    @Override
    public void showStoreSelectionModal() {
        StoreFilterModalFragment storeFilterModalFragment = StoreFilterModalFragment.newInstance();
        mFragmentModalBottomSheet.addFragmentToBackStack(storeFilterModalFragment);
        mFragmentModalBottomSheet.setBottomSheetTitle(getString(R.string.store_selection_title));
        mFragmentModalBottomSheet.setIconToBackArrow();
    }

    @Override
    public void showClosestStoreSelectionModal() {
        StoreListSelectionModalFragment storeListSelectionModalFragment =
                StoreListSelectionModalFragment.newInstance();
        mFragmentModalBottomSheet.addFragmentToBackStack(storeListSelectionModalFragment);
        mFragmentModalBottomSheet.setBottomSheetTitle(getString(R.string.store_selection_title));
        mFragmentModalBottomSheet.setIconToBackArrow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and only when the fragment exists; empty grantResults
        // are treated as a denial.
        if (requestCode == 1) {
            if (productListFragment == null) {
                return;
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                productListFragment.onLocationPermissionGranted();
            } else {
                productListFragment.onLocationPermissionDenied();
            }
        }
    }

    @Override
    public List<StoreDetail> getStores() {
        // Returns null until the fragment exists; openFilterModal checks for this before calling
        // isEmpty.
        if (productListFragment != null) {
            return productListFragment.getStores();
        }
        return null;
    }

    @Override
    public StoreDetail getClosestStore() {
        if (productListFragment != null) {
            return productListFragment.getClosestStore();
        }
        return null;
    }

    @Override
    public StoreDetail getSelectedStore() {
        // Returning the pending store first lets the store modal show a choice that has not been
        // applied yet.
        if (pendingSelectedStore != null) {
            return pendingSelectedStore;
        }
        return selectedStore;
    }

    @Override
    public StoreDetail getDefaultSelectedStore() {
        // Uses the same precedence as setupStoreSelection but reads it fresh on each call,
        // returning null when neither source applies.
        if (isHotStore()) {
            return SessionManager.getProfileDetail(this).getPreferredStore();
        }
        else if (HebApplication.getWarmProductStore() != null) {
            return HebApplication.getWarmProductStore();
        }
        return null;
    }

    @Override
    public void setPendingSelectedStore(StoreDetail store) {
        // Mapping null to a StoreDetail with id "691" lets applyFilterOptions compare ids, and
        // updateStoreView then shows the all-stores label.
        if (store == null){
            // No store means the all-stores entry
            pendingSelectedStore = new StoreDetail("691",
                                                          "", "", "");
        } else {
            pendingSelectedStore = store;
        }
    }

}
