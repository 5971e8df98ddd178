package com.soldavex.android.model.responsemodels.productcatalog;


/**
 * The product details response.
 */
public class ProductByIdResponse {

    public ProductWrapper productWrapper;
}
