/*
 * Holds only the category display name; getDisplayName returns null until it is filled.
 */
package com.soldavex.android.model.responsemodels.productcatalog;


/**
 * A product category's details.
 */
public class CategoryInfo {

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
