package net.sydalor.android.lambdas2

import com.onesignal.OneSignal
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.withContext
import net.sydalor.android.alerts.AlertsUiState
import net.sydalor.android.donation.OneSignalManager
import net.sydalor.android.selective.SelectiveConfigProvider
import net.sydalor.android.selectivegroups.SelectiveGroups
import net.sydalor.android.subscription.TopicSubscriptionState

/**
 * The push service's side of the topic subscriptions: a subscribed topic is a tag on the device's
 * push user, an unsubscribed one has no tag. Nothing is sent before the push SDK is started.
 */
class SdkTaskHandler(@JvmField val oneSignal: OneSignalManager) {

    fun setFlagValue(reference: String, subscribed: Boolean) {
        if (!OneSignal.isInitialized) return
        if (subscribed) {
            OneSignal.User.addTag(reference, "1")
        } else {
            OneSignal.User.removeTag(reference)
        }
    }

    /**
     * The news alert groups of the last fetched app config, each topic subscribed when the push
     * user carries its tag, and whether the device lets push alerts through. Before the push SDK
     * is started no topic counts as subscribed and alerts count as off. [notificationToken] is
     * not read here: the state comes from the push SDK's own user.
     */
    suspend fun loadState(notificationToken: String?): TopicSubscriptionState = withContext(oneSignal.ioDispatcher) {
        val started = OneSignal.isInitialized
        val tags: Set<String> = if (started) OneSignal.User.getTags().keys else emptySet()
        val enabled = started && OneSignal.Notifications.permission
        val groups = SelectiveGroups.of(SelectiveConfigProvider.current(), tags)
        TopicSubscriptionState(AlertsUiState(enabled, groups.toImmutableList()), enabled)
    }
}
