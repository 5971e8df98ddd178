/*
 * Holds one store's details, mapped by Gson from the JSON keys named in each @SerializedName, and
 * Serializable so an instance can be stored or passed whole. Id, name, address, city, state, zip
 * and phone have setters. Location, coordinates, distance, hours and pharmacy data have only
 * getters, so they come only from the parsed reply. The nested Areas type mirrors the JSON nesting
 * of areas and flattens their feature ids.
 */
package com.soldavex.android.model.storelocator;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A store as the store locator service returns it; also kept as the user's preferred store.
 */
public class StoreDetail implements Serializable {

    @SerializedName(value = "storeId")
    private String storeId;

    @SerializedName(value = "storeName")
    private String storeName;

    @SerializedName(value = "storeAddress")
    private String storeAddress;

    @SerializedName(value = "storeCity")
    private String storeCity;

    @SerializedName(value = "state")
    private String state;

    @SerializedName(value = "zipCode")
    private String zipCode;

    @SerializedName(value = "phoneNumber")
    private String phoneNumber;

    @SerializedName(value = "location")
    private String location;

    /**
     * Primitive doubles read as 0.0 when the JSON omits them, so an absent coordinate or distance
     * looks the same as zero.
     */
    @SerializedName(value = "latitude")
    private double latitude;

    @SerializedName(value = "longitude")
    private double longitude;

    @SerializedName(value = "distance")
    private double distance;

    /**
     * Starts as an empty string, so a store made by either constructor, or parsed without this
     * key, returns "" rather than null.
     */
    @SerializedName(value = "storeHours")
    private String storeHours = "";

    /**
     * Read through getHasPharmacy; false when the key is absent.
     */
    @SerializedName(value = "hasPharmacy")
    private boolean hasPharmacy;

    @SerializedName(value = "pharmacyHours")
    private String pharmacyHours;

    @SerializedName(value = "pharmacyPhone")
    private String pharmacyPhone;

    @SerializedName(value = "areas")
    private Areas area;

    /**
     * Leaves every field at its default, with store hours empty.
     */
    public StoreDetail() {
    }

    /**
     * Only the id, name, address and city are set; coordinates and distance stay 0.0 and store
     * hours stay empty.
     */
    public StoreDetail(String storeId, String storeName, String storeAddress, String storeCity) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.storeCity = storeCity;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    /**
     * The same value as getStoreAddress().
     */
    public String getAddress1() {
        return storeAddress;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public void setStoreCity(String storeCity) {
        this.storeCity = storeCity;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLocation() {
        return location;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public String getStoreHours() {
        return storeHours;
    }

    public boolean getHasPharmacy() {
        return hasPharmacy;
    }

    public String getPharmacyHours() {
        return pharmacyHours;
    }

    public String getPharmacyPhone() {
        return pharmacyPhone;
    }

    public Areas getArea() {
        return area;
    }

    /**
     * The store's areas (departments) and their features.
     */
    public static class Areas implements Serializable {

        /**
         * The JSON nests the list as areas.area, which is why this wrapper exists between
         * StoreDetail and its StoreArea list.
         */
        @SerializedName(value = "area")
        private List<StoreArea> area;

        public List<StoreArea> getArea() {
            return area;
        }

        /**
         * The ids of the features of every area, in area order.
         */
        public List<String> getListOfFeatureIds() {
            // A null area list, or an area with a null feature list, is skipped, so the result is
            // empty rather than null, and duplicates are kept. For example, areas A with f1 and
            // f2, B with none, and C with f1 give f1, f2, f1.
            List<String> listOfFeatureIds = new ArrayList<>();
            if (area != null) {
                for (StoreArea storeArea : area) {
                    if (storeArea.getFeatureList() != null) {
                        for (StoreFeature feature : storeArea.getFeatureList()) {
                            listOfFeatureIds.add(feature.getFeatureId());
                        }
                    }
                }
            }
            return listOfFeatureIds;
        }
    }
}
