/*
 * Fetches stories with the Apollo client's StoryQuery, timed by a Firebase Performance trace, and
 * maps the response into an ArticleDataContainer wrapped in SuccessResult or ErrorResult. The
 * return type is Any, so callers must check which of the two they got. The given article ids reach
 * the mapper only when the push subscription is not opted out and notification permission is
 * granted. Topics from the current selective groups are flattened into an immutable list for the
 * mapper. Exceptions become an ErrorResult carrying the exception message.
 */
package net.sydalor.android.stories

import com.torvalix.app.core.common.model.article.ArticleDataContainer
import com.apollographql.apollo.api.Optional
import com.google.firebase.perf.FirebasePerformance
import com.onesignal.OneSignal
import kotlinx.coroutines.withContext
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.donation.OneSignalManager
import net.sydalor.android.environment.AppEnvironment
import net.sydalor.android.graphql.ArticleEnvelope
import net.sydalor.android.graphql.StoryQuery
import net.sydalor.android.logging.LogTree
import net.sydalor.android.article5.StoryArticleMapper
import net.sydalor.android.network.ConfigHolder
import net.sydalor.android.result.ErrorResult
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.selective.SelectiveConfigProvider
import net.sydalor.android.selectivegroups.SelectiveGroups

class StoryRepository(private val oneSignal: OneSignalManager) {

    suspend fun fetchStories(
        articleUrl: String?,
        isPrefetch: Boolean,
        existingArticleIds: Set<String>?
    ): Any {
        val trace = FirebasePerformance.getInstance().newTrace("story_query_trace")
        try {
            trace.start()
            val urlArgument: Optional<String> =
                if (articleUrl == null) Optional.Absent else Optional.Present(articleUrl)
            val response = ConfigHolder.apolloClient
                .query(StoryQuery(Optional.Present(isPrefetch), urlArgument))
                .execute()
            // Only the network query is timed; configuration lookup and mapping run after the
            // trace stops.
            trace.stop()
            val selectiveConfig = SelectiveConfigProvider.current()
            // Null response data returns an error early.
            val article = response.data as ArticleEnvelope? ?: return ErrorResult(null, "The response data is empty!")
            val baseUrl = AppEnvironment.wwwUrl()
            // With a null articleUrl this concatenation yields the base URL alone.
            val storyArticleUrl = baseUrl + articleUrl.orEmpty()
            // The ids are only passed on when push notifications are permitted.
            val readArticleIds: Set<String> = if (isPushSuppressed()) {
                emptySet()
            } else if (withContext(oneSignal.ioDispatcher) { OneSignal.Notifications.permission }) {
                // Null existing ids become an empty set, the same as when permission is missing.
                existingArticleIds ?: emptySet()
            } else {
                emptySet()
            }
            // Flattens each group's topics in order; for example, groups with topics [a, b] and
            // [c] give [a, b, c].
            val selectiveIds = SelectiveGroups.of(selectiveConfig).flatMap { it.topics }
            val container: ArticleDataContainer? = StoryArticleMapper.toArticleDataContainer(
                article,
                storyArticleUrl,
                readArticleIds,
                CollectionUtils.toImmutableList(selectiveIds)
            )
            if (container != null) {
                return SuccessResult(container, null, false)
            }
            // A null container from the mapper produces the same message as empty response data.
            return ErrorResult(null, "The response data is empty!")
        } catch (e: Exception) {
            trace.stop()
            LogTree.logger.log()
            // The message may be null, since a Throwable's message is nullable.
            return ErrorResult(null, e.message)
        }
    }

    /** Push alerts are switched off for this device: its push subscription has opted out. */
    private fun isPushSuppressed(): Boolean =
        OneSignal.isInitialized && !OneSignal.User.pushSubscription.optedIn

}
