package com.torvalix.app.core.network.gcp.api

import net.sydalor.android.model.UserNameAvailable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Gcp username api.
 */
interface GcpUsernameApi {
    /**
     * Checks if a username is available.
     *
     * @param checkUsername username to check
     * @param header authorization header
     */
    @GET("/checkUsername")
    suspend fun isUserNameAvailable(
        @Query("username") checkUsername: String,
        @Header("Authorization") header: String
    ): Response<UserNameAvailable>
}
