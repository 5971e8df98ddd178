/*
 * Declares the single GET that returns featured content wrapped in ContentWrapper.
 */
package com.soldavex.android.util.serviceinterfaces;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FeaturedContentInterface {
    @GET("/REST/v1/content/getcontent")
    Call<ContentWrapper> getContent();
}
