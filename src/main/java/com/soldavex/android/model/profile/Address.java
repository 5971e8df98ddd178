/*
 * Read-only postal address record with first and last name, bound by Gson to the JSON keys named
 * in each @SerializedName. No constructor or setter assigns the fields, so values arrive only
 * through deserialization, and each getter returns null for a key the JSON lacked.
 */
package com.soldavex.android.model.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("city")
    private String city;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("zipCode4")
    private String zipCode4;
    @SerializedName("zipCode5")
    private String zipCode5;

    public String getLastName() {
        return lastName;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getAddress1() {
        return address1;
    }

    public String getZipCode4() {
        return zipCode4;
    }

    public String getZipCode5() {
        return zipCode5;
    }

    public String getFirstName() {
        return firstName;
    }
}
