/*
 * Retrofit declarations for the digital coupon service, covering sort options, account
 * information, counts, paged lists, search, balances, single-coupon details and clipping. Each
 * method returns an unexecuted Call. Paths starting with a slash replace the base URL's path,
 * while getCoupon's relative path is resolved against it.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.digitalcoupons.Coupon;
import com.soldavex.android.model.digitalcoupons.CouponAccountInfo;
import com.soldavex.android.model.digitalcoupons.CouponClipCustomer;
import com.soldavex.android.model.digitalcoupons.CouponSearch;
import com.soldavex.android.model.digitalcoupons.CustomerLifetimeBalances;
import com.soldavex.android.model.digitalcoupons.DigitalCouponsCategory;
import com.soldavex.android.model.digitalcoupons.DigitalCouponsSortOptions;
import com.soldavex.android.model.requestmodels.coupons.SingleCouponRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponServiceInterface {

    @GET("/REST/v2/coupon/sort/options")
    Call<List<DigitalCouponsSortOptions>> getCouponSortOptions();

    /**
     * The account type is fixed in the path and the profile id is appended, giving
     * accountInformation?loyalty_account_type=VPP&hebdotcom_id=123 for id 123.
     */
    @GET("/REST/v2/CustomerAccountService/accountInformation?loyalty_account_type=VPP")
    Call<CouponAccountInfo> getVppAccountInfo(@Query("hebdotcom_id") String profileId);

    /**
     * Same endpoint, with the type fixed to DCC.
     */
    @GET("/REST/v2/CustomerAccountService/accountInformation?loyalty_account_type=DCC")
    Call<CouponAccountInfo> getCouponAccountInfo(@Query("hebdotcom_id") String profileId);

    @GET("/REST/v2/coupon/counts")
    Call<DigitalCouponsCategory> getCouponCount(@Query("storeId") String storeId,
                                                @Query("profileId") String profileId);

    @GET("/REST/v2/coupon/coupons")
    Call<List<Coupon>> getAllCoupons(@Query("allIndex") String index,
                                     @Query("allCount") String count,
                                     @Query("storeId") String storeId,
                                     @Query("profileId") String profileId);

    @GET("/REST/v2/coupon/customer")
    Call<List<Coupon>> getMyCoupons(@Query("profileId") String profileId);

    @GET("/REST/v2/coupon/redeemed")
    Call<List<Coupon>> getRedeemedCoupons();

    /**
     * All query values are strings; Retrofit leaves out any parameter whose argument is null.
     */
    @GET("/REST/v2/coupon/ordered")
    Call<List<Coupon>> getUserOrderedCoupons(@Query("index") String index,
                                             @Query("requestType") String requestType,
                                             @Query("requestCode") String requestCode,
                                             @Query("count") String count,
                                             @Query("storeId") String storeId,
                                             @Query("profileId") String profileId);

    /**
     * Two parameters share each of the names requestType and requestCode, so both pairs go out in
     * parameter order, as in
     * index=0&requestType=a&requestCode=b&requestType=c&requestCode=d&count=20.
     */
    @GET("/REST/v2/coupon/ordered")
    Call<List<Coupon>> getRefinedCoupons(@Query("index") String index,
                                         @Query("requestType") String requestType,
                                         @Query("requestCode") String requestCode,
                                         @Query("requestType") String requestType2,
                                         @Query("requestCode") String requestCode2,
                                         @Query("count") String count);

    @GET("/REST/v2/coupon/customer/balance")
    Call<CustomerLifetimeBalances> getCustomerLifetimeBalanceService(@Query("profileId") String profileId);

    /**
     * A POST despite the name; the request object travels as the body.
     */
    @POST("v1/coupon/couponDetails")
    Call<Coupon> getCoupon(@Body SingleCouponRequest singleCouponRequest);

    /**
     * Called by CouponServicesUtils.callCouponClipService; with Void, only the status code is of
     * use.
     */
    @POST("/REST/v2/coupon/clip")
    Call<Void> postClipCoupon(@Body CouponClipCustomer couponClipCustomer);

    @GET("/REST/v2/coupon/search")
    Call<CouponSearch> getUserSearchCoupons(@Query("index") String index,
                                            @Query("text") String text,
                                            @Query("count") String count,
                                            @Query("storeId") String storeId);
}
