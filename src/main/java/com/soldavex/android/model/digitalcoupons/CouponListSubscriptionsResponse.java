package com.soldavex.android.model.digitalcoupons;

/**
 * Whether a phone number can be registered for digital coupons.
 */
public class CouponListSubscriptionsResponse {

    private Listsubscriptionsresponse listsubscriptionsresponse;

    public Listsubscriptionsresponse getListsubscriptionsresponse() {
        return listsubscriptionsresponse;
    }

    /**
     * The check's result: success, and whether the number is already verified.
     */
    public static class Listsubscriptionsresponse {

        private boolean success;

        private boolean verified;

        public boolean isSuccess() {
            return success;
        }

        public boolean isVerified() {
            return verified;
        }
    }
}
