/*
 * Shows weekly ad products with image, title, price, expiry date and a checkbox, recycling rows
 * through a ViewContainer tag. getView formats the product's ending date with a Joda pattern and
 * starts a cached Picasso load with a callback that drives the row's progress bar. replaceData
 * swaps the contents through ArrayAdapter's clear and addAll, which change the same list that
 * getProductList returns and getView indexes.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.weeklyad.Product;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class WeeklyAdProductArrayAdapter extends ArrayAdapter<Product> {

    private final Activity context;
    private int resourceLayout;
    private List<Product> productList;

    /**
     * Prints an abbreviated month name, a two-digit day and a four-digit year, separated by
     * spaces.
     */
    private DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("MMM dd yyyy");

    private static final String EXP = "Exp. ";

    public WeeklyAdProductArrayAdapter(Activity context, int resourceLayout, List<Product> productList) {
        super(context, resourceLayout, productList);
        this.context = context;
        this.productList = productList;
        this.resourceLayout = resourceLayout;
    }

    /**
     * Starts with an empty ArrayList, so rows appear only after data is added, for example through
     * replaceData.
     */
    public WeeklyAdProductArrayAdapter(Activity context, int resouceLayout) {
        this(context, resouceLayout, new ArrayList<Product>());
    }

    public View getView(int position, View view, ViewGroup parent) {

        ViewContainer viewContainer;

        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(resourceLayout, null, true);
            viewContainer = new ViewContainer();

            viewContainer.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            viewContainer.pbImage = (ProgressBar) view.findViewById(R.id.pbImage);
            viewContainer.ivProductImage = (ImageView) view.findViewById(R.id.productImage);

            viewContainer.txtTitle = (TextView) view.findViewById(R.id.productTitle);
            viewContainer.txtPrice = (TextView) view.findViewById(R.id.productPrice);
            viewContainer.txtDate = (TextView) view.findViewById(R.id.productDate);
            view.setTag(viewContainer);
        } else {
            viewContainer = (ViewContainer) view.getTag();
        }

        Product product = productList.get(position);

        //Format expiration date
        String expirationDate;
        // A missing end date prints Unknown; otherwise its millisecond value is passed to the Joda
        // formatter.
        if (product.getEndingDate() == null) {
            expirationDate = "Unknown";
        } else {
            expirationDate = dateTimeFormatter.print(product.getEndingDate().getTime());
        }

        viewContainer.pbImage.setVisibility(View.VISIBLE);

        // Unlike the other image lists here, this load goes through Utils.picassoLoad rather than
        // the no-cache variant.
        RequestCreator requestCreator = Utils.picassoLoad(Picasso.with(this.getContext()), product.getImageUrlString());
        requestCreator.into(viewContainer.ivProductImage, new PicassoCallback(viewContainer.pbImage, viewContainer.ivProductImage));

        // The row position is stored on the image view as a String, so whoever reads the tag must
        // parse it.
        viewContainer.ivProductImage.setTag(String.valueOf(position));

        viewContainer.txtTitle.setText(product.getTitle());
        viewContainer.txtPrice.setText(product.getPrice());
        viewContainer.txtDate.setText(EXP + expirationDate);

        // The checked state comes from the product on every bind, so a recycled row does not carry
        // over the previous product's check.
        viewContainer.checkBox.setChecked(product.isChecked());

        return view;
    }

    static class ViewContainer {

        public TextView txtTitle;
        public CheckBox checkBox;
        public TextView txtDate;
        public ProgressBar pbImage;
        public ImageView ivProductImage;
        public TextView txtPrice;
    }


    /**
     * Returns the backing list itself, which clear and addAll in replaceData also change.
     */
    public List<Product> getProductList() {
        return productList;
    }


    /**
     * clear and addAll act on the backing list and, under ArrayAdapter's default notify-on-change,
     * refresh the list view. The argument must not be the list from getProductList, because clear
     * would empty it before it is copied.
     */
    public void replaceData(List<Product> currentProductList) {
        clear();
        addAll(currentProductList);
    }
}
