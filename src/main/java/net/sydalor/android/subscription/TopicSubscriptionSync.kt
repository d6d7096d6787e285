/*
 * Reconciles per-topic notification subscriptions across three places: a locally loaded state, a
 * per-account store of pending changes, and a remote service reached through syncService.api. Both
 * public methods run under one Mutex, so a refresh and a toggle never interleave their reads and
 * writes of subscriptionState and the pending store. refreshSubscriptions uploads pending changes,
 * then either overwrites or merges with the remote copy, and finally writes every topic's flag
 * locally. setTopicSubscription records the change as pending, applies it locally and to the
 * cached state, then tries to upload it. The account and session captured at the start are
 * rechecked between steps, and a change aborts the call with a CancellationException.
 */
package net.sydalor.android.subscription

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.sydalor.android.bookmarks2.BookmarksAccount
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.alerts.AlertsUiState
import net.sydalor.android.alerts.NewsAlertGroup
import com.torvalix.app.core.common.model.article.Topic
import kotlinx.collections.immutable.toImmutableList
import net.sydalor.android.lambdas2.SdkTaskHandler
import net.sydalor.android.paging.TopicSyncService
import net.sydalor.android.topics.CharUtils
import net.sydalor.android.notificationcategory.NotificationCategory

@Suppress("UNCHECKED_CAST")
class TopicSubscriptionSync(
    private val topicRepository: SdkTaskHandler,
    private val syncService: TopicSyncService,
) {
    /**
     * Held for the whole body of both public methods, including their suspending network and IO
     * calls.
     */
    private val mutex = Mutex()
    /**
     * Last state produced by either method, written only while the mutex is held.
     */
    var subscriptionState: TopicSubscriptionState? = null

    suspend fun refreshSubscriptions(
        notificationToken: String?,
    ): TopicSubscriptionState = mutex.withLock {
        val account = AdLiteConfig.account.state.value
        val sessionId = AdLiteConfig.sessionId
        val baseState = topicRepository.loadState(notificationToken)
        // Checked after the load, so a state loaded while the account or session switched is
        // discarded rather than applied.
        checkSessionChanged(account, sessionId)

        var grouped: Map<String, List<NotificationCategory>> = CharUtils.groupTopics(baseState)
        if (account != null) {
            try {
                // Pending entries are uploaded first and then cleared locally, so the next refresh
                // does not send them again.
                val pendingGrouped = CharUtils.filterPending(fetchTopics(account), grouped)
                if (pendingGrouped.values.any { it.isNotEmpty() }) {
                    syncService.api.save(pendingGrouped, account)
                    // Each check after a remote call stops the sync if the account switched or
                    // became inactive while the call was running.
                    checkAccount(account)
                    pushTopics(account, emptyMap())
                }
                // When the stored marker matches this account's session, the local grouping
                // overwrites the remote copy and the marker is cleared; otherwise the remote copy
                // is fetched, merged in and the merge saved back.
                if (AdLiteConfig.pendingUploadAccountId == account.sessionId) {
                    syncService.api.save(grouped, account)
                    checkAccount(account)
                    AdLiteConfig.pendingUploadAccountId = null
                } else {
                    val remoteGrouped = syncService.api.fetch(account)
                    checkAccount(account)
                    grouped = CharUtils.mergeGroups(grouped, remoteGrouped)
                    syncService.api.save(grouped, account)
                    checkAccount(account)
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation and the account and session checks end
                // the call instead of being handled as a sync failure.
                throw e
            } catch (e: Exception) {
                net.sydalor.android.logging.LogTree.a.o()
                // Keep the locally stored pending changes when the remote sync fails.
                checkAccount(account)
                grouped = CharUtils.mergeGroups(grouped, fetchTopics(account))
            }
        }

        val mergedState = CharUtils.withGroups(baseState, grouped)
        // The session check runs before each flag write, so a session change stops the loop
        // partway and the state is not cached.
        for (topic in (mergedState.newsAlerts.newsAlertsGroups as List<NewsAlertGroup>).flatMap { it.topics as List<Topic> }) {
            checkSessionChanged(account, sessionId)
            topicRepository.setFlagValue(topic.reference, topic.subscribed)
        }
        // Cached only after every flag has been written.
        subscriptionState = mergedState
        mergedState
    }

    suspend fun setTopicSubscription(
        topicReference: String,
        subscribed: Boolean,
    ) {
        mutex.withLock {
            val account = AdLiteConfig.account.state.value
            val sessionId = AdLiteConfig.sessionId
            // With nothing cached yet, the state is loaded with a null token and cached before
            // use.
            val currentState = subscriptionState ?: topicRepository.loadState(null)
                .also { subscriptionState = it }

            val topic = CharUtils.groupTopics(currentState)
                .values
                .flatten()
                .firstOrNull { it.reference == topicReference }
            // Whole seconds, for example 12_345_678 ms gives 12_345.
            val now = System.currentTimeMillis() / 1000
            // A reference not found in any group gets the reference itself as its name.
            val updatedTopic = topic?.let { NotificationCategory(it.reference, subscribed, now, it.name) }
                ?: NotificationCategory(topicReference, subscribed, now, topicReference)
            // Lowercased name of the first group holding the reference, or null when no group
            // holds it.
            val groupName = (currentState.newsAlerts.newsAlertsGroups as List<NewsAlertGroup>)
                .firstOrNull { group -> (group.topics as List<Topic>).any { it.reference == topicReference } }
                ?.name
                ?.lowercase()

            // Only a topic inside a group, with an account present, is recorded as pending;
            // otherwise only the local flag and cached state change.
            if (account != null && groupName != null) {
                checkAccount(account)
                val pendingGrouped = fetchTopics(account)
                pushTopics(
                    account,
                    CharUtils.mergeGroups(
                        CharUtils.filterPending(pendingGrouped, CharUtils.groupTopics(currentState)),
                        mapOf(groupName to listOf(updatedTopic)),
                    ),
                )
            }
            checkSessionChanged(account, sessionId)
            topicRepository.setFlagValue(topicReference, subscribed)

            // Rebuilds the cached state with only the matching topic's subscribed value changed;
            // all other groups and topics are kept as they were.
            subscriptionState = currentState.copy(
                newsAlerts = AlertsUiState.copy(currentState.newsAlerts, false,
                    (
                        (currentState.newsAlerts.newsAlertsGroups as List<NewsAlertGroup>).map { group ->
                            NewsAlertGroup.withTopics(group,
                                (
                                    (group.topics as List<Topic>).map { currentTopic ->
                                        if (currentTopic.reference == topicReference) {
                                            currentTopic.copy(subscribed = subscribed)
                                        } else {
                                            currentTopic
                                        }
                                    }
                                ).toImmutableList(),
                            )
                        }
                    ).toImmutableList(), 1,
                ),
            )

            // On failure the pending entries stay stored, so the next refresh uploads them.
            if (account != null && groupName != null) {
                try {
                    checkAccount(account)
                    val pendingGrouped = fetchTopics(account)
                    syncService.api.save(pendingGrouped, account)
                    checkAccount(account)
                    pushTopics(account, emptyMap())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    net.sydalor.android.logging.LogTree.a.o()
                }
            }
        }
    }

    private companion object {
        /**
         * Throws when the current account differs from the captured one or is no longer active.
         */
        private fun checkAccount(account: BookmarksAccount) {
            if (AdLiteConfig.account.state.value != account || !AdLiteConfig.isAccountActive()) {
                throw CancellationException("Notification account changed")
            }
        }

        /**
         * Also compares the session id; a null account matches only while no account is set.
         */
        private fun checkSessionChanged(
            account: BookmarksAccount?,
            sessionId: String?,
        ) {
            if (AdLiteConfig.sessionId != sessionId || AdLiteConfig.account.state.value != account) {
                throw CancellationException("Notification session changed")
            }
        }

        /**
         * Reads the pending store on Dispatchers.IO.
         */
        private suspend fun fetchTopics(
            account: BookmarksAccount,
        ): Map<String, List<NotificationCategory>> = withContext(Dispatchers.IO) {
            AdLiteConfig.pendingTopics(account)
        }

        /**
         * Callers pass an empty map to clear the pending entries after a successful upload.
         */
        private suspend fun pushTopics(
            account: BookmarksAccount,
            grouped: Map<String, List<NotificationCategory>>,
        ) {
            withContext(Dispatchers.IO) {
                AdLiteConfig.savePendingTopics(account, grouped)
            }
        }
    }
}
