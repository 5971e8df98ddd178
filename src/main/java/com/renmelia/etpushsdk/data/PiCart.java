/*
 * Holds a list of PiCartItem values as one cart, with value equality and Android Parcel support.
 * The public constructor rejects a null list. The Parcel constructor rebuilds the list from the
 * typed list that writeToParcel writes, and it does not run that check. PiOrder wraps a PiCart and
 * requires its list to be non-empty.
 */
package com.renmelia.etpushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.renmelia.etpushsdk.ETPreconditionException;
import com.renmelia.etpushsdk.util.Preconditions;

import java.util.List;

public class PiCart implements Parcelable {

    /**
     * List of PiCartItems associated with the Cart.
     */
    private final List<PiCartItem> cartItems;

    /**
     * Creates a new instance of a PiCart
     *
     * @param cartItems list of {@link com.renmelia.etpushsdk.data.PiCartItem}'s in the Cart.
     * @throws ETPreconditionException if PiCartItems is null
     */
    public PiCart(List<PiCartItem> cartItems) throws ETPreconditionException {
        Preconditions.checkNotNull(cartItems, "The List of PiCartItem may not be null.", Preconditions.Level.ERROR);

        // Keeps the caller's list reference as is, so later changes to that list show up in
        // getCartItems, equals and hashCode.
        this.cartItems = cartItems;
    }

    public List<PiCartItem> getCartItems() {
        return cartItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PiCart piCart = (PiCart) o;

        // List equality is order-sensitive, so carts holding the same items in a different order
        // are not equal.
        return cartItems.equals(piCart.cartItems);

    }

    @Override
    public int hashCode() {
        return cartItems.hashCode();
    }

	/* -- Parcelable Implementation -- */

    protected PiCart(Parcel in) {
        // Must mirror the writeTypedList call in writeToParcel; each element is built through
        // PiCartItem.CREATOR.
        cartItems = in.createTypedArrayList(PiCartItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cartItems);
    }

    public static final Creator<PiCart> CREATOR = new Creator<PiCart>() {
        @Override
        public PiCart createFromParcel(Parcel in) {
            return new PiCart(in);
        }

        @Override
        public PiCart[] newArray(int size) {
            return new PiCart[size];
        }
    };
}
