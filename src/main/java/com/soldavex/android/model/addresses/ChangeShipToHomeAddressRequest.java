/*
 * Holds the values sent to change the address of a ship-to-home order: a saved address nickname, a
 * shippingOption, a gcShippingOption and an optional skipUspsValidation flag. Each constructor
 * fills more of these fields and leaves the rest null, and setters can change any field
 * afterwards. The class has no other logic.
 */
package com.soldavex.android.model.addresses;

/**
 * This class contains all fields for changing address in ship to home case
 * */
public class ChangeShipToHomeAddressRequest {

    private String savedShippingAddressNickName;
    private String shippingOption;
    private String gcShippingOption;
    /**
     * A Boolean wrapper, so it stays null unless the four-argument constructor or the setter sets
     * it.
     */
    private Boolean skipUspsValidation;

    public ChangeShipToHomeAddressRequest() {
    }

    /**
     * The only constructor that supplies a default: shippingOption becomes "USPS", while
     * gcShippingOption and skipUspsValidation stay null.
     */
    public ChangeShipToHomeAddressRequest(String savedShippingAddressNickName) {
        this.savedShippingAddressNickName = savedShippingAddressNickName;
        this.shippingOption = "USPS";
    }

    /**
     * Leaves skipUspsValidation null; only the next constructor or the setter fills it.
     */
    public ChangeShipToHomeAddressRequest(String savedShippingAddressNickName, String shippingOption, String gcShippingOption) {
        this.savedShippingAddressNickName = savedShippingAddressNickName;
        this.shippingOption = shippingOption;
        this.gcShippingOption = gcShippingOption;
    }

    public ChangeShipToHomeAddressRequest(String savedShippingAddressNickName, String shippingOption, String gcShippingOption, Boolean skipUspsValidation) {

        this.savedShippingAddressNickName = savedShippingAddressNickName;
        this.shippingOption = shippingOption;
        this.gcShippingOption = gcShippingOption;
        this.skipUspsValidation = skipUspsValidation;
    }

    /**
     * May return null, and unboxing the result straight into a boolean would then throw
     * NullPointerException.
     */
    public Boolean getSkipUspsValidation() {
        return skipUspsValidation;
    }

    public void setSkipUspsValidation(Boolean skipUspsValidation) {
        this.skipUspsValidation = skipUspsValidation;
    }

    public String getGcShippingOption() {
        return gcShippingOption;
    }

    public void setGcShippingOption(String gcShippingOption) {
        this.gcShippingOption = gcShippingOption;
    }

    public String getSavedShippingAddressNickName() {
        return savedShippingAddressNickName;
    }

    public void setSavedShippingAddressNickName(String savedShippingAddressNickName) {
        this.savedShippingAddressNickName = savedShippingAddressNickName;
    }

    public String getShippingOption() {
        return shippingOption;
    }

    public void setShippingOption(String shippingOption) {
        this.shippingOption = shippingOption;
    }

}
