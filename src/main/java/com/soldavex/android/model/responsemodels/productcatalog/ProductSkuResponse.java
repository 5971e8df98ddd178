/*
 * Holds one SKU's store-specific data: store and SKU ids, list and sale prices with their item ids
 * and int counterparts, display texts, an image string, a UPC string and a list of nutrition
 * facts. Every field has a plain getter and setter that stores or returns the value unchanged.
 */
package com.soldavex.android.model.responsemodels.productcatalog;

import com.soldavex.android.model.productcatalog.nutritoninfo.NutritionFacts;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so numeric fields start at zero, the boolean
 * at false and object fields at null until set.
 */
public class ProductSkuResponse {

    private String storeId;
    private String skuId;
    private String listPriceItemId;
    private String salePriceItemId;
    /**
     * Primitive boolean, so a sale flag that was never set reads as false.
     */
    private boolean onSale;
    /**
     * Prices are doubles defaulting to 0.0, so a missing price and a price of zero look the same,
     * and sums such as 0.1 + 0.2 give 0.30000000000000004 rather than 0.3.
     */
    private double salePrice;
    /**
     * These four ints default to 0 when not set, which cannot be told apart from a supplied 0.
     */
    private int xForSalePrice;
    private double listPrice;
    private int xForListPrice;
    private int xForListQuantity;
    private int xForSaleQuantity;
    /**
     * isListWeight, isSalesWeight and isSupplementFact are strings rather than booleans, so
     * callers compare text instead of reading a flag, and each may be null.
     */
    private String isListWeight;
    private String isSalesWeight;
    private String displayName;
    private String ingredients;
    private String customerFriendlySize;
    private String sceneSevenImage;
    /**
     * Kept as a string, so leading zeros survive as given; nothing here checks that it has twelve
     * digits.
     */
    private String twelveDigitUPC;
    private String isSupplementFact;
    /**
     * Stored and returned as the same list reference; null until set.
     */
    private List<NutritionFacts> nutritionFacts;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getListPriceItemId() {
        return listPriceItemId;
    }

    public void setListPriceItemId(String listPriceItemId) {
        this.listPriceItemId = listPriceItemId;
    }

    public String getSalePriceItemId() {
        return salePriceItemId;
    }

    public void setSalePriceItemId(String salePriceItemId) {
        this.salePriceItemId = salePriceItemId;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getXForSalePrice() {
        return xForSalePrice;
    }

    public void setXForSalePrice(int xForSalePrice) {
        this.xForSalePrice = xForSalePrice;
    }

    public double getListPrice() {
        return listPrice;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    public int getXForListPrice() {
        return xForListPrice;
    }

    public void setXForListPrice(int xForListPrice) {
        this.xForListPrice = xForListPrice;
    }

    public int getXForListQuantity() {
        return xForListQuantity;
    }

    public void setXForListQuantity(int xForListQuantity) {
        this.xForListQuantity = xForListQuantity;
    }

    public int getXForSaleQuantity() {
        return xForSaleQuantity;
    }

    public void setXForSaleQuantity(int xForSaleQuantity) {
        this.xForSaleQuantity = xForSaleQuantity;
    }

    public String getIsListWeight() {
        return isListWeight;
    }

    public void setIsListWeight(String isListWeight) {
        this.isListWeight = isListWeight;
    }

    public String getIsSalesWeight() {
        return isSalesWeight;
    }

    public void setIsSalesWeight(String isSalesWeight) {
        this.isSalesWeight = isSalesWeight;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getCustomerFriendlySize() {
        return customerFriendlySize;
    }

    public void setCustomerFriendlySize(String customerFriendlySize) {
        this.customerFriendlySize = customerFriendlySize;
    }

    public String getSceneSevenImage() {
        return sceneSevenImage;
    }

    public void setSceneSevenImage(String sceneSevenImage) {
        this.sceneSevenImage = sceneSevenImage;
    }

    public String getTwelveDigitUPC() {
        return twelveDigitUPC;
    }

    public void setTwelveDigitUPC(String twelveDigitUPC) {
        this.twelveDigitUPC = twelveDigitUPC;
    }

    public String getIsSupplementFact() {
        return isSupplementFact;
    }

    public void setIsSupplementFact(String isSupplementFact) {
        this.isSupplementFact = isSupplementFact;
    }

    public List<NutritionFacts> getNutritionFacts() {
        return nutritionFacts;
    }

    public void setNutritionFacts(List<NutritionFacts> nutritionFacts) {
        this.nutritionFacts = nutritionFacts;
    }
}
