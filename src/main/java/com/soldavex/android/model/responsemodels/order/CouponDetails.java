/*
 * Holds a coupon id and a description and moves them through a Parcel, writing and reading both
 * strings in the same order.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon applied to an order.
 */
public class CouponDetails implements Parcelable {

    private String couponId;

    private String description;

    public CouponDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, couponId then description, must match the constructor's reads; since
        // both are Strings, a mismatch would swap them silently.
        dest.writeString(this.couponId);
        dest.writeString(this.description);
    }

    protected CouponDetails(Parcel in) {
        this.couponId = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<CouponDetails> CREATOR = new Parcelable.Creator<CouponDetails>() {

        @Override
        public CouponDetails createFromParcel(Parcel source) {
            return new CouponDetails(source);
        }

        @Override
        public CouponDetails[] newArray(int size) {
            return new CouponDetails[size];
        }
    };
}
