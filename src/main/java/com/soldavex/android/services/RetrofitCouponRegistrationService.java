/*
 * Builds Retrofit calls for digital-coupon registration: resending a confirmation, registering the
 * signed-in customer for coupons or for texts, and listing a phone number's subscriptions. Each
 * method creates a fresh CouponRegistrationServiceInterface from the application's shared Retrofit
 * instance. It returns the call unexecuted, so callers choose whether to execute or enqueue it.
 * The two registration methods fill a CustRegistrationEntity from the session profile plus the
 * entered DcRegistrationInfo, and post it to the same endpoint. They need a signed-in session,
 * since they read the profile from SessionManager.
 */
package com.soldavex.android.services;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.digitalcoupons.CouponCustomerRegistration;
import com.soldavex.android.model.digitalcoupons.CouponListSubscriptionsRequest;
import com.soldavex.android.model.digitalcoupons.CouponListSubscriptionsResponse;
import com.soldavex.android.model.digitalcoupons.DcRegistrationInfo;
import com.soldavex.android.model.requestmodels.coupons.ResendConfirmationRequest;
import com.soldavex.android.util.serviceinterfaces.CouponRegistrationServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DomainConfig;
import com.soldavex.android.util.utils.Utils;

import retrofit2.Call;

/**
 * Coupon registration calls with Retrofit
 */

public class RetrofitCouponRegistrationService
{

    private static final String TAG                  = "RetrofitCouponService";
    private static final String API_KEY_JSON_VALUE   = "YOUR_API_KEY";
    private static final String CERT_API_KEY_JSON_VALUE = "YOUR_CERT_API_KEY";

    /**
     * No state is held and every method is static, so an instance adds nothing.
     */
    public RetrofitCouponRegistrationService()
    {
    }

    /**
     * Passes the fixed string "v1" alongside the request; nothing is sent until the caller runs
     * the returned call.
     */
    public static Call<Void> getResendNotification( ResendConfirmationRequest resendConfirmationRequest )
    {
        CouponRegistrationServiceInterface couponService = HebApplication.getRetrofit().create(CouponRegistrationServiceInterface.class);
        Call<Void> serviceCall = couponService.getResendNotification("v1",resendConfirmationRequest);
        return serviceCall;
    }

    /**
     * Compared with postSMSRegistration, the only field that differs here is OPT_IN_SW_DCC, which
     * is set to "1".
     */
    public static Call<Void> postCouponRegistration(DcRegistrationInfo info)
    {
        CouponCustomerRegistration couponRegistration = new CouponCustomerRegistration();
        couponRegistration.setCustRegistration(new CouponCustomerRegistration.CustRegistrationEntity());
        // Profile fields come partly from getProfileDetail with the application context and partly
        // from the static profileDetailObj, so both must be populated when this runs.
        couponRegistration.getCustRegistration().setHEBDOTCOM_ID(SessionManager.getProfileDetail(HebApplication.getContext()).getProfileId());
        // The entered PIN fills both the account PIN and the alternate-id verification text
        // further down.
        couponRegistration.getCustRegistration().setACCOUNT_PIN(info.getPin());
        couponRegistration.getCustRegistration().setCARD_NUMBER(SessionManager.getProfileDetail(HebApplication.getContext()).getProfileId());
        couponRegistration.getCustRegistration().setACCOUNT_TYPE_CD("DCC");
        couponRegistration.getCustRegistration().setEMAIL_ADDRESS(SessionManager.profileDetailObj.getEmail());
        couponRegistration.getCustRegistration().setCUSTOMER_EMAIL_ADDRESS_ID(SessionManager.profileDetailObj.getEmail());
        // Booleans go through Utils.boolToInt and are sent as strings. Here the flag is whether
        // the profile holds subscription 200005, the id getPersonalizationDetailsArray sends for
        // the promotional e-mail.
        couponRegistration.getCustRegistration().setOFFER_EMAIL_OPTION_IN_SWITCH(String.valueOf(Utils.boolToInt(SessionManager.profileDetailObj.getPersonalizationDetail().hasSubscription(200005))));
        couponRegistration.getCustRegistration().setOPT_IN_SW_DCC("1");
        couponRegistration.getCustRegistration().setOPT_IN_SW_TXT(String.valueOf(Utils.boolToInt(info.isSpecialOffers())));
        // The entered phone number is sent as the alternate id.
        couponRegistration.getCustRegistration().setAMS_ALTERNATE_ID(info.getPhoneNumber());
        couponRegistration.getCustRegistration().setAMS_ALTERNATE_ID_VERIFICATION_TEXT(info.getPin());
        couponRegistration.getCustRegistration().setFIRST_NAME(SessionManager.profileDetailObj.getFirstName());
        couponRegistration.getCustRegistration().setLAST_NAME(SessionManager.profileDetailObj.getLastName());
        couponRegistration.getCustRegistration().setPCR_MOBILE_SW("1");
        couponRegistration.getCustRegistration().setDCC_ACTV_SW("1");
        CouponRegistrationServiceInterface couponService = HebApplication.getRetrofit().create(CouponRegistrationServiceInterface.class);
        Call<Void> serviceCall = couponService.postCouponRegistration(couponRegistration);
        return serviceCall;
    }

    /**
     * Same body as postCouponRegistration except that OPT_IN_SW_DCC is "0"; it is posted through
     * the same postCouponRegistration endpoint.
     */
    public static Call<Void> postSMSRegistration(DcRegistrationInfo info)
    {
        CouponCustomerRegistration couponRegistration = new CouponCustomerRegistration();
        couponRegistration.setCustRegistration(new CouponCustomerRegistration.CustRegistrationEntity());
        couponRegistration.getCustRegistration().setHEBDOTCOM_ID(SessionManager.getProfileDetail(HebApplication.getContext()).getProfileId());
        couponRegistration.getCustRegistration().setACCOUNT_PIN(info.getPin());
        couponRegistration.getCustRegistration().setCARD_NUMBER(SessionManager.getProfileDetail(HebApplication.getContext()).getProfileId());
        couponRegistration.getCustRegistration().setACCOUNT_TYPE_CD("DCC");
        couponRegistration.getCustRegistration().setEMAIL_ADDRESS(SessionManager.profileDetailObj.getEmail());
        couponRegistration.getCustRegistration().setCUSTOMER_EMAIL_ADDRESS_ID(SessionManager.profileDetailObj.getEmail());
        couponRegistration.getCustRegistration().setOFFER_EMAIL_OPTION_IN_SWITCH(String.valueOf(Utils.boolToInt(SessionManager.profileDetailObj.getPersonalizationDetail().hasSubscription(200005))));
        couponRegistration.getCustRegistration().setOPT_IN_SW_DCC("0");
        couponRegistration.getCustRegistration().setOPT_IN_SW_TXT(String.valueOf(Utils.boolToInt(info.isSpecialOffers())));
        couponRegistration.getCustRegistration().setAMS_ALTERNATE_ID(info.getPhoneNumber());
        couponRegistration.getCustRegistration().setAMS_ALTERNATE_ID_VERIFICATION_TEXT(info.getPin());
        couponRegistration.getCustRegistration().setFIRST_NAME(SessionManager.profileDetailObj.getFirstName());
        couponRegistration.getCustRegistration().setLAST_NAME(SessionManager.profileDetailObj.getLastName());
        couponRegistration.getCustRegistration().setPCR_MOBILE_SW("1");
        couponRegistration.getCustRegistration().setDCC_ACTV_SW("1");
        CouponRegistrationServiceInterface couponService = HebApplication.getRetrofit().create(CouponRegistrationServiceInterface.class);
        Call<Void> serviceCall = couponService.postCouponRegistration(couponRegistration);
        return serviceCall;
    }
    /**
     * Uses the cert key when DomainConfig reports the cert environment, and the default key
     * otherwise.
     */
    public static Call<CouponListSubscriptionsResponse> postCouponListSubscription( String phoneNumber)
    {
        String api_key = API_KEY_JSON_VALUE;
        if (DomainConfig.getInstance().isCert()){
            api_key = CERT_API_KEY_JSON_VALUE;
        }
        // Prefixes "1" to the number, so "2105550123" is sent as "12105550123"; callers pass the
        // number without that leading digit.
        CouponListSubscriptionsRequest resendConfirmationRequest =new CouponListSubscriptionsRequest("1"+phoneNumber,api_key);
        CouponRegistrationServiceInterface couponService = HebApplication.getRetrofit().create(CouponRegistrationServiceInterface.class);
        Call<CouponListSubscriptionsResponse> serviceCall = couponService.postCouponListSubscription("v1",resendConfirmationRequest);

        return serviceCall;
    }
}
