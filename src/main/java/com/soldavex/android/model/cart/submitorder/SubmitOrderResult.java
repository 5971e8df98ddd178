/*
 * Holds a single order id string, stored and read through a setter and getter with no checks.
 */
package com.soldavex.android.model.cart.submitorder;

public class SubmitOrderResult {

    String orderId;

    //Setters

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    //Getters

    public String getOrderId(){
        return this.orderId;
    }
}
