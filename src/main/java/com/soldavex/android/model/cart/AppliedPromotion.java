/*
 * Holds one promotion applied to a cart, with four string fields that Gson binds to JSON keys of
 * the same names. It is Serializable so it can travel inside a serialized CartObject, and toString
 * gives its display text.
 */
package com.soldavex.android.model.cart;

import com.google.gson.annotations.SerializedName;
import com.soldavex.android.util.utils.Utils;

import java.io.Serializable;

public class AppliedPromotion  implements Serializable{

    @SerializedName(value = "couponCode")
    private String couponCode;

    @SerializedName(value = "discountAmount")
    private String discountAmount;

    @SerializedName(value = "promoCode")
    private String promoCode;

    @SerializedName(value = "promoDesc")
    private String promoDesc;

    /**
     * The only constructor, and it needs all four values.
     */
    public AppliedPromotion (String couponCode, String discountAmount, String promoCode, String promoDesc) {
        this.couponCode = couponCode;
        this.discountAmount = discountAmount;
        this.promoCode = promoCode;
        this.promoDesc = promoDesc;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getPromoDesc() {
        return promoDesc;
    }

    public void setPromoDesc(String promoDesc) {
        this.promoDesc = promoDesc;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }


    /**
     * Builds "$", then the amount as Utils.formatAmount returns it, then a space and the
     * description; for promoDesc "Spring sale" the text ends in " Spring sale". A null
     * discountAmount reaches formatAmount as the string "null", and a null promoDesc is appended
     * as "null".
     */
    @Override
    public String toString() {

        return "$" + Utils.formatAmount(String.valueOf(discountAmount)) + " " + promoDesc;

    }



}
