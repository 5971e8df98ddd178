/*
 * Fragment that lists the digital coupons for one product. getNewInstance stores the coupon list
 * and product name in the arguments, and onCreateView reads them back to build a recycler adapter.
 * A clip listener plays an animation on the tapped coupon view and hands control back to the
 * adapter when it ends.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.adapter.recycleradapter.DigitalCouponsRecyclerAdapter;
import com.soldavex.android.databinding.CouponsOnProductBinding;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.util.DividerDecorator;

import java.util.ArrayList;

/**
 * Fragment displayed in the Coupons On Product screen.
 */
public class ProductCouponsFragment extends Fragment {
    private static final String EXTRA_PRODUCT_NAME = "product_name";
    private static final String EXTRA_COUPONS = "coupons";

    /**
     * Read from the session manager when the fragment object is constructed, then passed to the
     * adapter.
     */
    private int userStatus = HebApplication.getSessionManager().getDCCUserStatus();

    /**
     * The list is stored as a Serializable, so it is restored by the same key in onCreateView.
     */
    public static ProductCouponsFragment getNewInstance(ArrayList<Coupon> couponList,
                                                        String productName) {
        ProductCouponsFragment fragment = new ProductCouponsFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_COUPONS, couponList);
        args.putString(EXTRA_PRODUCT_NAME, productName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        CouponsOnProductBinding binding = CouponsOnProductBinding.inflate(getLayoutInflater());
        Bundle extras = getArguments();
        String defaultCouponLabel = getString(R.string.digital_coupon_label);
        String productName = defaultCouponLabel;
        // Without a product name argument, the generic coupon label is used.
        if (extras.containsKey(EXTRA_PRODUCT_NAME)) {
            productName = extras.getString(EXTRA_PRODUCT_NAME);
        }

        // Plays the clip animation on the tapped view. The adapter's own listener is told only
        // when the animation ends, so its follow-up waits for the animation to finish.
        DigitalCouponsRecyclerAdapter.OnClipListener clipListener = (v,couponPosition,
                                                                     couponAnimationListener) -> {
            // create the animation
            Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.clip_animation);
            v.startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    couponAnimationListener.onAnimationEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        };

        // The adapter starts empty and is filled after the recycler is set up.
        DigitalCouponsRecyclerAdapter couponsAdapter = new DigitalCouponsRecyclerAdapter(this,
                new ArrayList<>(),
                2,
                userStatus,
                productName,
                clipListener);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());

        binding.rvSelectedCoupons.setAdapter(couponsAdapter);
        binding.rvSelectedCoupons.setLayoutManager(lm);
        binding.rvSelectedCoupons.addItemDecoration(new DividerDecorator(getActivity()));

        ArrayList<Coupon> couponArrayList = new ArrayList<>();
        // A missing coupons argument leaves an empty list, so the adapter gets nothing to show.
        if (extras.containsKey(EXTRA_COUPONS)){
            couponArrayList = (ArrayList<Coupon>) extras.getSerializable(EXTRA_COUPONS);
        }

        couponsAdapter.addCoupons(couponArrayList);

        return binding.clRootView;

    }

    @Override
    public void onResume(){
        super.onResume();
        // A page view is recorded on every resume, not only on first display.
        HebApplication.getHebAnalytics().trackPageView(getActivity(),getClass());
    }
}
