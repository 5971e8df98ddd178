/*
 * Holds the outcome of submitting an order as three fields, an error, a result and a numeric
 * status, each set and read through plain accessors with no checks.
 */
package com.soldavex.android.model.cart.submitorder;

public class SubmitOrderResponse {

    //Data

    private SubmitOrderError error;

    private SubmitOrderResult result;

    /**
     * Stays 0 until setStatus is called.
     */
    private int status;

    //Setters

    public void setError(SubmitOrderError error){
        this.error = error;
    }
    public void setResult(SubmitOrderResult result){
        this.result = result;
    }
    public void setStatus(int status){
        this.status = status;
    }

    //Getters

    public SubmitOrderError getError(){
        return this.error;
    }
    public SubmitOrderResult getResult(){
        return this.result;
    }
    public int getStatus(){
        return this.status;
    }
}
