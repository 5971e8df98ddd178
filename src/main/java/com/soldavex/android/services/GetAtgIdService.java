/*
 * IntentService that requests the user's profile id on its worker thread and, if the reply carries
 * a non-empty id, saves it through the session manager. updateAtgId decides whether starting it is
 * worthwhile: the user must be signed in, the network must be up and no instance may be running.
 */
package com.soldavex.android.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.ProfileId;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.io.IOException;

import retrofit2.Response;

/**
 * Fetches the signed-in user's profile id (GET /REST/v2/getAtgId) when the session has none, and stores it.
 */
public class GetAtgIdService extends IntentService {

    private static final String TAG = "GetAtgIdService";

    public GetAtgIdService() {
        super(TAG);
    }

    /**
     * Reads the static login flag first; all three conditions must hold for true.
     */
    public static boolean updateAtgId(Context context) {
        return SessionManager.isLoggedIn
                && Utils.isNetworkOnline(HebApplication.getContext())
                && !Utils.isMyServiceRunning(context, GetAtgIdService.class);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // execute() runs synchronously, which is acceptable because IntentService calls this
            // off the main thread; network failures arrive as IOException and are only logged.
            Response<ProfileId> response = HebApplication.getRetrofit().create(ProfileServicesInterface.class).getAtgId().execute();
            // A failed status, a missing body or an empty id counts as failure: it is logged with
            // the HTTP code and the stored profile id is left unchanged.
            if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(response.body().getProfileId())) {
                HebApplication.getSessionManager().setProfileId(response.body().getProfileId());
            } else {
                Log.e(TAG, "No profile id: " + response.code());
            }
        } catch (IOException e) {
            Log.e(TAG, "No profile id", e);
        }
    }
}
