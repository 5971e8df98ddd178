/*
 * Retrofit callback that puts the host name from a successful AtgHostResponse with a body into the
 * help screen's environment label. An unsuccessful response, a missing body or a failed call
 * leaves the label unchanged and only writes a debug log under the help screen's tag.
 */
package com.soldavex.android.activities.accountmanagement;

import android.util.Log;

import com.soldavex.android.model.responsemodels.magresponse.AtgHostResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wrapper for getATG host callback
 */

class AtgHostCallback implements Callback<AtgHostResponse> {
    /**
     * This is the screen whose package-visible label is overwritten, so it must have bound its
     * views before a response arrives.
     */
    final HelpActivity helpActivity;

    AtgHostCallback(HelpActivity helpActivity) {
        this.helpActivity = helpActivity;
    }

    @Override
    public void onResponse(Call<AtgHostResponse> call, Response<AtgHostResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            helpActivity.tvWSAGEnvironment.setText(response.body().getAtgHost());
        } else {
            Log.d(HelpActivity.TAG, "Not Success:  Failure to get ATG environment ");
        }
    }

    @Override
    public void onFailure(Call<AtgHostResponse> call, Throwable t) {
        Log.d(HelpActivity.TAG, "onFailure:  Failure to get ATG environment ");
    }
}
