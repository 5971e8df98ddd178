/*
 * Gson-mapped holder of one category, with the JSON key category mapped to categoryInfo, plus its
 * child categories and child products. Both lists start as null and stay null when the JSON lacks
 * those keys.
 */
package com.soldavex.android.model.responsemodels.productcatalog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductCategory {

    @SerializedName("category")
    private CategoryInfo categoryInfo;
    @SerializedName("childCategories")
    private List<CategoryInfo> childCategories = null;
    @SerializedName("childProducts")
    private List<ProductInfo> childProducts = null;

    /**
     * The accessor names use category, matching the JSON key rather than the field name.
     */
    public CategoryInfo getCategory() {
        return categoryInfo;
    }

    public void setCategory(CategoryInfo categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public List<CategoryInfo> getChildCategories() {
        return childCategories;
    }

    public void setChildCategories(List<CategoryInfo> childCategories) {
        this.childCategories = childCategories;
    }

    public List<ProductInfo> getChildProducts() {
        return childProducts;
    }

    public void setChildProducts(List<ProductInfo> childProducts) {
        this.childProducts = childProducts;
    }
}
