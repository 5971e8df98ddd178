/*
 * Displays a weekly ad product inside the drawer layout of its base activity and lets the user add
 * it to a shopping list. The product arrives in the launching intent as a serialized "product"
 * extra and is bound to the layout. The add button checks the locally stored shopping lists
 * together with the session's login and fetch flags. Depending on those, it shows a toast, fetches
 * the lists from the web service before opening the add-to-list dialog, or opens the dialog at
 * once. Analytics lifecycle collection starts in onResume and pauses in onPause.
 */
package com.soldavex.android.activities.weeklyad;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.databinding.WeeklyAdProductDetailViewUiBinding;
import com.soldavex.android.dialog.AddItemsToListDialog;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.model.weeklyad.Product;
import com.soldavex.android.services.RetrofitShoppingListService;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import java.sql.SQLException;
import java.util.List;

/**
 * Class that controls the weekly ad product details UI.
 */
public class ProductDetailView extends DrawerBaseActivity {

    private static final String TAG = WeeklyAdProductListActivity.class.getSimpleName();
    public static final String PROMO_STRING = "PromoString";
    /**
     * Used as the fragment tag when the dialog is shown, not as visible text.
     */
    private static final String DIALOG_TITLE = "Add Product To List";

    private WeeklyAdProductDetailViewUiBinding rootBinding;
    private Product product;
    private String categoryName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootBinding = WeeklyAdProductDetailViewUiBinding.inflate(getLayoutInflater());
        // Index 0 makes this content the first child of the base activity's Drawer view.
        Drawer.addView(rootBinding.getRoot(), 0);
        // The launching intent must carry a Product under "product", because the promo check below
        // dereferences it.
        product = (Product) getIntent().getSerializableExtra("product");
        categoryName = getIntent().getStringExtra("category");
        rootBinding.setProduct(product);
        rootBinding.btnAddToList.setOnClickListener(view -> onAddToListClick());

        // If there is no promo text, don't display the label for this field.
        if (product.getPromoDescription() == null || product.getPromoDescription().isEmpty()) {
            rootBinding.txtProdDescLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Click listener for going to a list dialog.
     */
    public void onAddToListClick() {
        // The toast appears only when the local table has no lists and no fetch is pending for a
        // logged-in user. For example, a logged-in user whose lists are not yet retrieved skips
        // the toast even with an empty table, since the fetch may bring lists in.
        if (getAllShoppingLists().isEmpty() && !(SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList)) {
            Toast.makeText(this, "You need to create a shopping list first before you can add items.", Toast.LENGTH_SHORT).show();
        } else {
            /*
             * resync the ListName & ListId for App based on the same fields
             * from the WebService.
             */
            if (SessionManager.isLoggedIn && !SessionManager.hasRetrievedShoppingList) {
                // The progress bar is shown before the asynchronous fetch, whose callback opens
                // the dialog once the lists are synced.
                showProgressBar();
                new RetrofitShoppingListService().fetchShoppingLists(this, () -> {
                    // The callback can run after the user has left, so the dialog is shown only
                    // while the activity is still alive and not finishing.
                    if (!isDestroyed() && !isFinishing()) {
                        AddItemsToListDialog.getNewInstance(ProductDetailView.this, product, rootBinding.rlRootView)
                                .show(getSupportFragmentManager(), DIALOG_TITLE);
                    }
                });
            } else {
                AddItemsToListDialog.getNewInstance(ProductDetailView.this, product, rootBinding.rlRootView)
                        .show(getSupportFragmentManager(), DIALOG_TITLE);
            }
        }
    }

    @Override
    protected void onResume() {
        // Lifecycle collection starts before super.onResume, and pausing happens before
        // super.onPause.
        HebApplication.getHebAnalytics().collectLifecycleData(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HebApplication.getHebAnalytics().pauseLifecycleData();
        super.onPause();
    }

    /**
     * Pull a list of shopping lists from the database.
     *
     * @return The total list of all shopping list objects in the database.
     */
    private List<ShoppingList> getAllShoppingLists() {
        // On SQLException the error is logged and null is returned instead of a list.
        List<ShoppingList> returnValue = null;
        try {
            returnValue = HebApplication.getDatabaseHelper().getShoppingListDao().queryForAll();
        } catch (SQLException ex) {
            Log.e(TAG, ex.getMessage());
        }
        return returnValue;
    }
}
