/*
 * Holds the delivery details of a cart, which Gson binds from the keys commerceItems,
 * deliveryAddress and shippingGroupId. It is Serializable so it can be stored inside a serialized
 * CartObject.
 */
package com.soldavex.android.model.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Delivery  implements Serializable{

    /**
     * A single string, not a list, so any structure in the items arrives as one unparsed text
     * value.
     */
    @SerializedName(value = "commerceItems")
    private String commerceItems;

    @SerializedName(value = "deliveryAddress")
    private String deliveryAddress;

    @SerializedName(value = "shippingGroupId")
    private String shippingGroupId;

    public String getCommerceItems() {
        return commerceItems;
    }

    public void setCommerceItems(String commerceItems) {
        this.commerceItems = commerceItems;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getShippingGroupId() {
        return shippingGroupId;
    }

    public void setShippingGroupId(String shippingGroupId) {
        this.shippingGroupId = shippingGroupId;
    }

}
