/*
 * Toggles a menu between its edit and done items: in action mode 1 only done shows, and in any
 * other mode only edit shows.
 */
package com.soldavex.android.util.recipes;

import android.view.Menu;
import android.view.MenuItem;

import com.soldavex.android.R;

public class RecipesMenuList {

    private MenuItem done;
    private MenuItem edit;
    private int actionMode;


    /**
     * Both items must exist in the menu, or setVisibility fails on null.
     */
    public RecipesMenuList(Menu menu, int actionMode){

        this.actionMode = actionMode;
        edit = menu.findItem(R.id.menu_edit_folder);
        done = menu.findItem(R.id.done_button);

    }


    public void setVisibility(){
        if (actionMode == 1) {
            edit.setVisible(false);
            done.setVisible(true);
        } else {
            edit.setVisible(true);
            done.setVisible(false);
        }
    }




}
