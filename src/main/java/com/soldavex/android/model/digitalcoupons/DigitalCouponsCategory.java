package com.soldavex.android.model.digitalcoupons;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Contains associated data for Category page from services
 */
public class DigitalCouponsCategory implements Serializable {

	/**
	 * Field names may change freely, but each SerializedName value must match the response key
	 * exactly, or the field stays unset.
	 */
	@SerializedName(value = "totalCouponsAvailable")
	private int totalCouponsAvailable;
	@SerializedName(value = "totalAvailableSavings")
	private double totalAvailableSavings;
	@SerializedName(value = "totalClippedCoupons")
	private int totalClippedCoupons;
	@SerializedName(value = "totalClippedSavings")
	private double totalClippedSavings;
	@SerializedName(value = "totalRedeemedCoupons")
	private int totalRedeemedCoupons;
	@SerializedName(value = "totalFeaturedCoupons")
	private int totalFeaturedCoupons;
	@SerializedName(value = "totalTargetedCoupons")
	private int totalTargetedCoupons;
	@SerializedName(value = "totalStandardCoupons")
	private int totalStandardCoupons;
	/**
	 * Either list can end up null: the constructor stores whatever is passed, and a response
	 * without the key leaves the field unset.
	 */
	@SerializedName(value = "categoryInfo")
	private List<CategoryMap> categoryInfo;
	@SerializedName(value = "filterInfo")
	private List<FilterInfo> filterInfo;

	/**
	 * With a fixed value, adding or removing fields still reads earlier serialized instances.
	 * Changing a field's type incompatibly still fails.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor for the category object
	 *
	 * @param totalCouponsAvailable Total number of available coupons
	 * @param totalAvailableSavings	Total amount of available saving
	 * @param totalClippedCoupons Total number of clipped coupons
	 * @param totalClippedSavings Total clipped savings
	 * @param totalRedeemedCoupons Total Number of redeemed coupons
	 * @param totalFeaturedCoupons Total number of featured coupons
	 * @param totalTargetedCoupons Total number of targeted coupons
	 * @param totalStandardCoupons Total number of standard coupons
	 * @param categoryInfo	Category info segments for coupons
	 * @param filterInfo	Filter info for coupons
	 */
	public DigitalCouponsCategory(int totalCouponsAvailable, double totalAvailableSavings, int totalClippedCoupons, double totalClippedSavings,
			int totalRedeemedCoupons, int totalFeaturedCoupons, int totalTargetedCoupons, int totalStandardCoupons,
			List<CategoryMap> categoryInfo, List<FilterInfo> filterInfo) {
		// Both lists are replaced by the arguments below, so the stored lists are the caller's, or
		// null if null was passed.
		this.categoryInfo = new ArrayList<>();
		this.filterInfo = new ArrayList<>();
		this.totalCouponsAvailable = totalCouponsAvailable;
		this.totalAvailableSavings = totalAvailableSavings;
		this.totalClippedCoupons = totalClippedCoupons;
		this.totalClippedSavings = totalClippedSavings;
		this.totalRedeemedCoupons = totalRedeemedCoupons;
		this.totalFeaturedCoupons = totalFeaturedCoupons;
		this.totalTargetedCoupons = totalTargetedCoupons;
		this.totalStandardCoupons = totalStandardCoupons;
		this.categoryInfo = categoryInfo;
		this.filterInfo = filterInfo;
	}

	/**
	 * Accessor for total number of available coupons
	 *
	 * @return totalCouponsAvailable
	 */
	public int getTotalCouponsAvailable() {
		return totalCouponsAvailable;
	}

	/**
	 * Assigns value to total number of available coupons
	 *
	 * @param totalCouponsAvailable
	 */
	public void setTotalCouponsAvailable(int totalCouponsAvailable) {
		this.totalCouponsAvailable = totalCouponsAvailable;
	}

	/**
	 * Accessor for total amount of available savings
	 *
	 * @return totalAvailableSavings
	 */
	public double getTotalAvailableSavings() {
		return totalAvailableSavings;
	}

	/**
	 * Assigns value to total amount of available savings
	 *
	 * @param totalAvailableSavings
	 */
	public void setTotalAvailableSavings(double totalAvailableSavings) {
		this.totalAvailableSavings = totalAvailableSavings;
	}

	/**
	 * Accessor for total number of clipped coupons
	 *
	 * @return totalClippedCoupons
	 */
	public int getTotalClippedCoupons() {
		return totalClippedCoupons;
	}

	/**
	 * Assigns value to total number of clipped coupons
	 *
	 * @param totalClippedCoupons
	 */
	public void setTotalClippedCoupons(int totalClippedCoupons) {
		this.totalClippedCoupons = totalClippedCoupons;
	}

	/**
	 * Accessor for total number of redeemed coupons
	 *
	 * @return totalRedeemedCoupons
	 */
	public int getTotalRedeemedCoupons() {
		return totalRedeemedCoupons;
	}

	/**
	 * Assigns value to total number of redeemed coupons
	 *
	 * @param totalRedeemedCoupons
	 */
	public void setTotalRedeemedCoupons(int totalRedeemedCoupons) {
		this.totalRedeemedCoupons = totalRedeemedCoupons;
	}

	/**
	 * Accessor for total number of featured coupons
	 *
	 * @return totalFeaturedCoupons
	 */
	public int getTotalFeaturedCoupons() {
		return totalFeaturedCoupons;
	}

	/**
	 * Assigns value to total number of featured coupons
	 *
	 * @param totalFeaturedCoupons
	 */
	public void setTotalFeaturedCoupons(int totalFeaturedCoupons) {
		this.totalFeaturedCoupons = totalFeaturedCoupons;
	}

	/**
	 * Accessor for total number of targeted coupons
	 *
	 * @return totalTargetedCoupons
	 */
	public int getTotalTargetedCoupons() {
		return totalTargetedCoupons;
	}

	/**
	 * Assigns value to total number of targeted coupons
	 *
	 * @param totalTargetedCoupons
	 */
	public void setTotalTargetedCoupons(int totalTargetedCoupons) {
		this.totalTargetedCoupons = totalTargetedCoupons;
	}

	/**
	 * Accessor for total number of standard coupons
	 *
	 * @return totalStandardCoupons
	 */
	public int getTotalStandardCoupons() {
		return totalStandardCoupons;
	}

	/**
	 * Assigns value to total number of standard coupons
	 *
	 * @param totalStandardCoupons
	 */
	public void setTotalStandardCoupons(int totalStandardCoupons) {
		this.totalStandardCoupons = totalStandardCoupons;
	}

	/**
	 * Accessor for category info section of coupon page response
	 *
	 * @return categoryInfo
	 */
	public List<CategoryMap> getCategoryInfo() {
		// Returns the stored list itself, so changes made through it show up in this object.
		return categoryInfo;
	}

	/**
	 * Assigns value to the category info section of coupon page response
	 *
	 * @param categoryInfo
	 */
	public void setCategoryInfo(List<CategoryMap> categoryInfo) {
		// A null argument is ignored and the current list is kept, so this setter cannot clear the
		// field. Pass an empty list instead.
		if(categoryInfo != null) {
			this.categoryInfo = categoryInfo;
		}
	}

	/**
	 * Accessor for the filter info section of coupon page response
	 *
	 * @return filterInfo
	 */
	public List<FilterInfo> getFilterInfo() {
		return filterInfo;
	}

	/**
	 * Assigns value to the filter info section of coupon page response
	 *
	 * @param filterInfo
	 */
	public void setFilterInfo(List<FilterInfo> filterInfo) {
		// Same rule as setCategoryInfo: null keeps the current list, so an empty list is the only
		// way to clear it.
		if(filterInfo != null) {
			this.filterInfo = filterInfo;
		}
	}

	/**
	 * Accessor for total clipped savings
	 *
	 * @return totalClippedSavings
	 */
	public double getTotalClippedSavings() {
		return totalClippedSavings;
	}

	/**
	 * Assigns value to total clipped savings amount
	 *
	 * @param totalClippedSavings
	 */
	public void setTotalClippedSavings(double totalClippedSavings) {
		this.totalClippedSavings = totalClippedSavings;
	}

	@Override
	public String toString() {
		// The list entries print through their own toString. A null list prints as "null".
		return "DigitalCouponsCategory{" +
				"totalCouponsAvailable=" + totalCouponsAvailable +
				", totalAvailableSavings=" + totalAvailableSavings +
				", totalClippedCoupons=" + totalClippedCoupons +
				", totalClippedSavings=" + totalClippedSavings +
				", totalRedeemedCoupons=" + totalRedeemedCoupons +
				", totalFeaturedCoupons=" + totalFeaturedCoupons +
				", totalTargetedCoupons=" + totalTargetedCoupons +
				", totalStandardCoupons=" + totalStandardCoupons +
				", categoryInfo=" + categoryInfo +
				", filterInfo=" + filterInfo +
				'}';
	}

	/**
	 * Accessor for the serialization version
	 *
	 * @return serialVersionUID
	 */
	public static long getSerialVersionUID() {
		// Static, so it returns the same value no matter which instance is used.
		return serialVersionUID;
	}
}
