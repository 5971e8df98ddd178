package com.soldavex.android.model.shoppinglist;

import java.util.List;

/**
 * The user's shopping lists as the service returns them.
 */
public class ShoppingLists {

    private List<ShoppingList> shoppingList;

    public List<ShoppingList> getShoppingList() {
        return shoppingList;
    }
}
