/*
 * Walks a menu depth-first, tinting each item's icon with one colour and recursing into submenus.
 */
package com.soldavex.android.util;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Tints the icons of a menu (and of its submenus) with one colour.
 */
public class MenuColorizer {

    public static void colorMenu(Activity activity, Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this icon its own state, so the tint does not spread to other users
                // of the same drawable; SRC_ATOP keeps the icon's shape.
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            if (item.hasSubMenu()) {
                colorMenu(activity, item.getSubMenu(), color);
            }
        }
    }
}
