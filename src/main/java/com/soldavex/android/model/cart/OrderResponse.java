/*
 * Wraps a checkout result (an order plus per-step checkout status) together with any RestErrors,
 * and moves it between Android components as a Parcelable. The data nests four levels:
 * OrderResponse holds RestCheckoutResponse, which holds an order and a CheckoutStatus, whose seven
 * step fields each hold a CART with a status flag and a link href. The two outer levels and
 * CheckoutStatus write their fields in a fixed order and read them back in that same order in
 * their Parcel constructors. CART and its links travel by Java serialization.
 */
package com.soldavex.android.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldavex.android.model.checkout.RestErrors;

import java.io.Serializable;
import java.util.List;

/**
 * Contains the checkout response and any errors in the order response
 */
public class OrderResponse implements Parcelable {

    private RestCheckoutResponse restCheckoutResponse;
    private List<RestErrors> errors;

    public RestCheckoutResponse getRestCheckoutResponse() {
        return restCheckoutResponse;
    }

    public void setRestCheckoutResponse(RestCheckoutResponse restCheckoutResponse) {
        this.restCheckoutResponse = restCheckoutResponse;
    }

    public List<RestErrors> getErrors() {
        return errors;
    }

    public void setErrors(List<RestErrors> errors) {
        this.errors = errors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the content and accepts null, which
        // readParcelable turns back into null.
        dest.writeParcelable(this.restCheckoutResponse, flags);
        // A null list is written as a length of -1 and comes back null from createTypedArrayList,
        // not as an empty list.
        dest.writeTypedList(this.errors);
    }

    public OrderResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; changing the order on only one side would
     * hand each field the other's bytes.
     */
    protected OrderResponse(Parcel in) {
        // The class loader is used to find the class named in the parcel.
        this.restCheckoutResponse = in.readParcelable(RestCheckoutResponse.class.getClassLoader());
        // Needs RestErrors.CREATOR, the matching reader for the list written by writeTypedList.
        this.errors = in.createTypedArrayList(RestErrors.CREATOR);
    }

    /**
     * Android uses this CREATOR to rebuild instances from a parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<OrderResponse> CREATOR = new Parcelable.Creator<OrderResponse>() {
        @Override
        public OrderResponse createFromParcel(Parcel source) {
            return new OrderResponse(source);
        }

        @Override
        public OrderResponse[] newArray(int size) {
            return new OrderResponse[size];
        }
    };




    public static class RestCheckoutResponse implements Parcelable {

        /**
         * Fully qualified because this package has its own Order type, the one CartObject uses;
         * this field holds the responsemodels.order one instead.
         */
        private com.soldavex.android.model.responsemodels.order.Order order;
        private CheckoutStatus checkoutStatus;

        public com.soldavex.android.model.responsemodels.order.Order getOrder() {
            return order;
        }

        public void setOrder(com.soldavex.android.model.responsemodels.order.Order order) {
            this.order = order;
        }

        public CheckoutStatus getCheckoutStatus() {
            return checkoutStatus;
        }

        public void setCheckoutStatus(CheckoutStatus checkoutStatus) {
            this.checkoutStatus = checkoutStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes order first, then checkoutStatus, matching the Parcel constructor below.
            dest.writeParcelable(this.order, flags);
            dest.writeParcelable(this.checkoutStatus, flags);
        }

        public RestCheckoutResponse() {
        }

        protected RestCheckoutResponse(Parcel in) {
            this.order = in.readParcelable(com.soldavex.android.model.responsemodels.order.Order.class.getClassLoader());
            this.checkoutStatus = in.readParcelable(CheckoutStatus.class.getClassLoader());
        }

        public static final Parcelable.Creator<RestCheckoutResponse> CREATOR = new Parcelable.Creator<RestCheckoutResponse>() {
            @Override
            public RestCheckoutResponse createFromParcel(Parcel source) {
                return new RestCheckoutResponse(source);
            }

            @Override
            public RestCheckoutResponse[] newArray(int size) {
                return new RestCheckoutResponse[size];
            }
        };

        /**
         * Each field is named after a checkout step and typed CART. The field named CART shares
         * its name with the type, and Java tells them apart by context, so the casts below still
         * name the type.
         */
        public static class CheckoutStatus implements Parcelable {
            private CART CART;
            private CART AUTHENTICATION;
            private CART SHIP_TO_HOME;
            private CART ADD_GIFT_CARD;
            private CART ADD_BILLING_ADDRESS;
            private CART GET_ORDER_PAYMENT_INFO;
            private CART SUBMIT_ORDER;

            public CART getCART() {return CART;}

            public void setCART(CART CART) {this.CART = CART;}

            public CART getAUTHENTICATION() {return AUTHENTICATION;}

            public void setAUTHENTICATION(CART AUTHENTICATION) {this.AUTHENTICATION = AUTHENTICATION;}

            public CART getSHIP_TO_HOME() {return SHIP_TO_HOME;}

            public void setSHIP_TO_HOME(CART SHIP_TO_HOME) {this.SHIP_TO_HOME = SHIP_TO_HOME;}

            public CART getADD_GIFT_CARD() {return ADD_GIFT_CARD;}

            public void setADD_GIFT_CARD(CART ADD_GIFT_CARD) {this.ADD_GIFT_CARD = ADD_GIFT_CARD;}

            public CART getADD_BILLING_ADDRESS() {return ADD_BILLING_ADDRESS;}

            public void setADD_BILLING_ADDRESS(CART ADD_BILLING_ADDRESS) {this.ADD_BILLING_ADDRESS = ADD_BILLING_ADDRESS;}

            public CART getGET_ORDER_PAYMENT_INFO() {return GET_ORDER_PAYMENT_INFO;}

            public void setGET_ORDER_PAYMENT_INFO(CART GET_ORDER_PAYMENT_INFO) {this.GET_ORDER_PAYMENT_INFO = GET_ORDER_PAYMENT_INFO;}

            public CART getSUBMIT_ORDER() {return SUBMIT_ORDER;}

            public void setSUBMIT_ORDER(CART SUBMIT_ORDER) {this.SUBMIT_ORDER = SUBMIT_ORDER;}

            @Override
            public int describeContents() {
                return 0;
            }



            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Each step object goes through Java serialization, so CART, Links and Checkout
                // must stay Serializable or writing the parcel fails.
                dest.writeSerializable(this.CART);
                dest.writeSerializable(this.AUTHENTICATION);
                dest.writeSerializable(this.SHIP_TO_HOME);
                dest.writeSerializable(this.ADD_GIFT_CARD);
                dest.writeSerializable(this.ADD_BILLING_ADDRESS);
                dest.writeSerializable(this.GET_ORDER_PAYMENT_INFO);
                dest.writeSerializable(this.SUBMIT_ORDER);
            }

            public CheckoutStatus() {
            }

            protected CheckoutStatus(Parcel in) {
                // Reads the seven steps in the order they were written, and a null step is read
                // back as null.
                this.CART = (CART) in.readSerializable();
                this.AUTHENTICATION = (CART) in.readSerializable();
                this.SHIP_TO_HOME = (CART) in.readSerializable();
                this.ADD_GIFT_CARD = (CART) in.readSerializable();
                this.ADD_BILLING_ADDRESS = (CART) in.readSerializable();
                this.GET_ORDER_PAYMENT_INFO = (CART) in.readSerializable();
                this.SUBMIT_ORDER = (CART) in.readSerializable();
            }

            public static final Creator<CheckoutStatus> CREATOR = new Creator<CheckoutStatus>() {
                @Override
                public CheckoutStatus createFromParcel(Parcel source) {
                    return new CheckoutStatus(source);
                }

                @Override
                public CheckoutStatus[] newArray(int size) {
                    return new CheckoutStatus[size];
                }
            };

            /**
             * status is a primitive, so it is false whenever no value was set.
             */
            public static class CART implements Serializable {
                private boolean status;
                private Links _links;

                public boolean isStatus() {return status;}

                public void setStatus(boolean status) {this.status = status;}

                public Links get_links() {return _links;}

                public void set_links(Links _links) {this._links = _links;}

                /**
                 * Links holds only the checkout link, whose href string is the one value at the
                 * bottom of this chain.
                 */
                public static class Links implements Serializable {

                    private Checkout checkout;

                    public Checkout getCheckout() {return checkout;}

                    public void setCheckout(Checkout checkout) {this.checkout = checkout;}

                    public static class Checkout implements Serializable{
                        private String href;

                        public String getHref() {return href;}

                        public void setHref(String href) {this.href = href;}
                    }
                }
            }
        }
    }
}
