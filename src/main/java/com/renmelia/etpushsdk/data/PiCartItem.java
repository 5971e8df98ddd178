/*
 * Describes one cart line: an item label, a quantity and a price, checked and normalized on
 * construction and compared by value. The constructor runs its checks in order, then stores the
 * label trimmed and capped at 1024 characters. The Parcel constructor reads the fields back in the
 * order writeToParcel writes them and skips these checks. PiCart holds a list of these items.
 */
package com.renmelia.etpushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.renmelia.etpushsdk.ETPreconditionException;
import com.renmelia.etpushsdk.util.Preconditions;

import java.util.Locale;

public class PiCartItem implements Parcelable {

    /**
     * String describing the item or group of items.
     */
    private final String item;

    /**
     * Number of items of the same type being purchased.
     */
    private final int quantity;

    /**
     * Price of the item.
     */
    private final Double price;

    /**
     * @param item     string describing the item or group of items.
     * @param quantity number of items of the same type being purchased.
     * @param price    price of the item.
     * @throws ETPreconditionException if the Item is empty or quantity is 0 or less.
     */
    public PiCartItem(String item, int quantity, Double price) throws ETPreconditionException {
        // This emptiness check comes first because the checks after it call item.length() and
        // item.trim().
        Preconditions.checkNotEmpty(item, "Item may not be null, empty or contain only whitespace characters.", Preconditions.Level.ERROR);
        // A WARN-level check: the label is trimmed below either way, so "  shoes " is stored as
        // "shoes".
        Preconditions.check(item.length() == item.trim().length(), "Item contains leading and/or trailing " +
                "whitespace characters and will be trimmed.", Preconditions.Level.WARN);
        Preconditions.check(item.trim().length() <= 1024, String.format(Locale.ENGLISH, "Item may not be greater than %s bytes.", 1024), Preconditions.Level.WARN);
        // Accepts 1 up to Integer.MAX_VALUE - 1; 0, negatives and Integer.MAX_VALUE itself fail.
        Preconditions.check(quantity > 0 && quantity < Integer.MAX_VALUE, "Quantity must be a positive value greater than 0.", Preconditions.Level.ERROR);
        Preconditions.checkNotNull(price, "The price value may not be null.", Preconditions.Level.ERROR);

        // Length counts chars after trimming: a 1030-char trimmed label keeps its first 1024
        // chars, and a 1024-char one is kept whole.
        if (item.trim().length() > 1024) {
            this.item = item.trim().substring(0, 1024);
        } else {
            this.item = item.trim();
        }
        this.quantity = quantity;
        this.price = price;
    }

    public String getItem() {
        return item;
    }

    public int getQuantity() {
        return quantity;
    }

    public Double getPrice() {
        return price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PiCartItem piCartItem = (PiCartItem) o;

        if (quantity != piCartItem.quantity) return false;
        if (!item.equals(piCartItem.item)) return false;
        return price.equals(piCartItem.price);

    }

    @Override
    public int hashCode() {
        int result = item.hashCode();
        // Combines the fields with the usual 31 multiplier; for example, an item hash of 7 and a
        // quantity of 2 give 31*7+2 = 219 before the price hash is folded in.
        result = 31 * result + quantity;
        result = 31 * result + price.hashCode();
        return result;
    }

	/* -- Parcelable Implementation -- */

    protected PiCartItem(Parcel in) {
        item = in.readString();
        quantity = in.readInt();
        // readValue pairs with writeValue, which writes a type tag before the Double, so the reads
        // here must stay in the order string, int, value.
        price = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(item);
        dest.writeInt(quantity);
        dest.writeValue(price);
    }

    public static final Creator<PiCartItem> CREATOR = new Creator<PiCartItem>() {
        @Override
        public PiCartItem createFromParcel(Parcel in) {
            return new PiCartItem(in);
        }

        @Override
        public PiCartItem[] newArray(int size) {
            return new PiCartItem[size];
        }
    };
}
