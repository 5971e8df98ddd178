/*
 * Holds a response with a list of RestErrors and a profile whose only content is the list of saved
 * shipping addresses. Any of these may be null until set, so callers check the errors, the profile
 * and its list before use.
 */
package com.soldavex.android.model.addresses;

import com.soldavex.android.model.checkout.RestErrors;
import com.soldavex.android.model.responsemodels.order.Address;

import java.util.List;

public class GetAddressesResponse {
    private List<RestErrors> errors;
    private ProfileEntity profile;

    public List<RestErrors> getErrors() {
        return errors;
    }

    public void setErrors(List<RestErrors> errors) {
        this.errors = errors;
    }

    public ProfileEntity getProfile() {
        return profile;
    }

    public void setProfile(ProfileEntity profile) {
        this.profile = profile;
    }

    /**
     * Static nested, so it can be built without an outer GetAddressesResponse.
     */
    public static class ProfileEntity {

        private List<Address> shippingAddresses;

        public List<Address> getShippingAddresses() {
            return shippingAddresses;
        }

        public void setShippingAddresses(List<Address> shippingAddresses) {
            this.shippingAddresses = shippingAddresses;
        }

    }
}
