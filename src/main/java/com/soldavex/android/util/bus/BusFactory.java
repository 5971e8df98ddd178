package com.soldavex.android.util.bus;

import com.squareup.otto.Bus;

/**
 * Provides Otto Bus instances.
 */
public class BusFactory {
    /**
     * Each bus is its own static instance, so an event posted on one never reaches subscribers
     * registered on another. Posters and subscribers must use the same getter.
     */
    private static final Bus CLEAR_COMM_BUS = new Bus();

    private static final Bus PRODUCT_LIST_BUS = new Bus();

    private static final Bus PRODUCT_DETAIL_VIEW_BUS = new Bus();

    private static final Bus ADDRESS_VALIDATION_BUS = new Bus();

    /**
     * Get bus for ClearComm.
     *
     * @return ClearComm bus.
     */
    public static Bus getClearCommBus(){
        return CLEAR_COMM_BUS;
    }

    /**
     * Get bus for product lists.
     *
     * @return Product list bus.
     */
    public static Bus getProductListBus(){
        return PRODUCT_LIST_BUS;
    }

    public static Bus getProductDetailViewBus() {
        return PRODUCT_DETAIL_VIEW_BUS;
    }

    /**
     * Used to bus address validation events.
     *
     * @return Address validation bus.
     */
    public static Bus getAddressValidationBus() {
        return ADDRESS_VALIDATION_BUS;
    }
}
