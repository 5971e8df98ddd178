/*
 * Carries a product's small, thumbnail and guarantee image URLs as a Parcelable, and Product reads
 * lists of it through its CREATOR.
 */
package com.soldavex.android.model.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductImages implements Parcelable {
    public final String smallImageURL;
    public final String thumbnailImageURL;
    public final String guaranteeImageURL;

    protected ProductImages(Parcel in) {
        smallImageURL = in.readString();
        thumbnailImageURL = in.readString();
        guaranteeImageURL = in.readString();
    }

    public static final Creator<ProductImages> CREATOR = new Creator<ProductImages>() {
        @Override
        public ProductImages createFromParcel(Parcel in) {
            return new ProductImages(in);
        }

        @Override
        public ProductImages[] newArray(int size) {
            return new ProductImages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three URLs in the order the Parcel constructor reads them. Reordering only one
     * side would silently swap the URLs without raising an error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(smallImageURL);
        dest.writeString(thumbnailImageURL);
        dest.writeString(guaranteeImageURL);
    }
}
