package com.torvalix.app.core.network.registration.zephr.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Zephr no redirect api
 */
interface ZephrNoRedirectApi {
    /**
     * Completes the zephr creating account flow
     * @param url complete account create password url
     * @return Response
     */
    @GET
    suspend fun completeAccount(@Url url: String): Response<Unit>
}
