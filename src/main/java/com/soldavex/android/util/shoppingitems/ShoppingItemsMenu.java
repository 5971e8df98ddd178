package com.soldavex.android.util.shoppingitems;

import android.view.Menu;
import android.view.MenuItem;

import com.soldavex.android.R;

/**
 * Menu of a shopping list's items: in deletion mode only "done" shows (it confirms the deletion); otherwise "done"
 * is hidden and the other items keep the visibility they have.
 */
public class ShoppingItemsMenu {

    private final Menu menu;
    private final boolean deletionMode;

    public ShoppingItemsMenu(Menu menu, boolean deletionMode) {
        this.menu = menu;
        this.deletionMode = deletionMode;
    }

    public void updateVisibility() {
        if (deletionMode) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }
        MenuItem done = menu.findItem(R.id.done_button);
        if (done != null) {
            done.setVisible(deletionMode);
        }
    }
}
