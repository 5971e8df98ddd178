package com.soldavex.android.model.shoppinglist;

/**
 * An object that is convertible to a {@link ShoppingItem}.
 */
public interface ShoppingItemConvertible {

    /**
     * Convert the object to a {@link ShoppingItem}.
     */
    ShoppingItem toShoppingItem();
}
