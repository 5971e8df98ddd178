/*
 * Holds a product id and a store id; neither constructor sets the store id and no setter exists,
 * so getStoreId returns null for objects built by either constructor.
 */
package com.soldavex.android.model.requestmodels.productcatalog;


/**
 * Request of the product details call.
 */
public class ProductDetailsIdSkuRequest {

    private String productId;

    private String storeId;

    public ProductDetailsIdSkuRequest() {
    }

    public ProductDetailsIdSkuRequest(String productId) {
        this.productId = productId;
    }

    public String getStoreId() {
        return storeId;
    }
}
