package com.soldavex.android.model.responsemodels.productcatalog;

/**
 * The product part of a product category response.
 */
public class ProductInfo {
}
