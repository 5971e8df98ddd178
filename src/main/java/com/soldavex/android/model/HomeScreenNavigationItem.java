/*
 * One entry shared by the home screen and the navigation drawer, with separate button and menu
 * icons and the click action to run. The full constructor is the only way to set values, since
 * there are no setters.
 */
package com.soldavex.android.model;

import android.view.View;

/**
 * An item of the home screen and of the navigation drawer.
 */
public class HomeScreenNavigationItem {

    /**
     * Boxed Integer, so position is null for items made with the empty constructor, and unboxing
     * it then throws.
     */
    private Integer position;

    private String title;

    private int buttonIcon;

    private int menuIcon;

    private String description;

    private View.OnClickListener clickListener;

    /**
     * Leaves every field null or 0, including the click listener.
     */
    public HomeScreenNavigationItem() {
    }

    public HomeScreenNavigationItem(Integer position, String title, int buttonIcon, int menuIcon, String description, View.OnClickListener clickListener) {
        this.position = position;
        this.title = title;
        this.buttonIcon = buttonIcon;
        this.menuIcon = menuIcon;
        this.description = description;
        this.clickListener = clickListener;
    }

    public Integer getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public int getButtonIcon() {
        return buttonIcon;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
