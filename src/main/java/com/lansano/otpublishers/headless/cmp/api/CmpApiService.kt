/*
 * Declares Retrofit calls that take a full URL on each request, send a JSON string body by POST or
 * nothing by GET, and return the body as a String.
 */
package com.lansano.otpublishers.headless.cmp.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface CmpApiService {
    @POST
    @Headers("Content-Type: application/json")
    fun post(
        @Url url: String,
        @Body request: String,
    ): Call<String>

    @GET
    @Headers("Content-Type: application/json")
    fun fetch(
        @Url url: String,
    ): Call<String>
}
