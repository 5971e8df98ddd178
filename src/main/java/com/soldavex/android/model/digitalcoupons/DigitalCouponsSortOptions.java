package com.soldavex.android.model.digitalcoupons;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sort options available to the user for coupons
 */
public class DigitalCouponsSortOptions implements Serializable {

	@SerializedName(value = "sortTypeCode")
	private String sortTypeCode = "";
	@SerializedName(value = "sortTypeDescription")
	private String sortTypeDescription = "";
	/**
	 * The response key is "sortIncludeSW", without the "s" in the field name. Keep the key when
	 * renaming.
	 */
	@SerializedName(value = "sortIncludeSW")
	private String sortIncludesSW = "";
	/**
	 * The key is "sortOrderSequenceNumber" while the field and accessors say "Order". The key is
	 * what Gson matches.
	 */
	@SerializedName(value = "sortOrderSequenceNumber")
	private int sortOrderSequenceOrder;

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor for the DigitalCouponsSortOptions class
	 *
	 * @param sortTypeCode
	 * @param sortTypeDescription
	 * @param sortOrderSequenceOrder
	 * @param sortIncludesSW
	 */
	public DigitalCouponsSortOptions(String sortTypeCode, String sortTypeDescription, int sortOrderSequenceOrder, String sortIncludesSW) {
		// Unlike the setters, the constructor stores null arguments as they are.
		this.sortTypeCode = sortTypeCode;
		this.sortTypeDescription = sortTypeDescription;
		this.sortOrderSequenceOrder = sortOrderSequenceOrder;
		this.sortIncludesSW = sortIncludesSW;
	}

	/**
	 * Accesor for specified sort code
	 *
	 * @return sortTypeCode
	 */
	public String getSortTypeCode() {
		return sortTypeCode;
	}

	/**
	 * Assigns value to the sort type code
	 * @param sortTypeCode
	 */
	public void setSortTypeCode(String sortTypeCode) {
		// Null is ignored and the current value is kept. This setter, and those below, never store
		// null.
		if(sortTypeCode != null) {
			this.sortTypeCode = sortTypeCode;
		}
	}

	/**
	 * Accessor for the sort type description
	 *
	 * @return sortTypeDescription
	 */
	public String getSortTypeDescription() {
		return sortTypeDescription;
	}

	/**
	 * Assigns value to the sort type description
	 * @param sortTypeDescription
	 */
	public void setSortTypeDescription(String sortTypeDescription) {
		if(sortTypeDescription != null) {
			this.sortTypeDescription = sortTypeDescription;
		}
	}

	/**
	 * Accessor for the sort order sequence number
	 *
	 * @return sortOrderSequenceOrder
	 */
	public int getSortOrderSequenceOrder() {
		return sortOrderSequenceOrder;
	}

	/**
	 * Assigns the sort order sequence number
	 * @param sortOrderSequenceOrder
	 */
	public void setSortOrderSequenceOrder(int sortOrderSequenceOrder) {
		this.sortOrderSequenceOrder = sortOrderSequenceOrder;
	}

	/**
	 * Accessor for the sort include flag
	 *
	 * @return sortIncludesSW
	 */
	public String getSortIncludesSW() {
		return sortIncludesSW;
	}

	/**
	 * Assigns the value of the sort include flag for coupons
	 * @param sortIncludesSW
	 */
	public void setSortIncludesSW(String sortIncludesSW) {
		if(sortIncludesSW != null) {
			this.sortIncludesSW = sortIncludesSW;
		}
	}

	@Override
	public String toString() {
		return "DigitalCouponsSortOptions{" +
				"sortTypeCode='" + sortTypeCode + '\'' +
				", sortTypeDescription='" + sortTypeDescription + '\'' +
				", sortOrderSequenceOrder=" + sortOrderSequenceOrder +
				", sortIncludesSW='" + sortIncludesSW + '\'' +
				'}';
	}
}
