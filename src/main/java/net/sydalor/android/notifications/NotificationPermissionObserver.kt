package net.sydalor.android.notifications

import com.onesignal.OneSignal
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Keeps [NotificationSettingsViewModel.isEnabled] in step with the device's push subscription:
 * it takes the subscription's opt-in state now and on each change, until [scope] is cancelled.
 */
internal suspend fun NotificationSettingsViewModel.observeOneSignal(scope: CoroutineScope) {
    val subscription = OneSignal.User.pushSubscription
    val observer = object : IPushSubscriptionObserver {
        override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
            isEnabled.value = state.current.optedIn
        }
    }
    isEnabled.value = subscription.optedIn
    subscription.addObserver(observer)
    try {
        awaitCancellation()
    } finally {
        subscription.removeObserver(observer)
    }
}
