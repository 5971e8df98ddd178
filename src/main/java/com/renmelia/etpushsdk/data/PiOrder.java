/*
 * Describes a placed order: a PiCart plus an order number, shipping and discount amounts, with
 * value equality and Parcel support. The constructor validates the cart first, then the order
 * number, then the two amounts. It stores the order number trimmed and capped at 1024 characters.
 * The Parcel constructor nests the cart through its own Parcelable form and reads the fields in
 * the order writeToParcel writes them, without re-running the checks.
 */
package com.renmelia.etpushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.renmelia.etpushsdk.ETPreconditionException;
import com.renmelia.etpushsdk.util.Preconditions;

import java.util.Locale;

public class PiOrder implements Parcelable{

    /**
     * {@link com.renmelia.etpushsdk.data.PiCart} attached to this order.
     */
    private final PiCart cart;

    /**
     * the number assigned to the order.
     */
    private final String orderNumber;

    /**
     * the amount of shipping costs charged for the order.
     */
    private final Double shipping;

    /**
     * amount subtracted from the order.
     */
    private final Double discount;

    /**
     * @param cart        {@link com.renmelia.etpushsdk.data.PiCart}.
     * @param orderNumber the number assigned to the order.
     * @param shipping    the amount of shipping costs charged for the order.
     * @param discount    amount subtracted from the order.
     * @throws ETPreconditionException if the Cart is null or empty or OrderNumber is null.
     */
    public PiOrder(PiCart cart, String orderNumber, Double shipping, Double discount) throws ETPreconditionException {
        // The null check on cart comes before the emptiness check, which calls
        // cart.getCartItems(). A cart built with an empty list passes PiCart's own check but fails
        // here.
        Preconditions.checkNotNull(cart, "The Cart may not be null.", Preconditions.Level.ERROR);
        Preconditions.check(!cart.getCartItems().isEmpty(), "An order must contain at least 1 item.", Preconditions.Level.ERROR);
        Preconditions.checkNotEmpty(orderNumber, "Order Number may not be null, empty or contained only whitespace characters.", Preconditions.Level.ERROR);
        // WARN-level only; an over-long number is cut by the branch below.
        Preconditions.check(orderNumber.trim().length() <= 1024, String.format(Locale.ENGLISH, "Item may not be greater than %s bytes.", 1024), Preconditions.Level.WARN);
        Preconditions.checkNotNull(shipping, "The shipping value may not be null.", Preconditions.Level.ERROR);
        Preconditions.checkNotNull(discount, "The discount value may not be null.", Preconditions.Level.ERROR);

        // Same normalization as in PiCartItem: " A-100 " is stored as "A-100", and a trimmed
        // number of 2000 chars keeps its first 1024.
        if (orderNumber.trim().length() > 1024) {
            this.orderNumber = orderNumber.trim().substring(0, 1024);
        } else {
            this.orderNumber = orderNumber.trim();
        }
        // The cart is stored by reference, so changes to its list after construction affect this
        // order's equals and hashCode.
        this.cart = cart;
        this.shipping = shipping;
        this.discount = discount;
    }

    public PiCart getCart() {
        return cart;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Double getShipping() {
        return shipping;
    }

    public Double getDiscount() {
        return discount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PiOrder piOrder = (PiOrder) o;

        // Compares the cart first; PiCart equality in turn compares the item lists in order.
        if (!cart.equals(piOrder.cart)) return false;
        if (!orderNumber.equals(piOrder.orderNumber)) return false;
        if (!shipping.equals(piOrder.shipping)) return false;
        return discount.equals(piOrder.discount);

    }

    @Override
    public int hashCode() {
        int result = cart.hashCode();
        result = 31 * result + orderNumber.hashCode();
        result = 31 * result + shipping.hashCode();
        result = 31 * result + discount.hashCode();
        return result;
    }

    /* -- Parcelable Implementation -- */

    protected PiOrder(Parcel in) {
        // readParcelable with PiCart's class loader reverses writeParcelable, which writes the
        // class name before the cart's contents.
        cart = in.readParcelable(PiCart.class.getClassLoader());
        orderNumber = in.readString();
        shipping = (Double) in.readValue(Double.class.getClassLoader());
        discount = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cart, flags);
        dest.writeString(orderNumber);
        // writeValue keeps each amount boxed with a type tag so that readValue can return it as a
        // Double. The four writes must stay in the same order as the reads in the Parcel
        // constructor.
        dest.writeValue(shipping);
        dest.writeValue(discount);
    }

    public static final Creator<PiOrder> CREATOR = new Creator<PiOrder>() {
        @Override
        public PiOrder createFromParcel(Parcel in) {
            return new PiOrder(in);
        }

        @Override
        public PiOrder[] newArray(int size) {
            return new PiOrder[size];
        }
    };

}
