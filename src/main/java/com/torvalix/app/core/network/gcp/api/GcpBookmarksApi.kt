package com.torvalix.app.core.network.gcp.api

import net.sydalor.android.auth.AccountRequired
import net.sydalor.android.bookmarks2.BookmarksAccount
import net.sydalor.android.bookmarks2.DeleteBookmarksRequest
import net.sydalor.android.bookmarks2.DeleteBookmarksResponse
import net.sydalor.android.bookmarks2.GcpBookmark
import net.sydalor.android.bookmarks2.GetBookmarksResponse
import net.sydalor.android.bookmarks2.UpsertBookmarksResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Tag

/**
 * GCP bookmarks api.
 */
interface GcpBookmarksApi {
    /**
     * Fetches all bookmarks.
     */
    @AccountRequired
    @GET("/api/v1/bookmarks")
    suspend fun get(@Tag account: BookmarksAccount): GetBookmarksResponse

    /**
     * Adds or updates bookmarks.
     */
    @AccountRequired
    @POST("/api/v1/bookmarks")
    suspend fun upsert(
        @Body bookmarks: List<GcpBookmark>,
        @Tag account: BookmarksAccount
    ): UpsertBookmarksResponse

    /**
     * Deletes a list of bookmarks.
     */
    @AccountRequired
    @HTTP(hasBody = true, method = "DELETE", path = "/api/v1/bookmarks")
    suspend fun delete(
        @Body request: DeleteBookmarksRequest,
        @Tag account: BookmarksAccount
    ): DeleteBookmarksResponse
}
