package com.soldavex.android.model.requestmodels.cart;

/**
 * Object passed in when trying to remove a promotion from the cart
 */

public class RemovePromoCodeRequest {
    /**
     * The accessors say PromoCode but the field is removeCouponCode. A field-based serializer such
     * as Gson writes the field name.
     */
    private String removeCouponCode;

    public RemovePromoCodeRequest(String removeCouponCode) {
        this.removeCouponCode = removeCouponCode;
    }

    /**
     * @return promo code to remove
     */
    public String getRemovePromoCode() {
        return removeCouponCode;
    }

    /**
     * Sets the promo code to be removed
     * @param removeCouponCode The promo code to remove
     */
    public void setRemovePromoCode(String removeCouponCode) {
        this.removeCouponCode = removeCouponCode;
    }
}
