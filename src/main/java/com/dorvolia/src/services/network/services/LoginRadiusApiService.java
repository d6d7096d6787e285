/*
 * Declares one GET to auth/account that sends an API key and an access token as query parameters.
 */
package com.dorvolia.src.services.network.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * LoginRadius API (request to LoginRadius endpoint).
 */
public interface LoginRadiusApiService {

    @GET("auth/account")
    Call<Object> loginRadiusProfile(
            @Query("apiKey") String apiKey,
            @Query("access_token") String accessToken
    );
}
