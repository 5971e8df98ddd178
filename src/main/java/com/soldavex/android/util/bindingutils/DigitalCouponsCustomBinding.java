package com.soldavex.android.util.bindingutils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.adapter.AllCouponsArrayAdapter;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.util.digitalcoupons.CouponDateConverter;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * Custom bindings for the digital coupon rows and the coupon detail screen. A binding runs once
 * before its coupon is set, so a null coupon leaves the view as it is.
 */
@SuppressWarnings("unused")
public class DigitalCouponsCustomBinding {

    /**
     * loads the coupon's image, built from its id
     */
    public static void loadCouponImage(ImageView imageView, Coupon coupon) {
        if (coupon == null) {
            return;
        }
        Utils.picassoLoad(Picasso.with(imageView.getContext()), Utils.setCouponImageUrl(coupon.getCouponID())).into(imageView);
    }

    /**
     * displays the expiration date as MM/dd/yy
     */
    public static void setExpirationDate(TextView textView, Coupon coupon) {
        if (coupon == null || coupon.getCouponExpirationDate() == null) {
            return;
        }
        textView.setText(CouponDateConverter.getParseExpirationDate(coupon.getCouponExpirationDate()));
    }

    /**
     * displays the expiration date inside the detail screen's label
     */
    public static void setCouponDetailsExpirationDate(TextView textView, Coupon coupon) {
        if (coupon == null || coupon.getCouponExpirationDate() == null) {
            return;
        }
        textView.setText(String.format(textView.getContext().getString(R.string.expiration_date),
                CouponDateConverter.getParseExpirationDate(coupon.getCouponExpirationDate())));
    }

    /**
     * displays the reward limit ("Unlimited" or "Limit n per customer")
     */
    public static void setCouponLimit(TextView textView, Coupon coupon) {
        if (coupon == null) {
            return;
        }
        textView.setText(AllCouponsArrayAdapter.getCouponLimitText(coupon.getRewardLimit()));
    }

    /**
     * shows the special (T) or featured (F) offer label, hides it for S
     */
    public static void setCouponFeature(TextView textView, Coupon coupon) {
        if (coupon == null || coupon.getCouponDisplayType() == null) {
            return;
        }
        if (coupon.getCouponDisplayType().equals("T")) {
            textView.setText("SPECIAL OFFER");
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.HEBred));
            textView.setVisibility(View.VISIBLE);
        } else if (coupon.getCouponDisplayType().equals("F")) {
            textView.setText("FEATURED OFFER");
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.sponsored_blue));
            textView.setVisibility(View.VISIBLE);
        } else if (coupon.getCouponDisplayType().equals("S")) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * displays the coupon's terms and conditions
     */
    public static void setCouponTerms(TextView textView, Coupon coupon) {
        if (coupon == null) {
            return;
        }
        textView.setText(coupon.getTermsAndConditions());
    }
}
