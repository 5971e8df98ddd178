package com.soldavex.android.util.bindingutils;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.util.utils.DateUtils;
import com.soldavex.android.util.utils.Utils;

/**
 * Custom bindings for shopping list adapters
 *
 */
@SuppressWarnings("unused")
public class ShoppingListCustomBindings {

    private static final String NOT_AVAILABLE_IN_STORE = "ITEMNOTAVAILABLEINSTORE";

    /**
     * displays the shopping list name inside the view
     * @param textView
     * @param shoppingList
     */
    public static void shoppingListDisplayName(TextView textView,
                                               ShoppingList shoppingList) {
            // shoppingList must be non-null.
            String shoppingListDisplayName = Utils.returnValidString(shoppingList.getName());
            textView.setText(shoppingListDisplayName);
    }

    /**
     * displays the name of the shopping item
     * @param textView
     * @param shoppingItem
     */
    public static void shoppingItemDisplayName(TextView textView,
                                               ShoppingItem shoppingItem) {
            String sliName = Utils.returnValidString(shoppingItem.getName());
            textView.setText(Html.fromHtml(sliName));
    }

    /**
     * displays the quantity of the shopping item
     * @param quantityText
     * @param shoppingItem
     */
    public static void shoppingItemDisplayQty(TextView quantityText,
                                              ShoppingItem shoppingItem) {
        // The quantity must be non-null. intValue() drops any fraction, so 2.5 would show as "Qty.
        // 2".
        String quantityString = String.format("Qty. %d", shoppingItem.getQuantity().intValue());
        quantityText.setText(quantityString);

    }





    /**
     * displays the shopping list expiration date
     * @param expirationDate
     * @param shoppingItem
     */
    public static void expirationDate(TextView expirationDate,
                                       ShoppingItem shoppingItem) {

        // A missing end date clears the text and hides the view.
        if(shoppingItem.getEndDate() != null && !"".equals(shoppingItem.getEndDate())) {
            // The end date must have at least 10 characters, or substring throws
            // StringIndexOutOfBoundsException.
            String thisShiEndDate = shoppingItem.getEndDate().substring(0, 10);
            String fullExpirationDate = String.format(expirationDate.getContext().getString(R.string.expiration_date_full),
                    DateUtils.parseCouponExpirationDate(thisShiEndDate));

            expirationDate.setText(fullExpirationDate);
            expirationDate.setVisibility(View.VISIBLE);
        } else {
            expirationDate.setText("");
            expirationDate.setVisibility(View.GONE);
        }
    }

    /**
     * shows the item's store location, or hides it for unknown items without an end date
     * @param locationName
     * @param shoppingItem
     */
    public static void shoppingItemDisplayLocation(TextView locationName, ShoppingItem shoppingItem) {
            // For "unknown" and "unknownItem" types, compared ignoring case, getEndDate() must be
            // non-null because isEmpty() is called on it.
            if (("unknown".equalsIgnoreCase(shoppingItem.getType()) || "unknownItem".equalsIgnoreCase(shoppingItem.getType())) &&
                    shoppingItem.getEndDate().isEmpty()) {
                        // unknown items without an end date have no location to show
                        locationName.setVisibility(View.GONE);
            } else {
                locationName.setVisibility(View.VISIBLE);
                String loc = Utils.returnValidString(shoppingItem.getLocation());

                // The marker is matched ignoring case and replaced by the localized not-available
                // text.
                if(loc.equalsIgnoreCase(NOT_AVAILABLE_IN_STORE)) {
                    loc = locationName.getContext().getString(R.string.shopping_list_not_available_in_store);

                }
                locationName.setText(loc);
            }
    }

    /**
     * shows the view only for unknown items without an end date
     * @param textView
     * @param shoppingItem
     */
    public static void displaySpecificShoppingItem(TextView textView,
                                                   ShoppingItem shoppingItem) {
        // This is the same condition that hides the location in shoppingItemDisplayLocation, so
        // only one of the two views is ever visible. Both remaining branches hide this view.
        if (("unknown".equalsIgnoreCase(shoppingItem.getType()) || "unknownItem".equalsIgnoreCase(shoppingItem.getType())) &&
                shoppingItem.getEndDate().isEmpty()) {
                    textView.setVisibility(View.VISIBLE);
        } else {
            if(("unknown".equalsIgnoreCase(shoppingItem.getType()) || "unknownItem".equalsIgnoreCase(shoppingItem.getType())) &&
                    !shoppingItem.getEndDate().isEmpty()){
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }


}
