/*
 * Parcelable wrapper around one Product, written with writeParcelable and read back with Product's
 * class loader, so the wrapped value round-trips as a single nested parcelable.
 */
package com.soldavex.android.model.responsemodels.productcatalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldavex.android.model.productcatalog.Product;

/**
 * Wrapper class holding a single product.
 */
public class ProductWrapper implements Parcelable {
    /**
     * The wrapped product.
     */
    public final Product product;

    public static final Parcelable.Creator<ProductWrapper> CREATOR = new Parcelable.Creator<ProductWrapper>() {
        @Override
        public ProductWrapper createFromParcel(Parcel source) {
            return new ProductWrapper(source);
        }

        @Override
        public ProductWrapper[] newArray(int size) {
            return new ProductWrapper[size];
        }
    };

    /**
     * This is the only constructor, so product is set only from a parcel; it reads back null when
     * a null product was written.
     */
    protected ProductWrapper(Parcel in) {
        this.product = in.readParcelable(Product.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.product, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
