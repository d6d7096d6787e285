package com.torvalix.app.core.network.gcp.api

import net.sydalor.android.auth.AccountRequired
import net.sydalor.android.bookmarks2.BookmarksAccount
import net.sydalor.android.notificationcategory.NotificationCategory
import net.sydalor.android.notificationcategory.SavedNotificationCategories
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Tag

/**
 * GCP notification categories api.
 */
interface GcpNotificationCategoriesApi {
    /**
     * Fetches notification categories.
     */
    @AccountRequired
    @GET("/api/v1/user/notification-categories")
    suspend fun fetch(@Tag account: BookmarksAccount): Map<String, List<NotificationCategory>>

    /**
     * Saves notification categories.
     */
    @AccountRequired
    @JvmSuppressWildcards
    @POST("/api/v1/user/notification-categories")
    suspend fun save(
        @Body categories: Map<String, List<NotificationCategory>>,
        @Tag account: BookmarksAccount
    ): SavedNotificationCategories
}
