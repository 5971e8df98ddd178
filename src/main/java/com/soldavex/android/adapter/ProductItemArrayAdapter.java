/*
 * Binds each product in a list to a row view, reusing inflated rows through a ViewHolder stored as
 * the view's tag. getView looks up the product by position and fills in the name, an optional size
 * and location, and a price block. The price block is chosen from starting-at, unit, multi-buy and
 * on-sale cases. It then fills an optional rating with its review count and starts a Picasso image
 * load that reports to a callback. getCount and getView both read the same list object given to
 * the constructor.
 */
package com.soldavex.android.adapter;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.productcatalog.Product;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ProductItemArrayAdapter extends ArrayAdapter<Product> {

    /**
     * Log tag used when a rating string cannot be parsed as a float.
     */
    private static final String TAG = ProductItemArrayAdapter.class.getSimpleName();
    /**
     * An Activity is kept, rather than a plain Context, because getView uses its layout inflater
     * to build new rows.
     */
    private final Activity context;
    private List<Product> productItemList;
    private int resource;

    public ProductItemArrayAdapter(Activity context, int resource, List<Product> productItems) {
        super(context, resource, productItems);
        this.context = context;
        this.productItemList = productItems;
        this.resource = resource;
    }

    /**
     * Builds or recycles the row for position. When the list view passes no reusable view, it
     * inflates resource without a parent and caches the child lookups in a ViewHolder. Otherwise
     * it takes the cached holder back, so findViewById runs only once per row view.
     */
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(resource, null, true);
            holder = new ViewHolder();
            holder.productName = (TextView) view.findViewById(R.id.tvProductNameProductLists);
            holder.productPrice = (TextView) view.findViewById(R.id.tvProductListPriceProductList);
            holder.productLocation = (TextView) view.findViewById(R.id.tvProductLocationProductList);
            holder.productReviews = (RatingBar) view.findViewById(R.id.rbReviewsProductList);
            holder.productImage = (ImageView) view.findViewById(R.id.ivProductSmallListImage);
            holder.productNumberOfReviews = (TextView) view.findViewById(R.id.tvNumberOfReviewsProductRow);

            holder.productSalePrice = (TextView) view.findViewById(R.id.tvProductSalePriceProductRow);
            holder.productCustFriendlySize = (TextView) view.findViewById(R.id.tvProductCustFriendlySize);

            // Tagging the row with its holder is what lets the else branch recover the child views
            // when the row is reused.
            view.setTag(holder);


        } else {

            holder = (ViewHolder) view.getTag();

        }

        holder.progressBar.setVisibility(View.VISIBLE);

        Product productRowModel = productItemList.get(position);
        // Display names may carry HTML markup, so they are rendered through Html.fromHtml rather
        // than set as plain text.
        holder.productName.setText(Html.fromHtml(productRowModel.getDisplayName()));

        // The literal is on the left, so a null size counts as non-empty and takes the visible
        // branch; only an empty string hides the view.
        if (!"".equals(productRowModel.getCustomerFriendlySize())) {
            holder.productCustFriendlySize.setVisibility(View.VISIBLE);
            holder.productCustFriendlySize.setText(productRowModel.getCustomerFriendlySize());
        } else {
            holder.productCustFriendlySize.setVisibility(View.GONE);
        }

        // The tag is rewritten on every bind, so a recycled row always carries the position it
        // currently shows.
        holder.productName.setTag(position);

        // Each branch sets visibility explicitly, because a recycled row may still hold the
        // visibility left by the product it showed before.
        if (productRowModel.getLocation() == null || productRowModel.getLocation().isEmpty()) {
            holder.productLocation.setVisibility(View.GONE);
        }else{
            holder.productLocation.setText(productRowModel.getLocation());
            holder.productLocation.setVisibility(View.VISIBLE);
        }


        // The starting-at flag wins over every multi-buy field. List price 4.5 shows as "$", then
        // formatAmount of 4.5, then " & up", and the sale line is hidden.
        if(productRowModel.isStartingAtPrice()){
            holder.productPrice.setText("$" + Utils.formatAmount(productRowModel.getListPrice()) + " & up");
            holder.productPrice.setVisibility(View.VISIBLE);
            holder.productSalePrice.setVisibility(View.GONE);
        }else if (productRowModel.getXForListQuantity() != null && !productRowModel.getXForListQuantity().isEmpty()) {

            //List price is a unit price. No sale/price club price
            if (Integer.valueOf(productRowModel.getXForListQuantity()) == 1 && !productRowModel.isOnSale()){
                holder.productPrice.setText("$"+Utils.formatAmount(productRowModel.getListPrice()));
                holder.productPrice.setVisibility(View.VISIBLE);
                holder.productSalePrice.setVisibility(View.GONE);

                //List price is a price club price. No sale/simple sale
            }else if (Integer.valueOf(productRowModel.getXForListQuantity()) > 1 && !productRowModel.isOnSale()) {
                // A list quantity of "3" with an X-for list price of 5 produces "3 for $" followed
                // by the formatted 5.
                holder.productPrice.setText(productRowModel.getXForListQuantity() + " for $" + Utils.formatAmount(productRowModel.getXForListPrice()));
                holder.productPrice.setVisibility(View.VISIBLE);
                holder.productSalePrice.setVisibility(View.GONE);

                //List is unit price. But simple sale or price club sale
            }else if (productRowModel.getXForListQuantity().equals("1") && productRowModel.isOnSale()) {

                // On sale with a unit list price, the list price is struck through. The sale line
                // shows either the multi-buy sale, when the quantity is above 1, or the single
                // sale price.
                String listPrice = "$"+ Utils.formatAmount(productRowModel.getListPrice());
                CharSequence price = Utils.getStrikeThroughString(listPrice);
                holder.productPrice.setText(price);
                holder.productPrice.setVisibility(View.VISIBLE);

                holder.productSalePrice.setVisibility(View.VISIBLE);
                // The sale quantity is parsed with Integer.valueOf, so it must hold a whole number
                // whenever the product is on sale, or a NumberFormatException is thrown.
                if(Integer.valueOf(productRowModel.getXForSaleQuantity()) > 1){
                    holder.productSalePrice.setText(productRowModel.getXForSaleQuantity() + " for $" + Utils.formatAmount(productRowModel.getXForSalePrice()));
                }else{
                    holder.productSalePrice.setText("$" + Utils.formatAmount(productRowModel.getSalePrice()));
                }

                //List price is priceclub sale/simple sale
            }else if (Integer.valueOf(productRowModel.getXForListQuantity()) > 1 && productRowModel.isOnSale()) {

                // Same as the unit case, but the struck-through text is the multi-buy list price,
                // such as "2 for $" plus the formatted X-for list price.
                String listPrice = productRowModel.getXForListQuantity() + " for $" + Utils.formatAmount(productRowModel.getXForListPrice());
                CharSequence price = Utils.getStrikeThroughString(listPrice);
                holder.productPrice.setText(price);
                holder.productPrice.setVisibility(View.VISIBLE);

                holder.productSalePrice.setVisibility(View.VISIBLE);
                if(Integer.valueOf(productRowModel.getXForSaleQuantity()) > 1){
                    holder.productSalePrice.setText(productRowModel.getXForSaleQuantity() + " for $" + Utils.formatAmount(productRowModel.getXForSalePrice()));
                }else{
                    holder.productSalePrice.setText("$" + Utils.formatAmount(productRowModel.getSalePrice()));
                }

            }
        } else {
            // When there is no starting-at flag and no list quantity, neither price line appears.
            holder.productPrice.setVisibility(View.GONE);
            holder.productSalePrice.setVisibility(View.GONE);

        }

        // Only a non-null, non-empty rating shows the bar; getRating converts the text to a float.
        if (!"".equals(productRowModel.getAverageRating()) && productRowModel.getAverageRating() != null) {
            holder.productReviews.setVisibility(View.VISIBLE);

            holder.productReviews.setRating(getRating(productRowModel.getAverageRating()));
        } else {
            holder.productReviews.setVisibility(View.GONE);

        }

        // The count in parentheses appears only when both the count and the average rating are
        // present, so a count is never shown without its stars.
        if (!"".equals(productRowModel.getNumberOfReviews()) && productRowModel.getNumberOfReviews() != null) {
            if (!"".equals(productRowModel.getAverageRating()) && productRowModel.getAverageRating() != null) {
                holder.productNumberOfReviews.setVisibility(View.VISIBLE);
                holder.productNumberOfReviews.setText("(" + productRowModel.getNumberOfReviews() + ")");
            } else {
                holder.productNumberOfReviews.setVisibility(View.GONE);
            }
        } else {
            holder.productNumberOfReviews.setVisibility(View.GONE);
        }

        // Utils derives the URL from the product's image field, and the load bypasses the cache.
        // PicassoCallback receives this holder's progress bar and image view.
        String imageUrl = Utils.setProductImageUrl(productRowModel.getSceneSevenImage(), context);
        RequestCreator requestCreator = Utils.picassoLoadNoCache(Picasso.with(this.getContext()), imageUrl);
        requestCreator.into(holder.productImage, new PicassoCallback(holder.progressBar, holder.productImage));

        return view;
    }

    /**
     * Caches the child views of one inflated row, so rebinding skips the view lookups.
     */
    static class ViewHolder {

        TextView productName;
        TextView productPrice;
        TextView productLocation;
        RatingBar productReviews;
        ImageView productImage;
        TextView productNumberOfReviews;

        TextView productSalePrice;

        ProgressBar progressBar;
        TextView productCustFriendlySize;

    }

    /**
     * Returns 0 for an empty string, and also for text that fails to parse, such as "4,5", which
     * is logged instead of thrown. "3.5" yields 3.5.
     */
    private float getRating(String stringRating) {
        Float rating = 0.0f;

        if (!"".equals(stringRating)) {
            try {
                rating = Float.parseFloat(stringRating);
            } catch (NumberFormatException e) {
                Log.e(TAG, e.getMessage());
            }
        }

        return rating;
    }

    /**
     * Counts the list held by this adapter, which is the same list getView indexes into.
     */
    @Override
    public int getCount() {
        return productItemList.size();
    }
}
