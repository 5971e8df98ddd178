package com.soldavex.android.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavex.android.R;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.util.digitalcoupons.CouponDateConverter;
import com.soldavex.android.util.digitalcoupons.CouponServicesUtils;
import com.soldavex.android.util.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * This class creates an adapter for the all coupons page. It displays the
 * specified title, description and image for each coupon and also allows users
 * to clip coupons using the digital coupons api.
 */
public class AllCouponsArrayAdapter extends ArrayAdapter<Coupon> {
    /** The log tag for this class */
    public static final String LOG_TAG = AllCouponsArrayAdapter.class.getSimpleName();

    // The context this adapter will be bound to.
    private Activity context;

    // The resource this adapter will pull the views from and insert data into. 
    private int resource;

    // The status of the user
    private int userStatus;

    // The activity that is calling this class
    private String callingClass;

    // The tag value of the last clicked select button.
    private int index;

    // The coupons shown by this adapter
    private List<Coupon> couponList;

    /**
     * All Coupons array adapter constructor.
     *
     * @param context              - the context on which the adapter takes place.
     * @param textViewResourceId   - the ID of the XML layout file.
     * @param couponList           - the list of coupons from which this adapter
     *                             fills and empty text view.
     * @param userStatus           - the currently logged in users status.
     * @param callingClass         - To distinguish whether the All Coupons Activity or My Coupons Activity called it
     */
    public AllCouponsArrayAdapter(Activity context, int textViewResourceId, List<Coupon> couponList, int userStatus, String callingClass) {
        // The same list is handed to ArrayAdapter and kept here, so getItem and getCouponList read
        // the same coupons.
        super(context, textViewResourceId, couponList);
        this.context = context;
        this.resource = textViewResourceId;
        this.userStatus = userStatus;
        this.callingClass = callingClass;
        this.couponList = couponList;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        ViewContainer viewContainer = null;
        if (rowView == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            rowView = inflater.inflate(resource, null);

            // Do some intial binding to the coupon row.
            viewContainer = new ViewContainer();
            viewContainer.bubbleCalloutText = (TextView)rowView.findViewById(R.id.tvBubbleCallOut);
            viewContainer.couponDescription = (TextView)rowView.findViewById(R.id.tvCouponDescription);
            viewContainer.expirationDate = (TextView)rowView.findViewById(R.id.tvCouponExpirationValue);
            viewContainer.ivCouponImage = (ImageView)rowView.findViewById(R.id.ivCouponImage);
            viewContainer.rewardLimit = (TextView)rowView.findViewById(R.id.tvCouponRewardLimit);

            // Only when userStatus is 4 are these views looked up; otherwise they stay null, and
            // every later use of them sits behind the same userStatus check.
            if (userStatus == 4) {
                viewContainer.btnSelected = (ImageView) rowView.findViewById(R.id.btnSelect);
                viewContainer.rlWrapper = (RelativeLayout) rowView.findViewById(R.id.rlAllCouponWrapper);
                viewContainer.couponsSelected = (RelativeLayout) rowView.findViewById(R.id.couponsSelected);
            }

            // cbAddToList is looked up for the "Selected" caller or when userStatus is not 4. In
            // any other case it stays null, which is why the hide step further down checks for
            // null.
            if ("Selected".equals(callingClass)) {
                viewContainer.cbAddToList = (CheckBox) rowView.findViewById(R.id.cbAddToList);
            }

            if (userStatus != 4) {
                viewContainer.cbAddToList = (CheckBox) rowView.findViewById(R.id.cbAddToList);
            }

            // Store the view container in the row.
            rowView.setTag(viewContainer);
        } else
        {
            // A recycled row already carries the ViewContainer stored when it was first inflated,
            // so no lookups are repeated.
            viewContainer = (ViewContainer)rowView.getTag();
        }

        Coupon coupon = getItem(position);

        // Display types T and F show a coloured label and S hides it. Any other value leaves the
        // label's text and visibility as the recycled row last had them.
        if (coupon.getCouponDisplayType().equals("T"))
        {

            ((TextView)rowView.findViewById(R.id.tvSponsorFeature)).setText("SPECIAL OFFER");
            ((TextView) rowView.findViewById(R.id.tvSponsorFeature)).setTextColor(context.getResources().getColor(R.color.HEBred));
            rowView.findViewById(R.id.tvSponsorFeature).setVisibility(View.VISIBLE);
            rowView.invalidate();
        }
        else if (coupon.getCouponDisplayType().equals("F"))
        {

            ((TextView)rowView.findViewById(R.id.tvSponsorFeature)).setText("FEATURED OFFER");
            ((TextView) rowView.findViewById(R.id.tvSponsorFeature)).setTextColor(context.getResources().getColor(R.color.sponsored_blue));
            rowView.findViewById(R.id.tvSponsorFeature).setVisibility(View.VISIBLE);
            rowView.invalidate();
        }
        else if (coupon.getCouponDisplayType().equals("S"))
        {
            rowView.findViewById(R.id.tvSponsorFeature).setVisibility(View.GONE);
            rowView.invalidate();
        }

        // The clip button is wired only on the All Coupons page for users with status 4.
        if (userStatus == 4 && "AllCouponsActivity".equals(callingClass)) {

            ImageView btn = viewContainer.btnSelected;
            // The int ID is autoboxed to Integer here, which the instanceof check in onClick
            // expects when it reads the tag back.
            btn.setTag(coupon.getCouponID());

            // An already clipped coupon gets the check icon and no new listener.
            if (coupon.isBtnSelected()) {

                btn.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_menu_icon));
                btn.setOnClickListener(null);
            } else {

                btn.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_new));
                btn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {

                        // index starts at -1 so a tag that is not an Integer leaves it there and
                        // nothing is clipped.
                        index = -1;
                        Object tag =v.getTag();

                        if(tag instanceof Integer) {
                            index = (Integer)tag;

                            if(index > -1) {

                                int clipCouponID = coupon.getCouponID();
                                Log.d(LOG_TAG,"CouponId: " + clipCouponID);
                                CouponServicesUtils.callCouponClipService(clipCouponID).enqueue(new retrofit2.Callback<Void>() {
                                    @Override public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
                                        if (response.isSuccessful()) {
                                            // Marking the coupon selected and refreshing redraws this row with
                                            // the check icon and the gray background set below.
                                            coupon.setBtnSelected(true);
                                            notifyDataSetChanged();
                                        }
                                    }
                                    @Override public void onFailure(retrofit2.Call<Void> call, Throwable t) { }
                                });
                            }
                        }
                    }
                });
            }
        }

        // The checkbox is shown and wired only for status 4 users on the "Selected" page. In all
        // other cases it is hidden if the row has one.
        if (userStatus == 4 && "Selected".equals(callingClass)) {

            // Detach the previous row's listener so restoring the state doesn't change another coupon.
            viewContainer.cbAddToList.setOnCheckedChangeListener(null);

            // Set the checkbox state with the current coupon data so it can be in the correct state even as the row is recycled.
            viewContainer.cbAddToList.setChecked(coupon.isChecked());
            viewContainer.cbAddToList.setVisibility(View.VISIBLE);

            // When the checkbox checked/unchecked state changes, we need to store that change.
            viewContainer.cbAddToList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        coupon.setIsChecked(true);
                        Log.d(LOG_TAG, coupon.getCouponDescription() + "added to list staging");

                    } else {
                        coupon.setIsChecked(false);
                        Log.d(LOG_TAG, "unchecked coupon");
                    }
                }
            });
        } else {
            if (viewContainer.cbAddToList != null) {
                viewContainer.cbAddToList.setVisibility(View.GONE);
            }
        }

        // Set the basic info display on the coupon row.
        viewContainer.bubbleCalloutText.setText(coupon.getBubbleCallOut());

        viewContainer.couponDescription.setText(coupon.getCouponDescription());
        // The image URL is rebuilt from the coupon ID on every bind and overwrites any value the
        // coupon already held.
        coupon.setImageUrl(Utils.setCouponImageUrl(coupon.getCouponID()));

        // Rows not yet clipped are reset to transparent, so a recycled row does not keep the gray
        // tint of the coupon it showed before.
        if (userStatus == 4 && callingClass.equals("AllCouponsActivity")) {
            if (coupon.isBtnSelected()) {

                viewContainer.couponsSelected.setBackgroundColor(context.getResources().getColor(R.color.Transparent_gray));
            } else {

                viewContainer.couponsSelected.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }

        // Picasso ties each request to its ImageView, so a recycled row's earlier load is replaced
        // by this one.
        Picasso picasso = Picasso.with(getContext());
        Utils.picassoLoad(picasso, coupon.getImageUrl()).into(viewContainer.ivCouponImage);

        viewContainer.expirationDate.setText(CouponDateConverter.getParseExpirationDate(coupon.getCouponExpirationDate()));
        viewContainer.rewardLimit.setText(AllCouponsArrayAdapter.getCouponLimitText(coupon.getRewardLimit()));

        return rowView;
    }

    /**
     * Determines whether the rows in the listview will have unique and stable ids. 
     *
     * @return really always returns true based on our current implementation.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * A helper method to get the coupon limit text.
     *
     * @param limit - the coupon limit to be parsed within the string.
     * @return - a string describing the consumption of the coupon.   
     */
    public static String getCouponLimitText(int limit) {
        // A limit of 0 means "Unlimited". Any other value is printed as given, for example 2 gives
        // "Limit 2 per customer".
        String rewardLimitText = "";

        if (limit == 0) {
            rewardLimitText = "Unlimited";
        } else {
            rewardLimitText = "Limit " + limit + " per customer";
        }

        return rewardLimitText;
    }

    /**
     * A simple class to store the views that require repopulation for user and are recycled while scrolling.
     */
    static class ViewContainer
    {
        /** A short bits of text to describe the coupon */
        public TextView bubbleCalloutText;

        /** A description of the coupon */
        public TextView couponDescription;

        /** The expiration date for the coupon */
        public TextView expirationDate;

        /** The coupon image, if provided */
        public ImageView ivCouponImage;

        /** A string representing the limit to the number of times this coupon can be used */
        public TextView rewardLimit;

        /** Visual indicator of whether the coupon has been clipped & added to a list */
        public ImageView btnSelected;

        /** Wrapper for the coupon info */
        public RelativeLayout rlWrapper;

        /** Textview locaiton to display "SPECIAL OFFER" etc. */
        public TextView tvSponsorFeatureImage;

        /** Container for the text when btnSelected is true */
        public RelativeLayout couponsSelected;

        /** The checkbox for adding this coupon to a list */
        public CheckBox cbAddToList;
    }

    /**
     * Getter that returns the list of coupons represented in this adapter
     * @return - coupon list
     */
    public List<Coupon> getCouponList() {
        // This is the list the adapter displays. Changes made through it appear once
        // notifyDataSetChanged is called.
        return couponList;
    }
}
