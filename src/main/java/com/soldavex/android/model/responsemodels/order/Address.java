/*
 * Holds a name, two street lines, city, state and zip code, and flattens them into a Parcel
 * through writeToParcel and back through the Parcel constructor reached by CREATOR. Both methods
 * handle the seven strings in one fixed order.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address of an order or of the user's address book.
 */
public class Address implements Parcelable {

    private String firstName;

    private String lastName;

    private String streetAddress;

    private String streetAddress2;

    private String city;

    private String state;

    private String zipCode5;

    /**
     * Leaves every field null until filled.
     */
    public Address() {
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode5() {
        return zipCode5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written with writeString, which also accepts null. The constructor must
        // read them in exactly this sequence, because a Parcel stores no field names, and a
        // missing or extra read shifts every later field.
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.streetAddress);
        dest.writeString(this.streetAddress2);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.zipCode5);
    }

    /**
     * Adding a field means adding a write and a read at the same position in both methods.
     */
    protected Address(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.streetAddress = in.readString();
        this.streetAddress2 = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.zipCode5 = in.readString();
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {

        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
