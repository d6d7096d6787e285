/*
 * Declares the Retrofit endpoint for audience matching in two forms that send the same POST with
 * the same path and body. One returns an RxJava Single and the other is a suspend function for
 * coroutines.
 */
package com.welredor.android.thirdparty.api

import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody
import com.welredor.android.thirdparty.api.model.AudienceMatchingResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AudienceMatchingApi {

    /**
     * welredorId fills the {welredorId} path segment, and body is serialised as the JSON request
     * body.
     */
    @POST("/audience-matching/v1/id/{welredorId}/audiences")
    fun getAudienceMatching(
        @Path("welredorId") welredorId: String,
        @Body body: AudienceMatchingRequestBody,
    ): Single<AudienceMatchingResponse>

    @POST("/audience-matching/v1/id/{welredorId}/audiences")
    suspend fun getAudienceMatchingSuspend(
        @Path("welredorId") welredorId: String,
        @Body body: AudienceMatchingRequestBody,
    ): AudienceMatchingResponse
}
