package com.soldavex.android.util.gigya;

import android.util.Log;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.gigya.Reviews;
import com.soldavex.android.util.serviceinterfaces.GigyaServiceInterface;
import com.soldavex.android.util.utils.DomainConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Get the User Rating data
 */
public class ReviewsUtil {

    private static final String LOG_TAG = ReviewsUtil.class.getSimpleName();

    /**
     * Each request ends in exactly one of these two methods.
     */
    public interface ReviewsListener {
        void onReviewsSuccess(Reviews response);
        void onReviewsFailure();
    }

    /**
     * Gets the reviews associated with the give Gigya stream ID
     *
     * @param streamId Stream ID to identify review thread
     * @param threadLimit Limit for number of threads (or reviews) to return
     * @param listener Status listener to notify caller
     */
    public static void getReviews(String streamId, String threadLimit, final ReviewsListener listener) {
        String apiKey = DomainConfig.getInstance().getGigyaApiKey();
        // Category is fixed to "General". Results are sorted newest first, with stream info
        // included.
        Call<Reviews> call = HebApplication.getGigyaRetrofit().create(GigyaServiceInterface.class)
                .getComments("General", streamId, threadLimit,
                        "dateDesc", "true", apiKey);
        // Asynchronous: this method returns at once, and the listener hears back only when the
        // call completes.
        call.enqueue(new Callback<Reviews>() {
            @Override
            public void onResponse(Call<Reviews> call, Response<Reviews> response) {
                // A successful status with no body counts as a failure, so onReviewsSuccess never
                // receives null.
                if(response.isSuccessful() && response.body() != null){
                    callSuccess(response.body(), listener);
                } else {
                    callFailure(listener);
                }
            }

            @Override
            public void onFailure(Call<Reviews> call,Throwable t) {
                Log.e(LOG_TAG, "Error = " + t.getMessage() + "\n");
                callFailure(listener);

            }
        });

    }

    /**
     * A null listener is allowed; the result is then dropped.
     */
    private static void callSuccess(Reviews response, ReviewsListener listener) {
        if(listener != null){
            listener.onReviewsSuccess(response);
        }
    }

    private static void callFailure(ReviewsListener listener) {
        if(listener != null){
            listener.onReviewsFailure();
        }

    }
}
