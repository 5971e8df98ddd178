/*
 * Read-only holder of a card's type and number, both as strings, with getters only.
 */
package com.soldavex.android.model.cart;


/**
 * A saved credit card.
 */
public class CreditCard {

    private String creditCardType;

    private String creditCardNumber;

    public String getCreditCardType() {
        return creditCardType;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }
}
