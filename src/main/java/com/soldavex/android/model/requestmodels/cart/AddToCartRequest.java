/*
 * Carries the fields of an add-to-cart call in a plain mutable holder. Either constructor fills
 * product, SKU, quantity and shipping group type. Every other field starts null and is filled only
 * through its setter, so a caller that needs a delivery date, message, postal code, add-on or
 * alternate choices must set them after construction.
 */
package com.soldavex.android.model.requestmodels.cart;

public class AddToCartRequest {

    /**
     * Neither constructor sets this field; only set_dynSessConf fills it, so it stays null unless
     * a caller sets it.
     */
    private String _dynSessConf;

    private String productId;

    private String skuId;

    /**
     * Kept as a String rather than a number, so nothing here parses or range-checks it; a value
     * such as "2" passes through exactly as given.
     */
    private String quantity;

    private String selectedDeliveryDate;

    private String customerMessage;

    private String shippingGroupType;

    private String deliveryPostalCode;

    private String addonProduct;

    private PickerChoiceMap pickerChoiceMap;

    /**
     * Neither constructor sets this field; it can be filled only through setAlternateChoiceMap.
     */
    private PickerChoiceMap alternateChoiceMap;

    /**
     * Leaves pickerChoiceMap null; use the five-argument form or setPickerChoiceMap to attach
     * choices.
     */
    public AddToCartRequest(String productId, String skuId, String quantity, String shippingGroupType) {
        this.productId = productId;
        this.skuId = skuId;
        this.quantity = quantity;
        this.shippingGroupType = shippingGroupType;
    }

    /**
     * Same as the four-argument form but also stores the given choice map by reference, so later
     * changes to that map object show up in this request. The order of the assignments has no
     * effect.
     */
    public AddToCartRequest(String productId, String skuId, String quantity, String shippingGroupType, PickerChoiceMap choiceMap) {
        this.pickerChoiceMap = choiceMap;
        this.quantity = quantity;
        this.skuId = skuId;
        this.productId = productId;
        this.shippingGroupType = shippingGroupType;
    }


    public String get_dynSessConf() {
        return _dynSessConf;
    }

    public void set_dynSessConf(String _dynSessConf) {
        this._dynSessConf = _dynSessConf;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSelectedDeliveryDate() {
        return selectedDeliveryDate;
    }

    public void setSelectedDeliveryDate(String selectedDeliveryDate) {
        this.selectedDeliveryDate = selectedDeliveryDate;
    }

    public String getCustomerMessage() {
        return customerMessage;
    }

    public void setCustomerMessage(String customerMessage) {
        this.customerMessage = customerMessage;
    }

    public String getShippingGroupType() {
        return shippingGroupType;
    }

    public void setShippingGroupType(String shippingGroupType) {
        this.shippingGroupType = shippingGroupType;
    }

    public String getDeliveryPostalCode() {
        return deliveryPostalCode;
    }

    public void setDeliveryPostalCode(String deliveryPostalCode) {
        this.deliveryPostalCode = deliveryPostalCode;
    }

    public String getAddonProduct() {
        return addonProduct;
    }

    public void setAddonProduct(String addonProduct) {
        this.addonProduct = addonProduct;
    }

    public PickerChoiceMap getPickerChoiceMap() {
        return pickerChoiceMap;
    }

    public void setPickerChoiceMap(PickerChoiceMap pickerChoiceMap) {
        this.pickerChoiceMap = pickerChoiceMap;
    }

    public PickerChoiceMap getAlternateChoiceMap() {
        return alternateChoiceMap;
    }

    public void setAlternateChoiceMap(PickerChoiceMap alternateChoiceMap) {
        this.alternateChoiceMap = alternateChoiceMap;
    }
}
