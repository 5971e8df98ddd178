/*
 * Describes a promotion by id, Total amount and description, and makes it Parcelable by writing
 * the id, the amount and then the description; the protected Parcel constructor reads them back in
 * that same sequence.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

public class GlobalPromos implements Parcelable {

	/**
	 * These fields are package-private, so other classes in this package can read or set them
	 * without going through the accessors.
	 */
	String promoId;
	Total amount;
	String promoDescription;

	public String getPromoId() {
		return this.promoId;
	}

	public void setPromoId(String promoId) {
		this.promoId = promoId;
	}

	public Total getAmount() {
		return this.amount;
	}

	public void setAmount(Total amount) {
		this.amount = amount;
	}

	public String getPromoDescription() {
		return this.promoDescription;
	}

	public void setPromoDescription(String promoDescription) {
		this.promoDescription = promoDescription;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.promoId);
		dest.writeParcelable(this.amount, flags);
		dest.writeString(this.promoDescription);
	}

	public GlobalPromos() {
	}

	protected GlobalPromos(Parcel in) {
		this.promoId = in.readString();
		// The amount sits between the two strings; reading it out of turn would misread promoId
		// and promoDescription as well.
		this.amount = in.readParcelable(Total.class.getClassLoader());
		this.promoDescription = in.readString();
	}

	public static final Parcelable.Creator<GlobalPromos> CREATOR = new Parcelable.Creator<GlobalPromos>() {
		@Override
		public GlobalPromos createFromParcel(Parcel source) {
			return new GlobalPromos(source);
		}

		@Override
		public GlobalPromos[] newArray(int size) {
			return new GlobalPromos[size];
		}
	};
}
