/*
 * Models the order history as nested holders: the response wraps an OrdersWrapper, which wraps a
 * list of OrdersEntity, each with an id, date and status and a PriceInfoEntity holding a
 * TotalEntity with the formatted total. Reaching an order's total text takes
 * getOrders().getOrders(), then getPriceInfo().getTotal().getFormattedAmount() on an entry, and a
 * level that was never filled returns null, so each step needs a check.
 */
package com.soldavex.android.model.responsemodels.orderlookup;

import java.util.List;

/**
 * The signed-in user's order history.
 */
public class GetAllOrdersResponse {

    private OrdersWrapper orders;

    public OrdersWrapper getOrders() {
        return orders;
    }

    /**
     * Holds the list of orders.
     */
    public static class OrdersWrapper {

        private List<OrdersEntity> orders;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<OrdersEntity> getOrders() {
            return orders;
        }

        /**
         * An order of the history.
         */
        public static class OrdersEntity {

            private String id;
            private String date;
            private String status;
            private PriceInfoEntity priceInfo;

            public String getId() {
                return id;
            }

            public String getDate() {
                return date;
            }

            public String getStatus() {
                return status;
            }

            public PriceInfoEntity getPriceInfo() {
                return priceInfo;
            }

            /**
             * The order's prices.
             */
            public static class PriceInfoEntity {

                private TotalEntity total;

                public TotalEntity getTotal() {
                    return total;
                }

                /**
                 * The order total.
                 */
                public static class TotalEntity {

                    private String formattedAmount;

                    public String getFormattedAmount() {
                        return formattedAmount;
                    }
                }
            }
        }
    }
}
