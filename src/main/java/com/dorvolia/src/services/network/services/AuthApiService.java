/*
 * Declares two form-encoded POSTs whose leading-slash paths resolve from the host root; the
 * callback sends id and token as form fields but code and site as query parameters.
 */
package com.dorvolia.src.services.network.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthApiService {

    @FormUrlEncoded
    @POST("/authorize_client")
    Call<Object> authorize(
            @Field("grant_type") String grantType,
            @Field("scope") String scope
    );

    @FormUrlEncoded
    @POST("/thirdpartycallback")
    Call<Void> thirdPartyCallback(
            @Field("id") String providerId,
            @Field("token") String accessToken,
            @Query("code") String code,
            @Query("site") String siteId
    );
}
