package com.soldavex.android.util.network.uspsvalidation;

import com.soldavex.android.model.responsemodels.order.Address;

public class USPSValidationRequest {

    /**
     * construct xml body of request
     */
    public String buildRequest(Address addressRequest) {
        // The first and last name are sent together, joined by one space, as the FirmName element.
        String firmName = "<FirmName>" + escapeXml(addressRequest.getFirstName())
                + " " + escapeXml(addressRequest.getLastName()) + "</FirmName>";
        String address1 = "<Address1>" + escapeXml(addressRequest.getStreetAddress()) + "</Address1>";
        String address2 = "<Address2>" + escapeXml(addressRequest.getStreetAddress2()) + "</Address2>";
        String city = "<City>" + escapeXml(addressRequest.getCity()) + "</City>";
        String state = "<State>" + escapeXml(addressRequest.getState()) + "</State>";
        // Sends a single address with ID 0. Zip5 and Zip4 are always sent empty.
        return "<AddressValidateRequest USERID=\"YOUR_USPS_USER_ID\">" +
                "<Address ID=\"0\">" + firmName + address1 + address2 + city + state + "<Zip5></Zip5><Zip4></Zip4></Address>" +
                "</AddressValidateRequest>";
    }

    // Escapes XML special characters so address text cannot change the request structure
    private static String escapeXml(Object value) {
        // Ampersand must be replaced first, or the "&" inside the entities added by the later
        // replaces would be escaped again (e.g. "<" would end up as "&amp;lt;"). A null value
        // becomes the four letters "null".
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
