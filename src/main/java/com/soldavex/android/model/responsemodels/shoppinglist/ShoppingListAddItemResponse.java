/*
 * Read-only view of the list id, name and items returned after an add. No constructor or setter
 * assigns these fields, so each getter returns null unless the fields are set reflectively.
 */
package com.soldavex.android.model.responsemodels.shoppinglist;

import com.soldavex.android.model.shoppinglist.ShoppingItem;
import java.util.List;

/**
 * The list returned after items were added.
 */
public class ShoppingListAddItemResponse {

    private String listId;

    private String name;

    private List<ShoppingItem> items;

    public String getListId() {
        return listId;
    }

    public String getName() {
        return name;
    }

    public List<ShoppingItem> getItems() {
        return items;
    }
}
