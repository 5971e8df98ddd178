/*
 * Mutable, serializable checkout address that is built through setters or the long constructor,
 * then turned into a JSONObject by toJson for a request body. The constructor and toJson do not
 * cover the same fields. The constructor never sets email or zipCode5, and toJson writes email but
 * never zipCode5, which has only a getter.
 */
package com.soldavex.android.model.checkout;

import android.util.Log;
import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A checkout address (shipping or billing).
 */
public class Address implements Serializable {

    private String firstName;

    private String lastName;

    private String phoneNumber;

    private String email;

    private String streetAddress;

    private String streetAddress2;

    private String city;

    private String state;

    private String postalCode;

    /**
     * Five-digit zip value. No setter, constructor or toJson touches it, so it only holds what
     * deserialization puts there.
     */
    private String zipCode5;

    private String country;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public Address() {
    }

    /**
     * Email is not a parameter. Without a later setEmail call, email stays null and toJson leaves
     * its key out.
     */
    public Address(String firstName, String lastName, String phoneNumber, String streetAddress, String streetAddress2,
                   String city, String state, String postalCode, String country) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.streetAddress = streetAddress;
        this.streetAddress2 = streetAddress2;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getZipCode5() {
        return zipCode5;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * A JSONException is only logged, and the object filled so far is returned.
     */
    public JSONObject toJson() {
        JSONObject addressObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key instead of storing JSON null, so
            // any unset field is absent from the output. For example, an address with no
            // streetAddress2 yields no "streetAddress2" key.
            addressObject.put("firstName", firstName);
            addressObject.put("lastName", lastName);
            addressObject.put("phoneNumber", phoneNumber);
            addressObject.put("email", email);
            addressObject.put("streetAddress", streetAddress);
            addressObject.put("streetAddress2", streetAddress2);
            addressObject.put("city", city);
            addressObject.put("state", state);
            addressObject.put("postalCode", postalCode);
            addressObject.put("country", country);
        } catch (JSONException e) {
            // The exception is not rethrown, so toJson never fails to its caller and returns
            // whatever keys were put before the failure.
            Log.d("", e.getMessage());
        }
        return addressObject;
    }
}
