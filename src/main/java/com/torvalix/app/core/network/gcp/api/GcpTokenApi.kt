package com.torvalix.app.core.network.gcp.api

import net.sydalor.android.model.TokenResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Gcp tokens api.
 */
interface GcpTokenApi {
    /**
     * Fetches tokens
     *
     * @param sessionId session id
     * @return tokens
     */
    @GET("/getToken")
    suspend fun getToken(@Query("sessionId") sessionId: String): TokenResponse
}
