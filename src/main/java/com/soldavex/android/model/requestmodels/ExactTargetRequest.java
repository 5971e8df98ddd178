/*
 * Bundles the fields of a request addressed to recipient emails: recipients, sender name and
 * address, a message and a send-me-copy flag, plus the id of what it concerns. Each constructor
 * fills those common fields and one subject: a shopping list with its store, a coupon with its
 * description and expiration date, a product, or a recipe. Fields the chosen constructor does not
 * set stay null, or 0 for couponId, until a setter changes them, and any field can be replaced
 * afterwards.
 */
package com.soldavex.android.model.requestmodels;

/**
 * Model object to for request fields
 */
public class ExactTargetRequest {
    private String shoppingListId;
    private String storeId;
    private int couponId;
    private String couponDescription;
    private String couponExpirationDate;
    private String recipeId;
    private String productId;
    /**
     * Held as one string; the class does no splitting or checking of the addresses.
     */
    private String recipientEmails;
    private String yourName;
    private String yourEmail;
    private String message;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false, and unboxing a null
     * getSendMeCopy result into a boolean throws NullPointerException.
     */
    private Boolean sendMeCopy;

    /**
     * Shopping-list form: sets shoppingListId and storeId, leaving couponId at 0 and the coupon,
     * recipe and product fields null.
     */
    public ExactTargetRequest (String shoppingListId, String storeId, String recipientEmails, String yourName, String yourEmail, String message, Boolean sendMeCopy){
        this.shoppingListId = shoppingListId;
        this.storeId = storeId;
        this.recipientEmails = recipientEmails;
        this.yourName = yourName;
        this.yourEmail = yourEmail;
        this.message = message;
        this.sendMeCopy = sendMeCopy;
    }

    /**
     * Coupon form: the only constructor that sets couponId, couponDescription and
     * couponExpirationDate. Because couponId is an int, a value of 0 cannot be told apart from a
     * request that carries no coupon.
     */
    public ExactTargetRequest (int couponId, String couponDescription, String couponExpirationDate, String recipientEmails, String yourName, String yourEmail, String message, Boolean sendMeCopy){
        this.couponId = couponId;
        this.couponDescription = couponDescription;
        this.couponExpirationDate = couponExpirationDate;
        this.recipientEmails = recipientEmails;
        this.yourName = yourName;
        this.yourEmail = yourEmail;
        this.message = message;
        this.sendMeCopy = sendMeCopy;
    }

    /**
     * Product form: with six arguments it matches calls whose first string is a product id, while
     * passing a seventh string selects the recipe form below.
     */
    public ExactTargetRequest (String productId,  String recipientEmails, String yourName, String yourEmail, String message, Boolean sendMeCopy){
        this.productId = productId;
        this.recipientEmails = recipientEmails;
        this.yourName = yourName;
        this.yourEmail = yourEmail;
        this.message = message;
        this.sendMeCopy = sendMeCopy;
    }

    // The last parameter only separates this overload from the product one; its value is ignored.
    public ExactTargetRequest (String recipeId,  String recipientEmails, String yourName, String yourEmail, String message, Boolean sendMeCopy, String productId){
        // productId stays null here, so getProductId returns null for recipe requests.
        this.recipeId = recipeId;
        this.recipientEmails = recipientEmails;
        this.yourName = yourName;
        this.yourEmail = yourEmail;
        this.message = message;
        this.sendMeCopy = sendMeCopy;
    }

    public String getShoppingListId() {
        return shoppingListId;
    }

    public void setShoppingListId(String shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public String getCouponExpirationDate() {
        return couponExpirationDate;
    }

    public void setCouponExpirationDate(String couponExpirationDate) {
        this.couponExpirationDate = couponExpirationDate;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRecipientEmails() {
        return recipientEmails;
    }

    public void setRecipientEmails(String recipientEmails) {
        this.recipientEmails = recipientEmails;
    }

    public String getYourName() {
        return yourName;
    }

    public void setYourName(String yourName) {
        this.yourName = yourName;
    }

    public String getYourEmail() {
        return yourEmail;
    }

    public void setYourEmail(String yourEmail) {
        this.yourEmail = yourEmail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSendMeCopy() {
        return sendMeCopy;
    }

    public void setSendMeCopy(Boolean sendMeCopy) {
        this.sendMeCopy = sendMeCopy;
    }


}
