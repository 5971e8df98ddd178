/*
 * Retrofit declaration of the Gigya comments lookup; every parameter is a string query value, and
 * ReviewsUtil passes the category, sort order and stream-info flag as fixed values.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.gigya.Reviews;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GigyaServiceInterface {
    @GET("comments.getComments")
    Call<Reviews> getComments(@Query("categoryId") String categoryId,
                              @Query("streamId") String streamId,
                              @Query("threadLimit") String threadLimit,
                              @Query("sort") String sort,
                              @Query("includeStreamInfo") String includeStreamInfo,
                              @Query("APIKey") String APIKey);
}
