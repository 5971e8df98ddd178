/*
 * Holds one pharmacy location's details as plain mutable fields: address parts, phone and fax
 * numbers, manager, three pickup-time strings, weekly hours and a holiday list. Every value goes
 * through a matching getter and setter with no checks or conversion, so any field stays null until
 * its setter is called.
 */
package com.soldavex.android.model.responsemodels.pharmacy;

import com.soldavex.android.model.PharmacyHours;

import java.util.List;

/**
 * Has only the implicit no-argument constructor and no final fields, so an instance starts empty
 * and is filled one setter at a time.
 */
public class PharmacyLocationInfoResponse {
    private String city;

    private String corporateNumber;
    private String faxNumber;
    private String legalDescription;
    /**
     * Store hours sit one level down, so callers reach them with
     * getOperationHours().getStoreHours() and must check both steps for null.
     */
    private OperationHours operationHours;
    private String pharmacyManager;
    /**
     * The two phone slots and the three pickup-time slots are separate numbered fields, not lists,
     * so a caller that wants all of them reads each getter in turn.
     */
    private String phoneNumber1;
    private String phoneNumber2;
    private String pickupTime1;
    private String pickupTime2;
    private String pickupTime3;
    private String stateCode;
    private String streetAddress;
    private String zipCode;
    /**
     * Uses the same PharmacyHours element type as the weekly store-hours list inside
     * OperationHours.
     */
    private List<PharmacyHours> pharmacyHolidays;

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getPickupTime3() {
        return pickupTime3;
    }

    public void setPickupTime3(String pickupTime3) {
        this.pickupTime3 = pickupTime3;
    }

    public String getPickupTime2() {
        return pickupTime2;
    }

    public void setPickupTime2(String pickupTime2) {
        this.pickupTime2 = pickupTime2;
    }

    public String getPickupTime1() {
        return pickupTime1;
    }

    public void setPickupTime1(String pickupTime1) {
        this.pickupTime1 = pickupTime1;
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }

    public void setPhoneNumber2(String phoneNumber2) {
        this.phoneNumber2 = phoneNumber2;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getPhoneNumber1() {
        return phoneNumber1;
    }

    public void setPhoneNumber1(String phoneNumber1) {
        this.phoneNumber1 = phoneNumber1;
    }

    public String getPharmacyManager() {
        return pharmacyManager;
    }

    public void setPharmacyManager(String pharmacyManager) {
        this.pharmacyManager = pharmacyManager;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public OperationHours getOperationHours() {
        return operationHours;
    }

    public void setOperationHours(OperationHours operationHours) {
        this.operationHours = operationHours;
    }

    public String getFaxNumber() {
        return faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this.faxNumber = faxNumber;
    }

    public String getLegalDescription() {
        return legalDescription;
    }

    public void setLegalDescription(String legalDescription) {
        this.legalDescription = legalDescription;
    }

    public String getCorporateNumber() {
        return corporateNumber;
    }

    public void setCorporateNumber(String corporateNumber) {
        this.corporateNumber = corporateNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to that list show up in
     * this object.
     */
    public List<PharmacyHours> getPharmacyHolidays() {
        return pharmacyHolidays;
    }

    public void setPharmacyHolidays(List<PharmacyHours> pharmacyHolidays) {
        this.pharmacyHolidays = pharmacyHolidays;
    }

    /**
     * Carries a day with its open and close times, all kept as raw strings with no parsing or
     * format check.
     */
    public static class PharmacyHolidays {
        private String closeTime;
        private String openTime;
        private String day;

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }

    /**
     * Wraps the store-hours list in its own object; the wrapper can be present while its list is
     * still null.
     */
    public static class OperationHours {
        private List<PharmacyHours> storeHours;

        public List<PharmacyHours> getStoreHours() {
            return storeHours;
        }

        public void setStoreHours(List<PharmacyHours> storeHours) {
            this.storeHours = storeHours;
        }
    }
}
