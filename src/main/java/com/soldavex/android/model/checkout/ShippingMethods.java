/*
 * Holds a response listing shipping methods: an error, a numeric status and a list of nested
 * ShippingMethod entries, each with an estimated delivery date, a charge, a method and a method
 * name. All fields are set and read through plain accessors without checks.
 */
package com.soldavex.android.model.checkout;

import com.soldavex.android.model.ResponseError;

import java.util.List;

public class ShippingMethods {

    //Data

    private ResponseError error;
    private int status;
    /**
     * The element type resolves to the nested class declared below, which is distinct from the
     * ShippingMethod type CheckoutObject imports from checkoutobjects.
     */
    private List<ShippingMethod> result;

    //Setters

    public void setError(ResponseError error){
        this.error = error;
    }
    public void setStatus(int status){
        this.status = status;
    }
    public void setResult(List<ShippingMethod> result){
        this.result = result;
    }

    //Getters

    public ResponseError getError(){
        return this.error;
    }
    public int getStatus(){
        return this.status;
    }
    public List<ShippingMethod> getResult(){
        return this.result;
    }

    //Data models

    public static class ShippingMethod {

        //Data

        private String estimatedDeliveryDate;
        /**
         * The charge is kept as a string, not a number, so callers must parse it before doing
         * arithmetic.
         */
        private String shippingCharge;
        private String shippingMethod;
        private String shippingMethodName;

        //Setters
        public void setEstimatedDeliveryDate(String date){
            this.estimatedDeliveryDate = date;
        }
        public void setShippingCharge(String shippingCharge){
            this.shippingCharge = shippingCharge;
        }
        public void setShippingMethod(String shippingMethod){
            this.shippingMethod = shippingMethod;
        }
        public void setShippingMethodName(String shippingMethodName){
            this.shippingMethodName = shippingMethodName;
        }

        //Getters

        public String getEstimatedDeliveryDate(){
            return this.estimatedDeliveryDate;
        }
        public String getShippingCharge(){
            return this.shippingCharge;
        }
        public String getShippingMethod(){
            return this.shippingMethod;
        }
        public String getShippingMethodName(){
            return this.shippingMethodName;
        }

    }
}
