package com.soldavex.android.model.digitalcoupons;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Coupon information about filters to be applied
 */
public class FilterInfo implements Serializable {

	/**
	 * The keys must match the response. A missing "filterCount" leaves the count at 0.
	 */
	@SerializedName(value = "filterType")
	private String filterType = "";
	@SerializedName(value = "filterCode")
	private String filterCode = "";
	@SerializedName(value = "filterDescription")
	private String filterDescription = "";
	@SerializedName(value = "filterCount")
	private int filterCount;

	/**
	 * Constructor for coupon filter option
	 *
	 * @param filterType
	 * @param filterCode
	 * @param filterDescription
	 * @param filterCount
	 */
	public FilterInfo(String filterType, String filterCode, String filterDescription, int filterCount) {
		// Arguments are stored as they are, including null. The setters below refuse null.
		this.filterType = filterType;
		this.filterCode = filterCode;
		this.filterDescription = filterDescription;
		this.filterCount = filterCount;
	}

	/**
	 * Accessor for the filter type applied
	 *
	 * @return filterType
	 */
	public String getFilterType() {
		return filterType;
	}

	/**
	 * Assigns value of the filter type
	 * @param filterType
	 */
	public void setFilterType(String filterType) {
		// Null keeps the current value, so a field set through a setter is never null afterwards.
		if(filterType != null) {
			this.filterType = filterType;
		}
	}

	/**
	 * Accessor for specifed filter code
	 *
	 * @return filterCode
	 */
	public String getFilterCode() {
		return filterCode;
	}

	/**
	 * Assigns the filter code
	 * @param filterCode
	 */
	public void setFilterCode(String filterCode) {
		if(filterCode != null) {
			this.filterCode = filterCode;
		}
	}

	/**
	 * Accessor for the filter description
	 *
	 * @return filterDescription
	 */
	public String getFilterDescription() {
		return filterDescription;
	}

	/**
	 * Assigns value to the filter applied description
	 * @param filterDescription
	 */
	public void setFilterDescription(String filterDescription) {
		if(filterDescription != null) {
			this.filterDescription = filterDescription;
		}
	}

	/**
	 * Accessor for the filter count
	 *
	 * @return filterCount
	 */
	public int getFilterCount() {
		return filterCount;
	}

	/**
	 * Assigns value to the filter count for the applied filter
	 * @param filterCount
	 */
	public void setFilterCount(int filterCount) {
		this.filterCount = filterCount;
	}
}
