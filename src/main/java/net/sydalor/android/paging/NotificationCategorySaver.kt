/*
 * Forwards a user's notification category subscriptions, grouped by feed type, to the notification
 * categories API in a single suspend save call.
 */
package net.sydalor.android.paging

import com.torvalix.app.core.network.gcp.api.GcpNotificationCategoriesApi
import net.sydalor.android.bookmarks2.BookmarksAccount

class NotificationCategorySaver(
    val api: GcpNotificationCategoriesApi,
) {
    suspend fun saveCategories(user: BookmarksAccount, subscriptions: Map<FeedDataType, List<String>>) {
        api.save(subscriptions, user)
    }
}
