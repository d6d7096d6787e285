/*
 * Subscribes or unsubscribes one topic tag for push alerts, then records the change in analytics
 * and in the view model's shared state flow. run enables when variant is 0 and disables for any
 * other value. Enabling needs an initialized OneSignal; if it is not initialized, the request is
 * parked in the view model's pendingSubscription and initialization is started, and the view
 * model's listener later replays it with variant 0. Both paths add or remove the tag and publish a
 * fresh immutable copy of the topic set.
 */
package net.sydalor.android.pushalerts

import com.onesignal.OneSignal
import kotlinx.coroutines.withContext
import net.sydalor.android.collections.CollectionUtils
import net.sydalor.android.logging.LogTree
import net.sydalor.android.topics.SubscribedTopics

class PushAlertUpdater(
    private val viewModel: PushAlertsViewModel,
    private val tag: String,
    private val oneSignalId: String?,
    private val externalId: String?,
    private val variant: Int,
) {
    suspend fun run() {
        // Only 0 enables; any other value, such as 1 or -1, goes to disable.
        if (variant == 0) {
            enable()
        } else {
            disable()
        }
    }

    private suspend fun enable() {
        val oneSignal = viewModel.oneSignal
        val oneSignalIdOrEmpty = oneSignalId ?: ""
        val externalIdOrEmpty = externalId ?: ""
        try {
            if (OneSignal.isInitialized) {
                val status = withContext(oneSignal.ioDispatcher) {
                    OneSignal.Notifications.permission
                }
                // Only ask for permission (and report it) when it is not granted yet.
                if (!status) {
                    withContext(oneSignal.ioDispatcher) {
                        OneSignal.Notifications.requestPermission(true)
                    }
                    val analytics = viewModel.analyticsManager
                    // Written whenever a permission request was made, whatever the user answered,
                    // and skipped when permission was already granted.
                    analytics.saveUserProfile("Push Alerts", "Enabled", oneSignalIdOrEmpty, externalIdOrEmpty)
                }
                val categories = viewModel.categories
                categories.setTopicSubscription(tag, true)
                viewModel.analyticsManager.saveUserProfile(tag, "Enabled", oneSignalIdOrEmpty, externalIdOrEmpty)
                // Adding a tag already present leaves the set unchanged; for example, {"news"} +
                // "sports" gives {"news", "sports"}.
                viewModel.stateFlow.value = SubscribedTopics(
                    CollectionUtils.toImmutableSet(viewModel.readOnlyState.value.subscribedTopics + tag)
                )
            } else {
                // Not ready yet: remember the request and start initialization.
                viewModel.pendingSubscription = PendingSubscription(
                    channel = tag,
                    oldValue = oneSignalId,
                    newValue = externalId
                )
                // The pending request is stored before initialize so the listener registered in
                // PushAlertsViewModel can find it when it fires.
                oneSignal.initialize()
            }
        } catch (e: Throwable) {
            e.message
            LogTree.logger.log()
        }
    }

    /**
     * Unlike enable, this path neither checks OneSignal initialization nor catches exceptions.
     */
    private suspend fun disable() {
        val oneSignalIdOrEmpty = oneSignalId ?: ""
        val externalIdOrEmpty = externalId ?: ""
        val categories = viewModel.categories
        categories.setTopicSubscription(tag, false)
        viewModel.analyticsManager.saveUserProfile(tag, "Disabled", oneSignalIdOrEmpty, externalIdOrEmpty)
        // Removing a tag that is not in the set publishes an equal set.
        viewModel.stateFlow.value = SubscribedTopics(
            CollectionUtils.toImmutableSet(viewModel.readOnlyState.value.subscribedTopics - tag)
        )
    }
}
