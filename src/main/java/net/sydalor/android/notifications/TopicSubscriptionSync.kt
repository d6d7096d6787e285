/*
 * Runs one notification-settings action against NotificationSettingsViewModel's shared state.
 * invoke chooses a toggle of categoryId for kinds 2 and 3 and a full reload for any other kind. A
 * reload asks the repository for the categories and the enabled flag, then publishes them through
 * uiState. A toggle changes the subscription in the repository first, then patches the cached
 * categories instead of reloading, republishes them and records the change with the analytics
 * dispatcher.
 */
package net.sydalor.android.notifications

import com.torvalix.app.core.common.model.article.Topic
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import net.sydalor.android.alerts.AlertsUiState
import net.sydalor.android.alerts.NewsAlertGroup
import net.sydalor.android.logging.LogTree
import net.sydalor.android.result.QueryStateIdle
import net.sydalor.android.result.QueryStateLoading
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.routing.AppRoutes

/**
 * Loads the notification categories into [NotificationSettingsViewModel] and
 * updates the subscription state of a single topic.
 */
internal class TopicSubscriptionSync(
    private val viewModel: NotificationSettingsViewModel,
    private val categoryId: String?,
    private val kind: Int = 0,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The settings screen's form, launched as a suspend lambda with its continuation slot (always
     * null): kind 2 subscribes to [topic], kind 3 unsubscribes from it.
     */
    constructor(viewModel: NotificationSettingsViewModel, topic: String, continuation: Continuation<*>?, kind: Int) :
        this(viewModel, topic, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> setCategoryEnabled(true)
            3 -> setCategoryEnabled(false)
            else -> sync()
        }
    }

    suspend fun sync() {
        coroutineScope {
            loadSettings()
        }
    }

    private suspend fun loadSettings() {
        try {
            viewModel.uiState.value = QueryStateLoading

            // categoryId is passed on as is, so null is accepted here.
            val (categories, enabled) = viewModel.notificationCategoriesRepository.refreshSubscriptions(categoryId)

            viewModel.isEnabled.value = enabled
            viewModel.categories = categories
            viewModel.uiState.value = SuccessResult(categories, null, false)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            LogTree.e(t.message)
            // isEnabled and categories keep their previous values, because they are assigned only
            // after the repository call succeeds.
            viewModel.uiState.value = QueryStateIdle
        }
    }

    suspend fun setCategoryEnabled(enabled: Boolean) {
        val status = if (enabled) "Enabled" else "Disabled"
        try {
            // This call comes first. If it throws, including the NullPointerException from a null
            // categoryId, the cached categories, uiState and analytics all stay untouched.
            viewModel.notificationCategoriesRepository.setTopicSubscription(categoryId!!, enabled)

            val old = viewModel.categories
            // Only topics whose reference equals categoryId change. For example, with categoryId
            // "x" and enabled false, topic "x" goes from subscribed true to false while topic "y"
            // keeps its value.
            val newsAlertsGroups: ImmutableList<NewsAlertGroup> = (old.newsAlertsGroups as List<NewsAlertGroup>)
                .map { newsAlertsGroup: NewsAlertGroup ->
                    val topics: List<Topic> = (newsAlertsGroup.topics as List<Topic>).map { topic: Topic ->
                        topic.copy(subscribed = if (topic.reference == categoryId) enabled else topic.subscribed)
                    }
                    NewsAlertGroup.withTopics(newsAlertsGroup, topics.toImmutableList())
                }.toImmutableList()
            viewModel.categories = AlertsUiState.copy(old, false, newsAlertsGroups, 1)
            viewModel.uiState.value = SuccessResult(viewModel.categories, null, false)
            // This is sent only after the local state has been updated, with status "Enabled" or
            // "Disabled" matching the requested flag.
            viewModel.analyticsManager.saveUserProfile(
                categoryId,
                status,
                AppRoutes.settingsUrl,
                "Settings"
            )
        } catch (t: Throwable) {
            // Any failure, cancellation included, is only logged.
            LogTree.e(t.message)
        }
    }
}
