/*
 * Groups an item's price figures, namely amount, list, sale and tier prices as Total objects plus
 * a list of Adjustments, and makes them Parcelable so CommerceItems can carry them with
 * writeParcelable. The four totals are written in a fixed order followed by the typed adjustments
 * list, and the protected Parcel constructor reads them back in exactly that order.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommercePriceInfo implements Parcelable {
	private Total amount;
	private Total listPrice;
	private Total salePrice;
	private Total tierPrice;
	private List<Adjustments> adjustments;

	public Total getAmount() {
		return amount;
	}

	public void setAmount(Total amount) {
		this.amount = amount;
	}

	public Total getListPrice() {
		return listPrice;
	}

	public void setListPrice(Total listPrice) {
		this.listPrice = listPrice;
	}

	public Total getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(Total salePrice) {
		this.salePrice = salePrice;
	}

	public Total getTierPrice() {
		return tierPrice;
	}

	public void setTierPrice(Total tierPrice) {
		this.tierPrice = tierPrice;
	}

	public List<Adjustments> getAdjustments() {
		return adjustments;
	}

	public void setAdjustments(List<Adjustments> adjustments) {
		this.adjustments = adjustments;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.amount, flags);
		dest.writeParcelable(this.listPrice, flags);
		dest.writeParcelable(this.salePrice, flags);
		dest.writeParcelable(this.tierPrice, flags);
		// A null adjustments list is written as length -1 and read back as null; an empty list
		// comes back as an empty ArrayList.
		dest.writeTypedList(this.adjustments);
	}

	public CommercePriceInfo() {
	}

	/**
	 * All four prices have the same type, so reading them in the wrong order would raise no error
	 * and would quietly swap amount, list, sale and tier values.
	 */
	protected CommercePriceInfo(Parcel in) {
		this.amount = in.readParcelable(Total.class.getClassLoader());
		this.listPrice = in.readParcelable(Total.class.getClassLoader());
		this.salePrice = in.readParcelable(Total.class.getClassLoader());
		this.tierPrice = in.readParcelable(Total.class.getClassLoader());
		this.adjustments = in.createTypedArrayList(Adjustments.CREATOR);
	}

	public static final Parcelable.Creator<CommercePriceInfo> CREATOR = new Parcelable.Creator<CommercePriceInfo>() {

		public CommercePriceInfo createFromParcel(Parcel source) {
			return new CommercePriceInfo(source);
		}

		public CommercePriceInfo[] newArray(int size) {
			return new CommercePriceInfo[size];
		}
	};
}
