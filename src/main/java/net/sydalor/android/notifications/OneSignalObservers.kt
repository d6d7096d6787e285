package net.sydalor.android.notifications

import com.onesignal.user.state.IUserStateObserver
import com.onesignal.user.state.UserChangedState
import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import net.sydalor.android.logging.LogTree

/** Logs each change of this device's push subscription (its id and whether it is opted in). */
object SubscriptionChangeListener : IPushSubscriptionObserver {
    override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
        LogTree.tag("OneSignal").debug("push subscription:", state.current.id, "opted in:", state.current.optedIn)
    }
}

/**
 * Hands each new OneSignal id of the user to [onChange] (set by the SDK start-up to the
 * OneSignalManager's id callback); an id-less user is not passed on.
 */
object UserChangeListener : IUserStateObserver {
    @JvmField
    var onChange: ((String) -> Any?)? = null

    override fun onUserStateChange(state: UserChangedState) {
        val id = state.current.onesignalId
        if (id.isNotEmpty()) {
            onChange?.invoke(id)
        }
    }
}
