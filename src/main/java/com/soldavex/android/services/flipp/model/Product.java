package com.soldavex.android.services.flipp.model;

import android.text.TextUtils;

/**
 * A product of a weekly ad publication, as the flyer API returns it.
 */
public class Product {
    public Long id;
    public String name;
    public String category;
    public String description;
    public String sale_story;
    public String pre_price_text;
    public String price_text;
    public String post_price_text;
    public String large_image_url;
    public String x_large_image_url;
    public String web_url;

    /** The price line: pre-price text, price and post-price text, those present, joined by spaces. */
    public String getPriceText() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{pre_price_text, price_text, post_price_text}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    /** The sale story when there is one, otherwise the description. */
    public String getDescriptionText() {
        return !TextUtils.isEmpty(sale_story) ? sale_story : description;
    }
}
