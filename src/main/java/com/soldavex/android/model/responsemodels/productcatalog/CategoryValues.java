package com.soldavex.android.model.responsemodels.productcatalog;


/**
 * A value of a product customization picker category.
 */
public class CategoryValues {

    private String sceneSeven;

    public String getSceneSeven() {
        return sceneSeven;
    }
}
