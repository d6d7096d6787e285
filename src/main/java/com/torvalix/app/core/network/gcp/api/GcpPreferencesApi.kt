package com.torvalix.app.core.network.gcp.api

import net.sydalor.android.auth.AccountRequired
import net.sydalor.android.preferences.Preferences
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * GCP preferences api.
 */
interface GcpPreferencesApi {
    /**
     * Fetches user preferences.
     */
    @AccountRequired
    @GET("/api/v1/user/device-settings")
    suspend fun getPreferences(): Preferences

    /**
     * Sets user preferences.
     */
    @AccountRequired
    @POST("/api/v1/user/device-settings")
    suspend fun setPreferences(@Body preferences: Preferences)
}
