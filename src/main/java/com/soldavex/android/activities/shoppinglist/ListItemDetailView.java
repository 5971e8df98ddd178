/*
 * Activity that shows one shopping list item, loaded from the database by the int extra
 * "shoppingitemid", and returns edits to its caller. onCreate loads the item and fills the name,
 * notes, quantity, location or expiration date, image, marketing bug and recipe ingredients.
 * onResume runs next and reloads the item by the same id, so currentShoppingItem ends up as that
 * fresh copy; it also tracks a page view. onBackPressed, also reached from the Done menu button,
 * compares the edited notes and quantity with that copy and, when they differ, sets a RESULT_OK
 * result carrying the updated item.
 */
package com.soldavex.android.activities.shoppinglist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.data.DBHelpers.ShoppingItemHelper;
import com.soldavex.android.databinding.CustomPickerDialogBinding;
import com.soldavex.android.databinding.ShoppingListItemDetailviewUiBinding;
import com.soldavex.android.model.productcatalog.LegacyMarketingBug;
import com.soldavex.android.model.shoppinglist.Note;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.services.RetrofitProductServices;
import com.soldavex.android.util.HEBPageViewConstants;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.DateUtils;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.sql.SQLException;
import java.util.List;

public class ListItemDetailView extends DrawerBaseActivity {

    private static final String TAG = ListItemDetailView.class.getSimpleName();
    private static final String MARKETINGBUG_LOG_PREFIX = "MarketingBugUrl: ";
    /**
     * Replaces a null quantity in both onCreate and onResume, so later int unboxing of
     * getQuantity, as in setCurrentShoppingItemQuantity, has a value to work with.
     */
    private static final Integer BASE_QUANTITY = 0;
    ShoppingListItemDetailviewUiBinding rootBinding;
    CustomPickerDialogBinding dialogBinding;

    /**********************
     * Item Detail Views  *
     **********************/
    private static final int PICKER_MINIMUM = 1;
    /**
     * Bounds for the single centre picker configured in setUpQuantityPicker.
     */
    private static final int PICKER_WHOLE_MAX = 99;

    protected TextView tvProductName;
    protected TextInputEditText etItemNotes;
    protected LinearLayout llRecipeIngredients;
    private NumberPicker pickerWhole;
    protected TextInputEditText etQuantity;
    protected TextView tvMoreDetails;
    protected TextView tvProductLocation;
    protected TextView tvProductEndDate;
    protected TextView tvRecipeIngredientsLabel;
    protected ImageView ivMarketingBug;

    private ShoppingItem currentShoppingItem;

    protected ImageView productImage;
    protected ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootBinding = ShoppingListItemDetailviewUiBinding.inflate(getLayoutInflater());
        // The inflated layout is inserted as the first child of the drawer inherited from
        // DrawerBaseActivity.
        Drawer.addView(rootBinding.svRootView, 0);

        ivMarketingBug = rootBinding.ivMarketingBug;
        etItemNotes = rootBinding.etItemNotes;
        etQuantity = rootBinding.etQuantity;
        tvMoreDetails = rootBinding.tvMoreDetails;
        tvProductEndDate = rootBinding.tvProductEndDate;
        tvProductLocation = rootBinding.tvProductLocation;
        tvRecipeIngredientsLabel = rootBinding.tvRecipeIngredientsLabel;

        productImage = rootBinding.shoppingListDetailImage;
        //Shows the nice loading thing in the middle of the ImageView
        progressBar = rootBinding.pbShoppingListDetail;
        tvProductName = rootBinding.tvProductName;
        llRecipeIngredients = rootBinding.llRecipeIngredients;

        //Get currentShoppingItem from intent.
        Intent intent = getIntent();

        // 0 is used when the extra is absent; if the lookup then yields null, only the More
        // details visibility is set and every other view keeps its layout state.
        int itemId = intent.getIntExtra("shoppingitemid", 0);
        try {
            currentShoppingItem = ShoppingItemHelper.getShoppingItemById(itemId);
            // Called before the null check because it handles a null item itself by hiding More
            // details.
            setMoreDetailsVisibility(currentShoppingItem);

            if (currentShoppingItem != null) {
                etItemNotes.setText(currentShoppingItem.getNotes());
                // Defaulting here makes the quantity field show "0" rather than "null".
                if (currentShoppingItem.getQuantity() == null) {
                    currentShoppingItem.setQuantity(BASE_QUANTITY);
                }
                //Set quantity (int converted to a string)
                etQuantity.setText(String.valueOf(currentShoppingItem.getQuantity()));
                setCurrentShoppingItemNotes(currentShoppingItem.getNotes());
                tvProductName.setText(Html.fromHtml(currentShoppingItem.getName()));
                tvProductLocation.setText(currentShoppingItem.getLocation());

                //display expiration date if it exists.
                if (!(currentShoppingItem.getEndDate().isEmpty())) {

                    // Only the first ten characters of the end date are passed to the date parser;
                    // a non-empty value shorter than ten characters makes substring throw.
                    String textDate = currentShoppingItem.getEndDate().substring(0, 10); //format date

                    tvProductEndDate.setText(Html.fromHtml("&#8226; Expires: " + DateUtils.parseCouponExpirationDate(textDate)));
                    tvProductEndDate.setVisibility(View.VISIBLE);
                    // When an expiration date is shown it takes the place of the location line.
                    tvProductLocation.setVisibility(View.GONE);
                }

                //Set the title to the name of the shopping list item.
                setTitle(Html.fromHtml(currentShoppingItem.getName()));

                // The spinner is hidden either in the placeholder branch below or by
                // PicassoCallback, which receives both the spinner and the image view.
                progressBar.setVisibility(View.VISIBLE);

                //Set the image for the item
                String imageUrl = "";
                // A coupon image is used only when the product id is empty and the item id parses
                // to a nonzero int; for example product id "" and item id "123" gives a coupon URL
                // for 123, while item id "abc" parses to 0 and falls through to the product image
                // branch.
                if (TextUtils.isEmpty(currentShoppingItem.getProductId())
                        && getItemIdAsInt(currentShoppingItem.getItemId()) != 0) {
                    //get the coupon image.
                    imageUrl = Utils.setCouponImageUrl(Integer.valueOf(currentShoppingItem.getItemId()));
                } else if (!TextUtils.isEmpty(currentShoppingItem.getSceneSevenImage())) {
                    imageUrl = Utils.setProductImageUrl(currentShoppingItem.getSceneSevenImage(), true);
                }

                // With no URL there is no load to call back, so the placeholder is set and the
                // spinner hidden here.
                if (TextUtils.isEmpty(imageUrl)) {
                    productImage.setImageResource(R.drawable.no_image_for_item_place_holder);
                    progressBar.setVisibility(View.GONE);
                } else {
                    Picasso picasso = Picasso.with(this);
                    Utils.picassoLoad(picasso, imageUrl).into(productImage, new PicassoCallback(progressBar, productImage));
                }

                //we'll set a custom marketing bug, if applicable
                handleDisplayOfMarketingBug();

                //if there are recipe ingredients, display them
                setupRecipeIngredients(currentShoppingItem.getSystemNotes());
            }
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * More details is shown only for a non-null item with a non-empty product id, which is what
     * onSeeMoreDetails sends to the product service.
     */
    private void setMoreDetailsVisibility(ShoppingItem item) {
        if (item != null && item.getProductId() != null && !item.getProductId().isEmpty()) {
            tvMoreDetails.setVisibility(View.VISIBLE);
        } else {
            tvMoreDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Insert the recipe ingredients as new TextViews into the llRecipeIngredients LinearLayout so
     * they can be understood
     *
     * @param recipeIngredients the ingredient notes to display
     */
    public void setupRecipeIngredients(List<Note> recipeIngredients) {

        // Each note becomes one bulleted TextView appended to the layout; existing children are
        // not cleared, so calling this twice would duplicate them. An empty list hides the label
        // instead.
        if (!Utils.isEmpty(recipeIngredients)) {
            llRecipeIngredients.setVisibility(View.VISIBLE);
            for (Note str : recipeIngredients) {
                TextView tv = new TextView(this);
                tv.setText(Html.fromHtml("&#8226; " + str.getNoteText()));
                llRecipeIngredients.addView(tv);
            }
        } else {
            tvRecipeIngredientsLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflates the done menu and makes its button visible before the shared menu colouring is
        // applied.
        getMenuInflater().inflate(R.menu.done_menu, menu);
        MenuItem itemDone = menu.findItem(R.id.done_button);
        if (itemDone != null) {
            itemDone.setVisible(true);
        }

        Utils.colorMenu(this, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Done hides the keyboard and then runs the back path, so edits are returned exactly as
        // with the system back button.
        if (item.getItemId() == R.id.done_button) {
            Utils.hideSoftKeyboard(this, etItemNotes);
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Parses the text into the item's quantity; unparsable text such as "abc" logs and leaves the
     * previous quantity in place, for example keeping 3.
     */
    public void setCurrentShoppingItemQuantity(String quantity) {
        int currentQuantity = currentShoppingItem.getQuantity();
        int mQuantity;
        try {
            mQuantity = Integer.parseInt(quantity);
        } catch (NumberFormatException exception) {
            Log.d(TAG, "setCurrentShoppingItemQuantity: Cannot parse integer value");
            //Keep the previous quantity when the input can't be parsed.
            if (currentShoppingItem != null) {
                currentShoppingItem.setQuantity(currentQuantity);
            }
            return;
        }
        if (currentShoppingItem != null) {
            currentShoppingItem.setQuantity(mQuantity);
        }
    }

    public void setCurrentShoppingItemNotes(String notes) {
        if (this.currentShoppingItem != null) {
            this.currentShoppingItem.setNotes(notes);
        }
    }

    public void setDisplayQuantity(String number) {
        etQuantity.setText(number);
    }

    /**
     * Set up the quantity picker.
     */
    private void setUpQuantityPicker() {
        dialogBinding = CustomPickerDialogBinding.inflate(getLayoutInflater());
        pickerWhole = dialogBinding.npCenter;
        dialogBinding.npRight.setVisibility(View.GONE);
        dialogBinding.npLeft.setVisibility(View.GONE);

        pickerWhole.setMinValue(PICKER_MINIMUM);
        pickerWhole.setMaxValue(PICKER_WHOLE_MAX);
        // Starts the picker at the item's current quantity.
        pickerWhole.setValue(this.currentShoppingItem.getQuantity());

    }

    @Override
    protected void onResume() {
        super.onResume();

        HebApplication.getHebAnalytics().collectLifecycleData(this);

        //Update CurrentShoppingItem with data associated with it.
        try {
            Intent intent = getIntent();
            int itemId = intent.getIntExtra("shoppingitemid", 0);
            // Replaces the object loaded in onCreate with a fresh database copy; the views are not
            // refreshed from it here.
            currentShoppingItem = ShoppingItemHelper.getShoppingItemById(itemId);
            if (this.currentShoppingItem != null) {
                if (currentShoppingItem.getQuantity() == null) {
                    currentShoppingItem.setQuantity(BASE_QUANTITY);
                }
                // The page view name is built by formatting the shared constant with the item's
                // product id.
                String pageView = String.format(HEBPageViewConstants.SHOPPING_ITEM_PRODUCT_ID, currentShoppingItem.getProductId());
                HebApplication.getHebAnalytics().trackPageView(this, pageView, this.getClass());
            }

        } catch (SQLException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        //check for changes in quantity and notes
        String notes = Utils.getSafeTextString(this.etItemNotes);
        if (currentShoppingItem != null) {

            //Verify that a value for quantity/notes has been added.
            if (!"".equals(etQuantity.getText().toString())) {
                // Notes are compared ignoring case, so an edit that only changes letter case is
                // not reported. The quantity text is parsed here too, so it must be an integer
                // string. An empty quantity field skips this block, and any notes edit then goes
                // unreported.
                if (!currentShoppingItem.getNotes().equalsIgnoreCase(notes) || currentShoppingItem.getQuantity() != Integer.parseInt(etQuantity.getText().toString())) {

                    currentShoppingItem.setNotes(notes);
                    setCurrentShoppingItemQuantity(etQuantity.getText().toString());

                    //send currentShoppingItem back to previous Activity.
                    Intent returnIntent = new Intent(ListItemDetailView.this, ListItemDetailView.class);
                    returnIntent.putExtra("shoppingListItem", currentShoppingItem);
                    setResult(RESULT_OK, returnIntent);
                }
            }
        }
        // setResult runs before the super call so the result is in place before the activity
        // finishes.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with collectLifecycleData in onResume.
        HebApplication.getHebAnalytics().pauseLifecycleData();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy()");
        super.onDestroy();
    }

    public void onSeeMoreDetails(View view) {
        // Requests full product details for the item's product id, passing this activity to the
        // service.
        RetrofitProductServices.getProductByIdCompleteDetails(currentShoppingItem.getProductId(), this);
    }

    /**
     * Handle the display of the marketing bug.
     * <p>
     * The large image URL of the first marketing bug is used. If it contains "mkt-large",
     * that part is replaced with "mobile-marketing-bug".
     */
    private void handleDisplayOfMarketingBug() {

        //check to see if there are any marketing bugs.
        if (Utils.isEmpty(currentShoppingItem.getLegacyMarketingBugs()) || currentShoppingItem.getLegacyMarketingBugs().size() == 0) {
            // No marketing bugs means the bug image is hidden and nothing is loaded.
            ivMarketingBug.setVisibility(View.GONE);
            //return, we have nothing to do
            return;
        }

        ivMarketingBug.setVisibility(View.VISIBLE);

        //Take the image URL of the first marketing bug
        String marketingBugUrl = null;
        // Only the first bug's large image URL is used; for example ".../mkt-large/a.png" becomes
        // ".../mobile-marketing-bug/a.png". If the array list is empty, the URL stays null and is
        // still passed on to the loader.
        if (currentShoppingItem.getMarketingBugsAsArrayList() != null && !currentShoppingItem.getMarketingBugsAsArrayList().isEmpty()) {
            marketingBugUrl = ((LegacyMarketingBug) currentShoppingItem.getMarketingBugsAsArrayList().get(0)).getLargeImgUrl();
        }

        if (marketingBugUrl != null) {
            marketingBugUrl = marketingBugUrl.replace("mkt-large", "mobile-marketing-bug");
        }

        Log.d(TAG, MARKETINGBUG_LOG_PREFIX + marketingBugUrl);

        Picasso picasso = Picasso.with(this);
        // The URL is converted from https to http before loading.
        Utils.picassoLoad(picasso, Utils.fromHttpsToHttp(marketingBugUrl)).into(ivMarketingBug);

    }

    //Converts itemId (as String) to int
    private int getItemIdAsInt(String itemId) {

        // Null, empty and non-numeric ids all give 0, for example "42" gives 42 and "4a" gives 0,
        // so 0 means no usable coupon id in onCreate.
        if (TextUtils.isEmpty(itemId)) {
            return 0;
        }

        int itemIdAsInt = 0;

        try {
            itemIdAsInt = Integer.parseInt(itemId);
        } catch (Exception ignored) {
        }
        return itemIdAsInt;
    }
}
