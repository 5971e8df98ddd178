/*
 * Pairs a SKU's skuId with its twelveDigitUPC and carries them between Android components as a
 * Parcelable.
 */
package com.soldavex.android.model.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultSkuId implements Parcelable {

    public final String twelveDigitUPC;
    public final String skuId;

    protected DefaultSkuId(Parcel in) {
        // The UPC is read first and the skuId second, the same order writeToParcel writes them.
        // Reversing only one side would swap the two values.
        twelveDigitUPC = in.readString();
        skuId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(twelveDigitUPC);
        dest.writeString(skuId);
    }

    public static final Creator<DefaultSkuId> CREATOR = new Creator<DefaultSkuId>() {
        @Override
        public DefaultSkuId createFromParcel(Parcel in) {
            return new DefaultSkuId(in);
        }

        @Override
        public DefaultSkuId[] newArray(int size) {
            return new DefaultSkuId[size];
        }
    };

}
