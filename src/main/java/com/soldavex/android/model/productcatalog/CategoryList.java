/*
 * Pairs a string value (categoryNValue) with a mutable list of Categories, exposed through plain
 * getters and setters plus a toString for logging or debugging.
 */
package com.soldavex.android.model.productcatalog;

import java.util.ArrayList;

public class CategoryList {

    private String categoryNValue;
    private ArrayList<Categories> categories;

    public CategoryList(String categoryNValue, ArrayList<Categories> categories) {
        this.categoryNValue = categoryNValue;
        this.categories = categories;
    }

    public String getCategoryNValue() {
        return categoryNValue;
    }

    public void setCategoryNValue(String categoryNValue) {
        this.categoryNValue = categoryNValue;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's additions or removals
     * change this object's contents.
     */
    public ArrayList<Categories> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Categories> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        // Nested categories print through ArrayList's toString, which calls each element's own
        // toString; a null list prints as the text null.
        return "CategoryList{" +
                "categoryNValue='" + categoryNValue + '\'' +
                ", categories=" + categories +
                '}';
    }
}
