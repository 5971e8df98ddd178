/*
 * Builds the request body for listing subscriptions from two values, an mdn and an API key. The
 * outer constructor cascades through three nested constructors, so one call produces the whole
 * tree. Gson serializes it as {"listSubscriptions-request": {"listSubscriptions-request":
 * {"list-subscriptions-request": {"mdn": ..., "api-key": ...}}}}. The setters let a caller replace
 * any level afterwards.
 */
package com.soldavex.android.model.digitalcoupons;

import com.google.gson.annotations.SerializedName;

public class CouponListSubscriptionsRequest {

    /**
     * The outer two levels share this exact key and the third uses a different hyphenated form.
     * The three strings together fix the wire shape, so changing any one changes the body sent.
     */
    @SerializedName("listSubscriptions-request")
    private ListSubscriptionsrequestEntity listSubscriptionsrequest;

    public ListSubscriptionsrequestEntity getListSubscriptionsrequest() {
        return listSubscriptionsrequest;
    }

    public void setListSubscriptionsrequest(ListSubscriptionsrequestEntity listSubscriptionsrequest) {
        this.listSubscriptionsrequest = listSubscriptionsrequest;
    }

    /**
     * The only constructor, so every instance is created already filled; for mdn "m1" and key
     * "k1", the innermost entity ends up holding "m1" and "k1" unchanged.
     */
    public CouponListSubscriptionsRequest(String mdn, String apikey){
        this.listSubscriptionsrequest = new ListSubscriptionsrequestEntity(mdn,apikey);
    }

    public static class ListSubscriptionsrequestEntity {

        @SerializedName("listSubscriptions-request")
        private ListSubscriptionsrequestInnerEntity listSubscriptionsrequestInner;

        public ListSubscriptionsrequestInnerEntity getListSubscriptionsrequestInner() {
            return listSubscriptionsrequestInner;
        }

        public void setListSubscriptionsrequestInner(ListSubscriptionsrequestInnerEntity listSubscriptionsrequestInner) {
            this.listSubscriptionsrequestInner = listSubscriptionsrequestInner;
        }

        public ListSubscriptionsrequestEntity(String mdn, String apikey) {
            this.listSubscriptionsrequestInner = new ListSubscriptionsrequestInnerEntity(mdn,apikey);
        }

        public static class ListSubscriptionsrequestInnerEntity {

            @SerializedName("list-subscriptions-request")
            private ListsubscriptionsrequestEntity listsubscriptionsrequest;

            public ListsubscriptionsrequestEntity getListsubscriptionsrequest() {
                return listsubscriptionsrequest;
            }

            public void setListsubscriptionsrequest(ListsubscriptionsrequestEntity listsubscriptionsrequest) {
                this.listsubscriptionsrequest = listsubscriptionsrequest;
            }

            public ListSubscriptionsrequestInnerEntity(String mdn, String apikey) {
                this.listsubscriptionsrequest = new ListsubscriptionsrequestEntity(mdn,apikey);
            }

            public static class ListsubscriptionsrequestEntity {
                @SerializedName("mdn")
                private String mdn;
                /**
                 * Maps the Java field apikey to the hyphenated key api-key, which a Java
                 * identifier cannot spell.
                 */
                @SerializedName("api-key")
                private String apikey;

                public String getMdn() {
                    return mdn;
                }

                public void setMdn(String mdn) {
                    this.mdn = mdn;
                }

                public String getApikey() {
                    return apikey;
                }

                public void setApikey(String apikey) {
                    this.apikey = apikey;
                }

                /**
                 * Stores both values as given, with no null or blank check; under Gson's default
                 * settings a null value is left out of the serialized body.
                 */
                public ListsubscriptionsrequestEntity(String mdn, String apikey) {
                    this.mdn = mdn;
                    this.apikey = apikey;
                }
            }
        }
    }
}
