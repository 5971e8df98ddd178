package com.soldavex.android.model.responsemodels.productcatalog;

import com.soldavex.android.model.productcatalog.CategoryList;

/**
 * The child categories of a product category.
 */
public class ProductCategoriesResponse {

    private CategoryList contents;

    public CategoryList getContents() {
        return contents;
    }
}
