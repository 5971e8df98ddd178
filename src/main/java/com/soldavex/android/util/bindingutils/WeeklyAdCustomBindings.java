/*
 * Binds weekly ad products and store details into views: titles, descriptions and prices go in as
 * text, dates pass through one shared formatter, and images load through Picasso. The store name
 * and address shrink their text when longer than 15 characters. setExpirationDate and
 * setProductExp share the same static date formatter, so both show dates in one pattern.
 */
package com.soldavex.android.util.bindingutils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.model.weeklyad.Product;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Custom bindings for weekly ad products.
 */
@SuppressWarnings("unused")
public class WeeklyAdCustomBindings {

    /**
     * Pattern gives an abbreviated month name, a two-digit day and a four-digit year, in the
     * default locale.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy");
    private static final String OFFER_VALID = "Offer valid ";
    private static final String EXP = "Exp. ";

    public static void loadImage(ImageView imageView, String imageUrl) {
        // The progress bar is taken as the second child (index 1) of the image's parent, so the
        // layout must place it there; it is handed to the callback together with the image view.
        ProgressBar progressBar = (ProgressBar) ((ViewGroup) imageView.getParent()).getChildAt(1);
        Picasso.with(imageView.getContext()).load(imageUrl).into(imageView, new PicassoCallback(progressBar, imageView));
    }

    public static void setExpirationDate(TextView view, Product product) {
        // Falls back to the unknown string resource when the product has no ending date.
        String value = view.getContext().getString(R.string.unknown);
        if (product.getEndingDate() != null) {
            value = String.format(view.getContext().getString(R.string.expiration_date),
                    dateFormat.format(product.getEndingDate()));
        }
        view.setText(value);
    }

    public static void setStoreAddressText(TextView view, StoreDetail storeDetail) {
        if (storeDetail != null) {
            String value = storeDetail.getStoreAddress();
            // Names longer than 15 characters get 13.5 sp, otherwise 16 sp; for example a
            // 20-character address gets 13.5, and a null address gets 16 with null text.
            if (value != null && value.length() > 15) {
                view.setTextSize(13.5f);
            } else {
                view.setTextSize(16);
            }
            view.setText(value);
        }
    }

    public static void setStoreNameText(TextView view, StoreDetail storeDetail) {
        if (storeDetail != null) {
            String value = storeDetail.getStoreName();

            // Same 15-character size rule as the store address.
            if (value != null && value.length() > 15) {
                view.setTextSize(13.5f);
            } else {
                view.setTextSize(16);
            }
            view.setText(value);
        }
    }

    public static void setProductTitle(TextView view, Product product) {
        if (product != null) {
            view.setText(Utils.returnValidString(product.getTitle()));
        }
    }

    public static void setProductDesc(TextView view, Product product) {

        // Hides the view when the product is null or the promo description is null or empty.
        if (product != null && !TextUtils.isEmpty(product.getPromoDescription())) {
            view.setText(Utils.returnValidString(product.getPromoDescription()));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setProductPrice(TextView view, Product product) {
        if (product != null) {
            view.setText(Utils.returnValidString(product.getPrice()));
        }
    }

    public static void setProductExp(TextView view, Product product) {
        if (product != null) {
            String expDate;
            if (product.getEndingDate() == null) {
                expDate = "Unknown";
            } else {
                expDate = dateFormat.format(product.getEndingDate());
            }
            // The start date is always formatted, so a missing ending date yields "Offer valid
            // <start> - Unknown".
            expDate = OFFER_VALID + dateFormat.format(product.getStartingDate()) + " - " + expDate;
            view.setText(Utils.returnValidString(expDate));
        }
    }



    /**
     * Unlike loadImage, there is no progress bar callback, and product is dereferenced without a
     * null check.
     */
    public static void loadWeeklyAdDetailImage(ImageView productDetailImage, Product product){
        String imageUrl;
        imageUrl= Utils.returnValidString(product.getLargeImageUrlString());
        Utils.picassoLoad(Picasso.with(productDetailImage.getContext()), imageUrl).into(productDetailImage);
    }
}
