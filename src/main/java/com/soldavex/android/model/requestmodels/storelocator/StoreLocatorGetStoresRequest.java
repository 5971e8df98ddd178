/*
 * Holds a search by zip code or by coordinates, with range and filters as strings; the no-argument
 * constructor leaves latitude and longitude at 0.0 rather than null, so an unset location cannot
 * be told apart from 0.0.
 */
package com.soldavex.android.model.requestmodels.storelocator;


/**
 * Request of the store search, by zip code or by location.
 */
public class StoreLocatorGetStoresRequest {

    private String zipcode;

    private double latitude;

    private double longitude;

    private String range;

    private String filters;

    public StoreLocatorGetStoresRequest() {
    }

    public StoreLocatorGetStoresRequest(String zipcode, double latitude, double longitude, String range, String filters) {
        this.zipcode = zipcode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.range = range;
        this.filters = filters;
    }

    public String getZipcode() {
        return zipcode;
    }
}
