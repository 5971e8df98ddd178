/*
 * Carries what a LoginDialog needs and performs its sign-in: the host activity, a tag for the
 * calling screen, a re-authentication flag, and optionally a failed call, its callback and a
 * completion action. The static show methods build an instance and show the dialog unless the
 * activity is null or finishing. Sign-in goes through HebBaseActivity.getToken, and its success
 * action decides what follows. Separate static helpers read coupon account data: a PCR account's
 * alternate id and the DCC and TEXT participation statuses.
 */
package com.soldavex.android.services;

import android.app.Activity;

import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.activities.pharmacy.base.PharmacyBaseActivity;
import com.soldavex.android.dialog.LoginDialog;
import com.soldavex.android.model.digitalcoupons.CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMACCOUNTEntity;
import com.soldavex.android.model.digitalcoupons.CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity;
import com.soldavex.android.model.digitalcoupons.CouponAccountInfo.GetAccountInformationReplyEntity.PROGRAMPARTICIPATIONEntity.PARTICIPATIONTYPEEntity;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DeepLinkUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Shows the inline login dialog (LoginDialog) over an activity and signs the user in from it, either as a plain login
 * (the screen is rebuilt for the signed-in user) or as a re-authentication that retries the call that failed.
 */
public class LoginDialogService {

    private final Activity loginActivity;
    private final String fromActivityTag;
    private final boolean reAuth;
    /**
     * Null for plain logins and restored dialogs; a re-authentication then has no call to retry.
     */
    private final Call failedCall;
    private final Callback failedCallCallback;
    private final Runnable onComplete;

    private LoginDialogService(Activity loginActivity, String fromActivityTag, boolean reAuth, Call failedCall, Callback failedCallCallback, Runnable onComplete) {
        this.loginActivity = loginActivity;
        this.fromActivityTag = fromActivityTag;
        this.reAuth = reAuth;
        this.failedCall = failedCall;
        this.failedCallCallback = failedCallCallback;
        this.onComplete = onComplete;
    }

    /**
     * Plain login: there is no call to retry, and success recreates the activity.
     */
    public static void showLoginDialog(Activity activity, String fromActivityTag) {
        show(new LoginDialogService(activity, fromActivityTag, false, null, null, null));
    }

    /**
     * Same as the overload below, with no completion action.
     */
    public static void showReAuthLoginDialog(Activity activity, String fromActivityTag, Call failedCall, Callback failedCallCallback) {
        showReAuthLoginDialog(activity, fromActivityTag, failedCall, failedCallCallback, null);
    }

    public static void showReAuthLoginDialog(Activity activity, String fromActivityTag, Call failedCall, Callback failedCallCallback, Runnable onComplete) {
        show(new LoginDialogService(activity, fromActivityTag, true, failedCall, failedCallCallback, onComplete));
    }

    /** The service of a login dialog that the system recreated over the activity, without a call to retry. */
    public static LoginDialogService restore(Activity activity, String fromActivityTag, boolean reAuth) {
        // Because failedCall and onComplete are null, re-authenticating from a restored dialog
        // only reloads pharmacy data on a pharmacy screen and otherwise does nothing after
        // sign-in.
        return new LoginDialogService(activity, fromActivityTag, reAuth, null, null, null);
    }

    private static void show(LoginDialogService service) {
        // A null or finishing activity gets no dialog, and nothing is reported to the caller.
        if (service.loginActivity == null || service.loginActivity.isFinishing()) {
            return;
        }
        // The dialog receives this instance and calls back into it with the entered credentials;
        // LOGIN_TITLE doubles as the fragment tag.
        LoginDialog.getNewInstance(service).show(service.loginActivity.getFragmentManager(), LoginDialog.LOGIN_TITLE);
    }

    public Activity getLoginActivity() {
        return loginActivity;
    }

    public String getFromActivityTag() {
        return fromActivityTag;
    }

    public String getTitle() {
        return LoginDialog.LOGIN_TITLE;
    }

    public boolean isReAuth() {
        return reAuth;
    }

    public void callLoginServiceFromDialog(String username, String password) {
        // After a plain sign-in the activity is recreated so that it redraws for the signed-in
        // user.
        login(username, password, () -> loginActivity.recreate());
    }

    @SuppressWarnings("unchecked")
    public void reAuthenticateCall(String username, String password) {
        // Only one branch runs, so a pharmacy screen reloads its services instead of retrying a
        // failed call even when one was given. onComplete runs after either branch, or on its own
        // when neither applies.
        login(username, password, () -> {
            if (loginActivity instanceof PharmacyBaseActivity) {
                // A pharmacy user signed in again is enrolled for this session; the screen reloads its data.
                SessionManager.isRePharmacyEnrolledCheck = true;
                SessionManager.isPharmacyEnrolled = true;
                ((PharmacyBaseActivity) loginActivity).callPharmacyServices();
            } else if (failedCall != null && failedCallCallback != null) {
                // clone() makes a fresh copy because a Retrofit Call that has already run cannot
                // be enqueued again; the result goes to the original callback.
                failedCall.clone().enqueue(failedCallCallback);
            }
            if (onComplete != null) {
                onComplete.run();
            }
        });
    }

    private void login(String username, String password, final Runnable afterLogin) {
        // Sign-in needs getToken from HebBaseActivity; any other host is sent to the start screen
        // and afterLogin never runs.
        if (!(loginActivity instanceof HebBaseActivity)) {
            DeepLinkUtils.goToStartScreen(loginActivity, true);
            return;
        }
        ((HebBaseActivity) loginActivity).getToken(username, password, new HebBaseActivity.CustomOnSuccess() {
            @Override
            public void performAfterLogin() {
                afterLogin.run();
            }
        }, null);
    }

    /** The phone number on the customer's PCR program account, or null. */
    public static String loadPCRPhoneRetrofit(List<PROGRAMACCOUNTEntity> programAccounts) {
        if (programAccounts != null) {
            for (PROGRAMACCOUNTEntity account : programAccounts) {
                // The first non-null account with type code PCR wins, and its alternate id is
                // returned; no match, or a null list, gives null.
                if (account != null && "PCR".equals(account.getACCOUNT_TYPE_CD())) {
                    return account.getAMS_ALTERNATE_ID();
                }
            }
        }
        return null;
    }

    /** The digital coupon status: enrolled for an active DCC participation, not authenticated for an incomplete one. */
    public static int loadParticipationsRetrofit(List<PROGRAMPARTICIPATIONEntity> participations) {
        String status = participationStatus(participations, "DCC");
        if ("A".equals(status)) {
            return SessionManager.DCC_ENROLLED;
        }
        if ("I".equals(status)) {
            return SessionManager.DCC_NOT_AUTHENTICATED;
        }
        return SessionManager.DCC_NOT_ENROLLED;
    }

    /** Whether the customer's TEXT participation is active. */
    public static Boolean loadParticipationTextRetrofit(List<PROGRAMPARTICIPATIONEntity> participations) {
        // Never null: false when there is no TEXT entry or its status is anything but A.
        return "A".equals(participationStatus(participations, "TEXT"));
    }

    /**
     * Scans the participations in order and returns the trimmed status of the first type whose
     * trimmed description equals typeDesc; returns null when none matches or the list is null.
     */
    private static String participationStatus(List<PROGRAMPARTICIPATIONEntity> participations, String typeDesc) {
        if (participations == null) {
            return null;
        }
        for (PROGRAMPARTICIPATIONEntity participation : participations) {
            // Null participations, and those without a type list, are skipped rather than ending
            // the search.
            if (participation == null || participation.getPARTICIPATION_TYPE() == null) {
                continue;
            }
            for (PARTICIPATIONTYPEEntity type : participation.getPARTICIPATION_TYPE()) {
                // Types with a null description or status are skipped. The description is trimmed
                // but compared case-sensitively, so "dcc" does not match DCC.
                if (type.getPARTICIPATION_TYPE_DESC() != null && type.getSTATUS() != null
                        && typeDesc.equals(type.getPARTICIPATION_TYPE_DESC().trim())) {
                    return type.getSTATUS().trim();
                }
            }
        }
        return null;
    }
}
