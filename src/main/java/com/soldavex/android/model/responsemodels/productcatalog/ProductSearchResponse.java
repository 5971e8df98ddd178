/*
 * Parcelable wrapper around one AdvancedSearchContent. writeToParcel writes it with
 * writeParcelable, and the parcel constructor reads it back with that class's loader, so the
 * content type must itself be Parcelable.
 */
package com.soldavex.android.model.responsemodels.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldavex.android.model.AdvancedSearchContent;

/**
 * Wrapper class to hold the moving pieces of the advanced product search response.
 */
public class ProductSearchResponse implements Parcelable {
    /**
     * The contents of the advanced search response.
     */
    public final AdvancedSearchContent contents;

    public static final Parcelable.Creator<ProductSearchResponse> CREATOR = new Parcelable.Creator<ProductSearchResponse>() {
        @Override
        public ProductSearchResponse createFromParcel(Parcel source) {
            return new ProductSearchResponse(source);
        }

        @Override
        public ProductSearchResponse[] newArray(int size) {
            return new ProductSearchResponse[size];
        }
    };

    protected ProductSearchResponse(Parcel in) {
        // Uses AdvancedSearchContent's class loader so that unparcelling can find its CREATOR;
        // this is the only place contents is assigned.
        this.contents = in.readParcelable(AdvancedSearchContent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.contents, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
