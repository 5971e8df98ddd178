/*
 * Wraps the updated cart order in a single field, reached through getOrder and null until setOrder
 * is called.
 */
package com.soldavex.android.model.cart.updatecart;

public class UpdateCartResult {

    //Data

    private UpdateCartOrder order;

    //Setters

    public void setOrder(UpdateCartOrder order){
        this.order = order;
    }

    //Getters

    public UpdateCartOrder getOrder(){
        return this.order;
    }
}
