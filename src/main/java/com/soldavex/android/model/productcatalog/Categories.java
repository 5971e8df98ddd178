/*
 * Holds a category's id, name, image URL and leaf flag as public fields; the constructor sets only
 * the id and name, so the image URL stays null and hasLeaf stays false until they are assigned.
 */
package com.soldavex.android.model.productcatalog;

import java.io.Serializable;

/**
 * A product category of the category browse screens.
 */
public class Categories implements Serializable {

    public String categoryId;

    public String categoryName;

    public String categoryImageUrl;

    public boolean hasLeaf;

    public Categories(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
