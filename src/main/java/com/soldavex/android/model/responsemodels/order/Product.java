/*
 * Holds an order line product's id, name, image, nested Sku, minimum quantity, list and sale price
 * text and sale flag, and parcels all eight fields in one fixed order. The Sku travels as a nested
 * Parcelable, the quantity as an int and the flag as a byte.
 */
package com.soldavex.android.model.responsemodels.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product of an order line.
 */
public class Product implements Parcelable {

    private String productId;

    private String displayName;

    private String sceneSevenImage;

    private Sku sku;

    private int minimumOrderQuantity;

    private String listPrice;

    private String salePrice;

    private boolean onSale;

    public Product() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSceneSevenImage() {
        return sceneSevenImage;
    }

    public Sku getSku() {
        return sku;
    }

    public int getMinimumOrderQuantity() {
        return minimumOrderQuantity;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public boolean isOnSale() {
        return onSale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // productId is written and read like the other fields, and leaving it out of either method
        // would shift every field after it.
        dest.writeString(this.productId);
        dest.writeString(this.displayName);
        dest.writeString(this.sceneSevenImage);
        dest.writeParcelable(this.sku, flags);
        dest.writeInt(this.minimumOrderQuantity);
        dest.writeString(this.listPrice);
        dest.writeString(this.salePrice);
        // The flag is stored as a byte: true is written as 1 and false as 0, and the constructor
        // reads any nonzero byte as true.
        dest.writeByte(this.onSale ? (byte) 1 : (byte) 0);
    }

    protected Product(Parcel in) {
        this.productId = in.readString();
        this.displayName = in.readString();
        this.sceneSevenImage = in.readString();
        // Sku.class.getClassLoader() lets readParcelable load the Sku class named in the parcel; a
        // null sku comes back as null.
        this.sku = in.readParcelable(Sku.class.getClassLoader());
        this.minimumOrderQuantity = in.readInt();
        this.listPrice = in.readString();
        this.salePrice = in.readString();
        this.onSale = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {

        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
