package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

/**
 * Only paymentMech can be set through a constructor. billTo and shipTo stay null until their
 * setters run.
 */
public class Consumer implements Serializable {

    private BillTo billTo;

    private ShipTo shipTo;

    private PaymentMech paymentMech;

    /**
     * Parameterized constructor with paymentMech
     *
     * @param paymentMech payment information
     */
    public Consumer(PaymentMech paymentMech) {
        super();
        // billTo and shipTo are not touched here and remain null.
        this.paymentMech = paymentMech;
    }

    /**
     * default constructor
     */
    public Consumer() {
        super();
    }

    /**
     * @return the paymentMech
     */
    public PaymentMech getPaymentMech() {
        return paymentMech;
    }

    /**
     * @param paymentMech the paymentMech to set
     */
    public void setPaymentMech(PaymentMech paymentMech) {
        this.paymentMech = paymentMech;
    }

    /**
     * @return the billTo
     */
    public BillTo getBillTo() {
        return billTo;
    }

    /**
     * @param billTo the billTo to set
     */
    public void setBillTo(BillTo billTo) {
        this.billTo = billTo;
    }

    /**
     * @return the shipTo
     */
    public ShipTo getShipTo() {
        return shipTo;
    }

    /**
     * @param shipTo the shipTo to set
     */
    public void setShipTo(ShipTo shipTo) {
        this.shipTo = shipTo;
    }

}
