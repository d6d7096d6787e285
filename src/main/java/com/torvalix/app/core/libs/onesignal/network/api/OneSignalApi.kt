/*
 * Declares a Retrofit call that loads a OneSignal user record by OneSignal id and returns the raw
 * Response.
 */
package com.torvalix.app.core.libs.onesignal.network.api

import net.sydalor.android.onesignal.OneSignalResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Interface for OneSignal API.
 */
interface OneSignalApi {
    /**
     * The leading slash drops any path on the base URL.
     */
    @GET(value = "/apps/YOUR_ONESIGNAL_APP_ID/users/by/onesignal_id/{oneSignalId}")
    suspend fun fetchTags(@Path("oneSignalId") oneSignalId: String): Response<OneSignalResponse>
}
