/*
 * Holds the outcome of a cart update as an error, a result wrapping the updated order, and a
 * numeric status, all set and read through plain accessors.
 */
package com.soldavex.android.model.cart.updatecart;

public class UpdateCartResponse {

    //Data

    private UpdateCartError error;

    private UpdateCartResult result;

    /**
     * Stays 0 until setStatus is called.
     */
    private int status;


    //Setters

    public void setError(UpdateCartError error){
        this.error = error;
    }
    public void setResult(UpdateCartResult result){
        this.result = result;
    }
    public void setStatus(int status){
        this.status = status;
    }

    //Getters

    public UpdateCartError getError(){
        return this.error;
    }
    public UpdateCartResult getResult(){
        return this.result;
    }
    public int getStatus(){
        return this.status;
    }
}
