/*
 * Fetches an image set, parsed as PdpXmlImageSet, from a path given by the caller; @Path encodes
 * the value, so any slash is sent as %2F.
 */
package com.soldavex.android.util.serviceinterfaces;

import com.soldavex.android.model.pdpmainimage.PdpXmlImageSet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProductImageServiceInterface {
    @GET("{imageUrl}")
    Call<PdpXmlImageSet> getProductImages(@Path("imageUrl") String imageUrl, @Query("req") String req);
}
