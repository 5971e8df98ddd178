/*
 * Pairs a display name with a Total promotion amount and makes the pair Parcelable, so it can be
 * carried inside the typed adjustments list of CommercePriceInfo.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

public class Adjustments implements Parcelable {
	private String displayName;
	private Total totalPromotionAdjustment;

	public Adjustments() {
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Total getTotalPromotionAdjustment() {
		return this.totalPromotionAdjustment;
	}

	public void setTotalPromotionAdjustment(Total totalPromotionAdjustment) {
		this.totalPromotionAdjustment = totalPromotionAdjustment;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The name is written before the total, and the Parcel constructor reads them in that
		// order; swapping either side would misread the stream.
		dest.writeString(this.displayName);
		dest.writeParcelable(this.totalPromotionAdjustment, flags);
	}

	protected Adjustments(Parcel in) {
		this.displayName = in.readString();
		this.totalPromotionAdjustment = in.readParcelable(Total.class.getClassLoader());
	}

	/**
	 * createTypedArrayList in CommercePriceInfo rebuilds each adjustments element through this
	 * creator.
	 */
	public static final Parcelable.Creator<Adjustments> CREATOR = new Parcelable.Creator<Adjustments>() {

		public Adjustments createFromParcel(Parcel source) {
			return new Adjustments(source);
		}

		public Adjustments[] newArray(int size) {
			return new Adjustments[size];
		}
	};
}
