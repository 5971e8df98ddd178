/*
 * OkHttp authenticator, called when a response demands authentication. On a 302, or on a failure
 * from the OAuth token endpoint, it logs the user out and gives up. Otherwise it refreshes the
 * access token synchronously with the stored refresh token, saves both new tokens and retries the
 * original request with the new Authorization header. Returning null tells OkHttp to stop and hand
 * back the failed response.
 */
package com.soldavex.android.util.network;

import android.util.Log;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.responsemodels.magresponse.TokenResponse;
import com.soldavex.android.util.serviceinterfaces.TokenServiceInterface;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import retrofit2.Call;

public class TokenAuthenticator implements Authenticator {

    private static final String TAG = TokenAuthenticator.class.getSimpleName();

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Checking the token endpoint keeps a rejected token request from starting yet another
        // refresh.
        if (isRedirect(response) || isTokenRequest(response.request())) {
            // Session is not valid. Kill it
            Log.e(TAG, "Invalid session. Forcing user logout");
            HebApplication.getSessionManager().logoutUser();

            return null;
        }

        Call<TokenResponse> refreshTokenCall = HebApplication.getRetrofit().create(TokenServiceInterface.class)
                .refreshAccessToken(HebApplication.getSessionManager().getRefreshToken(),
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        "refresh_token");

        // execute() blocks the thread running this authenticator until the refresh returns; an
        // IOException propagates to the original call.
        retrofit2.Response<TokenResponse> refreshTokenResponse = refreshTokenCall.execute();

        // Retrofit gives a body only for a successful response; otherwise the user stays logged in
        // and null is returned.
        if (refreshTokenResponse.body() != null) {
            HebApplication.getSessionManager().saveAccessToken(refreshTokenResponse.body().getAccess_token());
            HebApplication.getSessionManager().saveRefreshTokenSecurely(refreshTokenResponse.body().getRefresh_token());

            Log.d(TAG, "Access and refresh tokens renewed");

            Request.Builder builder = response.request().newBuilder()
                    .header("Authorization", String.format("Basic %s", refreshTokenResponse.body().getAccess_token()));
            return OkHttp3Instrumentation.build(builder);
        } else {
            Log.e(TAG, "Reauth failed: " + response.request().toString());
        }
        return null;
    }

    private boolean isRedirect (Response response) {
        return response.code() == 302;
    }

    private boolean isTokenRequest (Request request) {
        return request.url().toString().contains("/auth/oauth/v2/token");
    }

}
