package com.welredor.android.event.api

import com.welredor.android.event.api.model.ContextualInformation
import com.welredor.android.event.api.model.ContextualInformationRequest
import com.welredor.android.event.api.model.ContextualState
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for contextual segments and state; both calls suspend.
 */
internal interface ContextualInformationApi {

    /*
    * Gets the contextual information associated with a contextual information request.
    * @param contextualInformationRequest Request to retrieve the contextual information for.
    */
    @POST("/ctx/v1/segment")
    suspend fun getContextualInformation(
        @Body contextualInformationRequest: ContextualInformationRequest
    ): ContextualInformation

    /**
     * The page URL is sent as a query parameter and encoded by Retrofit.
     */
    @GET("/ctx/v1/state")
    suspend fun getState(@Query("url") url: String): ContextualState
}
