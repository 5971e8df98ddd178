package com.soldavex.android.util.shoppinglist;

import com.soldavex.android.model.shoppinglist.ShoppingItem;

import java.util.Comparator;

/**
 * Orders shopping-list items: unchecked items first and checked-off items at the bottom, each
 * group by name, ignoring case.
 */
public class ShoppingItemComparer implements Comparator<ShoppingItem> {

    @Override
    public int compare(ShoppingItem lhs, ShoppingItem rhs) {
        if (lhs.isChecked() != rhs.isChecked()) {
            return lhs.isChecked() ? 1 : -1;
        }
        String left = lhs.getName() == null ? "" : lhs.getName();
        String right = rhs.getName() == null ? "" : rhs.getName();
        return left.compareToIgnoreCase(right);
    }
}
