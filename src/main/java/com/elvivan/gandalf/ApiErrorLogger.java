package com.elvivan.gandalf;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Objects;

import retrofit2.Response;

public class ApiErrorLogger extends ApiErroLoggerBase {

    /**
     * Display API errors in Toast.
     *
     * @param context  Context used to show the Toast.
     * @param response API response.
     */
    public static void showErrors(Context context, Response response) {
        try {
            // A null error body, unparseable JSON or a missing "errors" list all throw here and
            // are caught below, so no Toast appears.
            String s = Objects.requireNonNull(response.errorBody()).string();
            Gson gson = new Gson();
            ApiErrorResponse errorResponse = GsonInstrumentation.fromJson(gson, s, ApiErrorResponse.class);
            // This shows one long Toast per error entry.
            for (ApiError error : errorResponse.errors) {
                Toast.makeText(context, error.message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, so the response is posted whether or not parsing succeeded.
        postLog(response);
    }

    /**
     * Hands an API error response to the post-log action without showing a Toast.
     *
     * @param context  Context of the caller.
     * @param response API response.
     */
    public static void logError(Context context, Response response) {
        postLog(response);
    }
}
