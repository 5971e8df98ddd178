package com.soldavex.android.util.shoppinglist;

import android.view.Menu;
import android.view.MenuItem;

import com.soldavex.android.R;

/**
 * Menu of the shopping lists screen for its action mode (0 default, 1 edit, 2 delete, 4 e-mail): the default mode
 * shows e-mail, edit and delete; every other mode shows only "done", which ends it.
 */
public class ShoppingListsMenuItems {

    private static final int DEFAULT_MODE = 0;

    private final Menu menu;
    private final int actionMode;

    public ShoppingListsMenuItems(Menu menu, int actionMode) {
        this.menu = menu;
        this.actionMode = actionMode;
    }

    public void updateVisibility() {
        boolean defaultMode = actionMode == DEFAULT_MODE;
        setVisible(R.id.email_button, defaultMode);
        setVisible(R.id.edit_button, defaultMode);
        setVisible(R.id.delete_button, defaultMode);
        setVisible(R.id.done_button, !defaultMode);
    }

    private void setVisible(int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
