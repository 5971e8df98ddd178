/*
 * Wraps CouponServiceInterface to build coupon requests. Account info and clipped coupons come
 * through static methods; single coupons, counts, paged lists, search and sort options come
 * through an instance. The constructor creates one interface proxy from the shared Retrofit
 * instance, and every instance method reuses it, whereas each static method creates its own. Store
 * and profile ids are read from SessionManager at call time, and every method returns its call
 * unexecuted.
 */
package com.soldavex.android.services;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.digitalcoupons.CouponAccountInfo;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.digitalcoupons.CouponSearch;
import com.soldavex.android.model.digitalcoupons.DigitalCouponsCategory;
import com.soldavex.android.model.digitalcoupons.DigitalCouponsSortOptions;
import com.soldavex.android.model.requestmodels.coupons.SingleCouponRequest;
import com.soldavex.android.util.serviceinterfaces.CouponServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import java.util.List;

import retrofit2.Call;

/**
 * Receive Coupon metadata with Retrofit
 */

public class RetrofitCouponService
{

    private static final String TAG                  = "RetrofitCouponService";

    private CouponServiceInterface couponServiceInterface;

    /**
     * The signed-in user's digital coupon account information.
     */
    public static Call<CouponAccountInfo> getCouponAccountInfo()
    {
        // Reads the profile id from the static profileDetailObj, so a signed-in profile must
        // already be loaded.
        return HebApplication.getRetrofit().create(CouponServiceInterface.class)
                .getCouponAccountInfo(SessionManager.profileDetailObj.getProfileId());
    }

    /**
     * The signed-in user's clipped coupons.
     */
    public static Call<List<Coupon>> getMyCoupons()
    {
        return HebApplication.getRetrofit().create(CouponServiceInterface.class)
                .getMyCoupons(SessionManager.profileDetailObj.getProfileId());
    }

    public RetrofitCouponService()
    {
        couponServiceInterface = HebApplication.getRetrofit().create(CouponServiceInterface.class);
    }

    /**
     * Sends the id wrapped in a SingleCouponRequest body rather than as a separate argument.
     */
    public Call<Coupon> getCouponWithId(String couponID)
    {
        SingleCouponRequest singleRequest = new SingleCouponRequest(couponID);
        Call<Coupon> Call = couponServiceInterface.getCoupon(singleRequest);
        return Call;
    }

    /**
     * Sends the profile's preferred store id along with the profile id.
     */
    public Call<DigitalCouponsCategory> getCouponCount()
    {
        String storeID = SessionManager.getProfileDetail(HebApplication.getContext()).getPreferredStoreId();
        String profileID = SessionManager.getProfileDetail(HebApplication.getContext()).getProfileId();
        return couponServiceInterface.getCouponCount(storeID, profileID);
    }

    /**
     * Pages are fixed at 25 items, and pageOffset is sent as a string, so offset 2 goes as "2".
     * Only the store id is sent, not the profile id.
     */
    public Call<List<Coupon>> callAllCouponService( int pageOffset , String sortCategory)
    {
        String storeID = SessionManager.getProfileDetail(HebApplication.getContext()).getPreferredStoreId();
        Call<List<Coupon>> couponObjectList = couponServiceInterface.getAllCoupons( String.valueOf(pageOffset),
                "25", storeID , sortCategory);
        return couponObjectList;
    }

    /**
     * Same page size of 25, but also sends the key and the profile id, in the interface's argument
     * order: offset, key, sort, size, store, profile.
     */
    public Call<List<Coupon>> callOrderedCouponService( int pageOffset ,String key , String sortCategory)
    {
        String storeID = SessionManager.getProfileDetail(HebApplication.getContext()).getPreferredStoreId();
        String profileID = SessionManager.getProfileDetail(HebApplication.getContext()).getProfileId();
        Call<List<Coupon>> couponList = couponServiceInterface.getUserOrderedCoupons(
                String.valueOf(pageOffset),
                key,
                sortCategory,
                "25",
                storeID ,
                profileID);
        return couponList;
    }

    /**
     * The search text goes after the offset and before the page size of 25; no profile id is sent.
     */
    public Call<CouponSearch> callCouponSearchService(String searchtext , int pageOffset)
    {
        String storeID = SessionManager.getProfileDetail(HebApplication.getContext()).getPreferredStoreId();

        return couponServiceInterface.getUserSearchCoupons(String.valueOf(pageOffset), searchtext, "25",
                storeID);
    }

    public Call<List<DigitalCouponsSortOptions>> getCouponSortOptions()
    {
        return couponServiceInterface.getCouponSortOptions();
    }

}
