/*
 * Holds the data for one gift card line: identifiers, brand and image, prices and quantity,
 * shipping address, group and method, an error, and a list of applied promotions. Every field is
 * set and read through plain setters and getters with no validation, so any value, including null,
 * is stored as given. Prices and quantity are ints, which stay 0 until set.
 */
package com.soldavex.android.model.cart.updatecart;

import com.soldavex.android.model.ResponseError;
import com.soldavex.android.model.checkout.Address;

import java.util.List;

public class GiftCard {

    //Data

    private String brand;
    private String commerceItemId;
    private ResponseError error;
    private String imageUrl;
    /**
     * List and sale prices are whole numbers; no unit is defined here, and nothing here requires
     * salePrice to be at most listPrice.
     */
    private int listPrice;
    private String productId;
    private int quantity;
    private int salePrice;
    private Address shippingAddress;
    private String shippingGroupId;
    private String shippingMethod;
    private String skuId;
    /**
     * The element type is an unbounded wildcard, so entries read back come out as Object and must
     * be cast; the setter accepts a list of any element type.
     */
    private List<?> appliedPromotions;


    //Setters

    public void setBrand(String brand){
        this.brand = brand;
    }

    public void setCommerceItemId(String commerceItemId){
        this.commerceItemId = commerceItemId;
    }

    public void setError(ResponseError error){
        this.error = error;
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public void setListPrice(int listPrice){
        this.listPrice = listPrice;
    }

    public void setProductId(String productId){
        this.productId = productId;
    }

    public void setQuantity(int quantity){
        this.quantity = quantity;
    }

    public void setSalePrice(int salePrice){
        this.salePrice = salePrice;
    }

    public void setShippingAddress(Address shippingAddress){
        this.shippingAddress = shippingAddress;
    }

    public void setShippingGroupId(String shippingGroupId){
        this.shippingGroupId = shippingGroupId;
    }

    public void setShippingMethod(String shippingMethod){
        this.shippingMethod = shippingMethod;
    }

    public void setSkuId(String skuId){
        this.skuId = skuId;
    }

    public void setAppliedPromotions(List<?> appliedPromotions){
        this.appliedPromotions = appliedPromotions;
    }

    //Getters

    public String getBrand(){
        return this.brand;
    }

    public String getCommerceItemId(){
        return this.commerceItemId;
    }

    public ResponseError getError(){
        return this.error;
    }

    public String getImageUrl(){
        return this.imageUrl;
    }

    public int getListPrice(){
        return this.listPrice;
    }

    public String getProductId(){
        return this.productId;
    }

    public int getQuantity(){
        return this.quantity;
    }

    public int getSalePrice(){
        return this.salePrice;
    }

    public Address getShippingAddress(){
        return this.shippingAddress;
    }

    public String getShippingGroupId(){
        return this.shippingGroupId;
    }

    public String getShippingMethod(){
        return this.shippingMethod;
    }

    public String getSkuId(){
        return this.skuId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's list.
     */
    public List<?> getAppliedPromotions(){
        return this.appliedPromotions;
    }

}
