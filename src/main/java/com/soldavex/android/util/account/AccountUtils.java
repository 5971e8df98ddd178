/*
 * Fetches a customer's coupon account information through the shared Retrofit instance and turns
 * it into session state or listener callbacks. The VPP path has an asynchronous and a blocking
 * entry point that share one request builder and one response handler, which stores the first
 * matching program account id in the session manager. The registration path scans the reply's
 * program participations for one participation type and maps the first recognized status to an
 * AccountStatus delivered through AccountStatusListener. Registration lookups read the profile id
 * from SessionManager.profileDetailObj, so a profile must be loaded before they are called.
 */
package com.soldavex.android.util.account;

import android.text.TextUtils;
import android.util.Log;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.digitalcoupons.CouponAccountInfo;
import com.soldavex.android.util.serviceinterfaces.CouponServiceInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.RemoteConfigUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountUtils {

    public static final String TAG = AccountUtils.class.getSimpleName();

    /**
     * Enqueues the request and returns immediately; the only visible result is a later setVppId
     * call. Non-2xx responses still arrive in onResponse and are logged by handleVppResponse,
     * while transport errors are only logged.
     */
    public static void loadVppInfo(String customerId) {
        getVppCall(customerId).enqueue(new Callback<CouponAccountInfo>() {
            @Override
            public void onResponse(Call<CouponAccountInfo> call, Response<CouponAccountInfo> response) {
                if (response != null) {
                    handleVppResponse(response);
                } else {
                    Log.e(TAG, "Failure loading customer account info. Response was null");
                }
            }

            @Override
            public void onFailure(Call<CouponAccountInfo> call, Throwable t) {
                Log.e(TAG, "Failure loading customer account info.", t);
            }
        });
    }


    /**
     * Runs the same request on the calling thread and blocks until it completes. An IOException is
     * printed and swallowed, so callers cannot tell a failed request from an account with no VPP
     * entry.
     */
    public static void loadVppInfoBlocking(String customerId) {
        try {
            Response<CouponAccountInfo> response = getVppCall(customerId).execute();
            handleVppResponse(response);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh Call each time; a Retrofit Call can be executed only once, so both loaders
     * need their own.
     */
    private static Call<CouponAccountInfo> getVppCall(String customerId) {
        return HebApplication.getRetrofit()
                .create(CouponServiceInterface.class)
                .getVppAccountInfo(customerId);
    }

    /**
     * Scans only a successful response whose reply and PROGRAM_ACCOUNT list are present. The first
     * entry with type "VPP" and status "P" wins: for [VPP/A, VPP/P id X, VPP/P id Y], X is stored
     * and Y is ignored. If nothing matches, setVppId is never called and any earlier stored id
     * remains.
     */
    private static void handleVppResponse(Response<CouponAccountInfo> response) {
        if (response.isSuccessful()) {
            CouponAccountInfo vppInfo = response.body();
            if (vppInfo != null
                    && vppInfo.getGetAccountInformation_Reply() != null
                    && vppInfo.getGetAccountInformation_Reply().getPROGRAM_ACCOUNT() != null) {
                for (CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMACCOUNTEntity programaccountEntity:
                        vppInfo.getGetAccountInformation_Reply().getPROGRAM_ACCOUNT()) {
                    String status = programaccountEntity.getPROGRAM_ACCOUNT_STATUS_CD();
                    if ("VPP".equals(programaccountEntity.getACCOUNT_TYPE_CD())
                            && "P".equals(status)) {
                        HebApplication.getSessionManager().setVppId(programaccountEntity.getPROGRAM_ACCOUNT_ALPHA_ID());
                        break;
                    }
                }
            } else {
                Log.e(TAG, "Bad getAccountInformationResponse" + response.toString());
            }
        } else {
            Log.e(TAG, "Non successful AccountInfo request:" + response.errorBody().toString());
        }
    }


    /**
     * Callback methods for the call to get coupon account registration status.
     */
    public interface AccountStatusListener {
        /**
         * Fired when the service call is successful.
         *
         * @param status The status of the coupon registration.
         */
        void onAccountStatusResponse(AccountStatus status,
                                     List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMACCOUNTEntity> programAccounts,
                                     List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity> program_PARTICIPATION);

        /**
         * Fired when the service responds with a non successful response.
         */
        void onNotSuccess(Response response, Call call, Callback callback);

        /**
         * Fired when a call fails in a low level data access way.
         *
         * @param t The exception.
         */
        void onFailure(Throwable t);
    }

    /**
     * UNREGISTERED is never parsed from the reply; it is the fallback when no matching
     * participation has status "I" or "A".
     */
    public enum AccountStatus {
        UNREGISTERED, INCOMPLETE, ACTIVE
    }

    /**
     * Coupon registration always looks for participation type "DCC".
     */
    public static void getCouponRegistrationStatus(final AccountStatusListener listener) {
        getAccountRegistrationStatus(listener, "DCC");
    }

    /**
     * Looks for "TEXT" when remote config enables auto-enroll, and otherwise performs the same
     * "DCC" check as coupon registration.
     */
    public static void getSmsRegistrationStatus(final AccountStatusListener listener) {
        String participationType =
            RemoteConfigUtils.getInstance().isAutoEnrollEnabled() ?
                "TEXT" :
                "DCC";

        getAccountRegistrationStatus(listener, participationType);
    }

    private static void getAccountRegistrationStatus(final AccountStatusListener listener,
                                                     String participationTypeDescToMatch) {
        // Dereferences profileDetailObj before any request is made, so a missing profile throws
        // NullPointerException synchronously in the caller rather than reaching onFailure.
        final Call couponAccountInfo = HebApplication.getRetrofit().create(
            CouponServiceInterface.class).getCouponAccountInfo(
            SessionManager.profileDetailObj.getProfileId());

        couponAccountInfo.enqueue(new Callback<CouponAccountInfo>() {
            @Override
            public void onResponse(Call<CouponAccountInfo> call,
                                   final Response<CouponAccountInfo> response) {
                // On a non-2xx response, onNotSuccess receives this response, the original Call
                // and this callback instance. That Call has already run, so any retry has to go
                // through call.clone().
                if (response.isSuccessful()) {

                    AccountStatus status = null;
                    List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMACCOUNTEntity>
                        programaccountList = null;
                    List<CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity>
                        programParticipations = null;

                    // A missing body or reply leaves status and both lists null, and the listener
                    // then gets UNREGISTERED with null lists rather than an error.
                    if (response.body() != null && response.body().getGetAccountInformation_Reply() != null) {

                        CouponAccountInfo accountInfo = response.body();

                        programaccountList = accountInfo.getGetAccountInformation_Reply().getPROGRAM_ACCOUNT();

                        programParticipations = accountInfo.getGetAccountInformation_Reply().getPROGRAM_PARTICIPATION();

                        // The null check in the loop condition skips the scan entirely when the
                        // reply has no participation list.
                        for (int i = 0; programParticipations != null && i < programParticipations.size(); i++) {
                            CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity programParticipationEntity = programParticipations.get(i);
                            // Null entries and entries without participation types hold nothing to
                            // match, so they are skipped.
                            if (programParticipationEntity == null
                                    || programParticipationEntity.getPARTICIPATION_TYPE() == null
                                    || programParticipationEntity.getPARTICIPATION_TYPE().isEmpty()) {
                                continue;
                            }
                            boolean breakout = false;
                            for (CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity.PARTICIPATIONTYPEEntity participation: programParticipationEntity.getPARTICIPATION_TYPE()) {
                                // Check the data received.

                                if (TextUtils.isEmpty(participation.getPARTICIPATION_TYPE_DESC())
                                        || TextUtils.isEmpty(participation.getSTATUS())) {
                                    continue;
                                }

                                // Trims the description and compares it exactly, so " DCC "
                                // matches "DCC" but "dcc" does not.
                                if (!participationTypeDescToMatch.equals(participation.getPARTICIPATION_TYPE_DESC().trim())) {
                                    continue;
                                }

                                String rawStatus = participation.getSTATUS().trim();

                                // Only "I" and "A" are recognized. Any other status on a matching
                                // type lets the scan continue, so for [DCC:"X", DCC:"A"] the
                                // result is ACTIVE, while for [DCC:"I", DCC:"A"] the first
                                // recognized status gives INCOMPLETE.
                                if ("I".equals(rawStatus)) {
                                    status = AccountStatus.INCOMPLETE;
                                    breakout = true;
                                    break;
                                } else if ("A".equals(rawStatus)) {
                                    status = AccountStatus.ACTIVE;
                                    breakout = true;
                                    break;
                                }
                            }

                            // Carries the inner break out to the outer loop, so the search stops
                            // at the first recognized status across all entries.
                            if (breakout) {
                                break;
                            }

                        }
                    }

                    // With a null listener the parsed result is discarded. The lists are passed
                    // whether or not a status was found.
                    if (listener != null) {
                        if (status == null) {
                            listener.onAccountStatusResponse(AccountStatus.UNREGISTERED, programaccountList, programParticipations);
                        } else {
                            listener.onAccountStatusResponse(status, programaccountList, programParticipations);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onNotSuccess(response, couponAccountInfo, this);
                    }
                }
            }

            // Covers transport failures and responses Retrofit could not convert; neither produces
            // a status.
            @Override
            public void onFailure(Call<CouponAccountInfo> call, Throwable t) {
                if (listener != null) {
                    listener.onFailure(t);
                }
            }
        });
    }

    /**
     * A balance lookup reports success with the balance as a string and failure with the
     * exception.
     */
    public interface LifeBalanceListener {
        void onBalanceSuccess(String lifeBalance);
        void onBalanceFailure(Exception e);
    }
}
