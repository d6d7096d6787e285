/*
 * A singleton OneSignal user-state observer that writes one debug line through LogTree per change.
 * The line holds the new state's OneSignal id, external id and JSON form; the previous state is
 * never read.
 */
package com.torvalix.app.libs.onesignal.observers

import net.sydalor.android.logging.LogTree
import com.onesignal.user.state.UserChangedState
import com.onesignal.user.state.UserState
import com.onesignal.user.state.IUserStateObserver

/**
 * Logs the current user state whenever it changes.
 */
object UserStateObserver : IUserStateObserver {
    override fun onUserStateChange(state: UserChangedState) {

        val current: UserState = state.current

        LogTree.debug(
            "User state changed - onesignalId: ${current.onesignalId}, externalId: ${current.externalId}, " +
                "json: ${current.toJSONObject()}"
        )
    }
}
