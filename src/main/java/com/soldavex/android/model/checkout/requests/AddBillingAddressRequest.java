/*
 * Builds the request body for adding a billing address. The constructors or setters fill in a
 * shipping group id, an Address and a string flag, and toJson writes them into an org.json
 * JSONObject.
 */
package com.soldavex.android.model.checkout.requests;

import android.util.Log;

import com.soldavex.android.model.checkout.Address;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBillingAddressRequest implements Serializable {

    private String shippingGroupId;
    private Address address;
    /**
     * Stored as a String, not a boolean, so toJson writes it as a JSON string.
     */
    private String isSameAsShippingAddress;

    public AddBillingAddressRequest(String isSameAsShippingAddress, String shippingGroupId, Address address) {
        this.isSameAsShippingAddress = isSameAsShippingAddress;
        this.shippingGroupId = shippingGroupId;
        this.address = address;
    }

    /**
     * Leaves isSameAsShippingAddress null, and JSONObject.put with a null value removes the key,
     * so toJson omits it unless the setter is called first.
     */
    public AddBillingAddressRequest(String shippingGroupId, Address address) {
        this.shippingGroupId = shippingGroupId;
        this.address = address;
    }

    public void setIsSameAsShippingAddress(String isSameAsShippingAddress) {
        this.isSameAsShippingAddress = isSameAsShippingAddress;
    }

    public void setShippingGroupId(String shippingGroupId) {
        this.shippingGroupId = shippingGroupId;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getIsSameAsShippingAddress() {
        return this.isSameAsShippingAddress;
    }

    public String getShippingGroupId() {
        return this.shippingGroupId;
    }

    public Address getAddress() {
        return this.address;
    }

    public JSONObject toJson() {

        JSONObject requestObject = new JSONObject();

        try {

            requestObject.put("isSameAsShippingAddress", isSameAsShippingAddress);
            requestObject.put("shippingGroupId", shippingGroupId);
            // The address must be non-null, because a NullPointerException here is not caught by
            // the JSONException handler below.
            requestObject.put("address",address.toJson());
        } catch(JSONException e) {
            // On a JSONException, the keys already put are kept, so a partly filled object is
            // returned rather than null.
            Log.d("",e.getMessage());
        }
        return requestObject;
    }
}
