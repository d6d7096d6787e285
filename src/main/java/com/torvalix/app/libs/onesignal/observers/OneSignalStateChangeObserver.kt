/*
 * A single shared OneSignal push-subscription observer that writes two debug lines through LogTree
 * for each change, the previous state first and then the current one. Each line lists the
 * subscription id, opt-in flag, token and the state's JSON form.
 */
package com.torvalix.app.libs.onesignal.observers

import net.sydalor.android.logging.LogTree
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionState

/**
 * Logs the previous and the current push subscription state whenever it changes.
 */
object OneSignalStateChangeObserver : IPushSubscriptionObserver {
    override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
        logSubscriptionState(state.previous, "Previous")
        logSubscriptionState(state.current, "Current")
    }

    /**
     * The label only prefixes the message, so the two lines logged for one change can be told
     * apart.
     */
    private fun logSubscriptionState(subscription: PushSubscriptionState, label: String) {
        LogTree.debug(
            "$label push subscription - id: ${subscription.id}, optedIn: ${subscription.optedIn}, " +
                "token: ${subscription.token}, json: ${subscription.toJSONObject()}"
        )
    }
}
