/*
 * Describes one pharmacy: an id, store details, a list of hours, a phone number and three pick-up
 * time strings, all held in mutable fields. Two static helpers convert a pick-up time between the
 * text a picker shows and the text sent to a service. One inserts the word "after " at a fixed
 * index and the other strips it back out. Store details have two getter/setter pairs that differ
 * only in capitalization and share one field, so a write through either pair is seen by both.
 */
package com.soldavex.android.model.pharmacy;

import com.soldavex.android.model.PharmacyHours;
import com.soldavex.android.model.storelocator.StoreDetail;

import java.io.Serializable;
import java.util.List;

public class Pharmacy implements Serializable {

	private Integer pharmacyID;
	private StoreDetail storeDetails;
	private List<PharmacyHours> pharmacyHours;
	private String pickUpTime1, pickUpTime2, pickUpTime3;
	/**
	 * The trailing space is part of the marker, and both helpers use this one constant so that
	 * what is inserted is exactly what is removed.
	 */
	private static final String AFTER = "after ";
	private String pharmacyPhone;

	/**
	 * Pick-up times and the phone number are not set here and stay null until their setters run.
	 */
	public Pharmacy(Integer pharmacyID, StoreDetail storeDetails, List<PharmacyHours> pharmacyHours) {
		super();
		this.pharmacyID = pharmacyID;
		this.storeDetails = storeDetails;
		this.pharmacyHours = pharmacyHours;
	}

	public Integer getPharmacyID() {
		return pharmacyID;
	}

	public void setPharmacyID(Integer pharmacyID) {
		this.pharmacyID = pharmacyID;
	}

	/**
	 * Reads and writes the same field as getStoreDetails/setStoreDetails below.
	 */
	public StoreDetail getstoreDetails() {
		return storeDetails;
	}

	public void setstoreDetails(StoreDetail storeDetails) {
		this.storeDetails = storeDetails;
	}

	public List<PharmacyHours> getPharmacyHours() {
		return pharmacyHours;
	}

	public void setPharmacyHours(List<PharmacyHours> pharmacyHours) {
		this.pharmacyHours = pharmacyHours;
	}

	public StoreDetail getStoreDetails() {
		return storeDetails;
	}

	public void setStoreDetails(StoreDetail storeDetails) {
		this.storeDetails = storeDetails;
	}

	public String getPickUpTime1() {
		return pickUpTime1;
	}

	public void setPickUpTime1(String pickUpTime1) {
		this.pickUpTime1 = pickUpTime1;
	}

	public String getPickUpTime2() {
		return pickUpTime2;
	}

	public void setPickUpTime2(String pickUpTime2) {
		this.pickUpTime2 = pickUpTime2;
	}

	public String getPickUpTime3() {
		return pickUpTime3;
	}

	public void setPickUpTime3(String pickUpTime3) {
		this.pickUpTime3 = pickUpTime3;
	}

	/**
	 * The input must be at least 11 characters long, or StringBuilder.insert throws
	 * StringIndexOutOfBoundsException; null input also throws. A 15-character input becomes 21
	 * characters, with "after " occupying positions 11 to 16.
	 */
	public static String formatPickUpTimeForPicker(String pickUpTime) {
		StringBuilder pickUpStringBuilder = new StringBuilder(pickUpTime);
		pickUpStringBuilder.insert(11, AFTER);
		return pickUpStringBuilder.toString();
	}

	/**
	 * replaceAll treats AFTER as a regex, but it has no special characters, so every literal
	 * "after " is removed, including any not added by formatPickUpTimeForPicker.
	 */
	public static String formatPickUpTimeForService(String pickUpTime) {
		return pickUpTime.replaceAll(AFTER, "");
	}

	public String getPharmacyPhone() {
		return pharmacyPhone;
	}

	public void setPharmacyPhone(String pharmacyPhone) {
		this.pharmacyPhone = pharmacyPhone;
	}

}
