/*
 * Holds the subscribed topics as a state flow, plus a single pending subscription that
 * PushAlertUpdater parks while OneSignal is not initialized. The listener registered on
 * OneSignalManager at construction takes that pending request, clears it and replays it as an
 * enable in viewModelScope; onCleared invokes whatever addListener returned.
 */
package net.sydalor.android.pushalerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.sydalor.android.donation.OneSignalManager
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.subscription.TopicSubscriptionSync
import net.sydalor.android.topics.SubscribedTopics

class PushAlertsViewModel(
    val oneSignal: OneSignalManager,
    val categories: TopicSubscriptionSync,
    val analyticsManager: AnalyticsDispatcher,
) : ViewModel() {

    val stateFlow: MutableStateFlow<SubscribedTopics> =
        MutableStateFlow(SubscribedTopics(emptySet<String>()))
    val readOnlyState: StateFlow<SubscribedTopics> = stateFlow.asStateFlow()
    /**
     * There is only one slot, so a second enable made before initialization overwrites the first.
     */
    var pendingSubscription: PendingSubscription? = null
    val cleanupAction = oneSignal.addListener {
        pendingSubscription?.let { pending ->
            pendingSubscription = null
            viewModelScope.launch {
                PushAlertUpdater(
                    this@PushAlertsViewModel,
                    pending.channel,
                    pending.oldValue,
                    pending.newValue,
                    0
                ).run()
            }
        }
    }

    override fun onCleared() {
        // addListener may return null; in that case the safe call does nothing.
        cleanupAction?.invoke()
    }
}
