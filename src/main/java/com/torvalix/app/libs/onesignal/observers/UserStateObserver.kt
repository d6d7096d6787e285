package com.torvalix.app.libs.onesignal.observers

import net.sydalor.android.logging.LogTree
import net.sydalor.android.user.UserChangedState
import net.sydalor.android.user.UserState
import net.sydalor.android.user.UserStateListener

/**
 * Logs the current user state whenever it changes.
 */
object UserStateObserver : UserStateListener {
    /**
     * Only the new state is logged; the previous one is ignored.
     */
    override fun onUserStateChange(state: UserChangedState) {

        val current: UserState = state.current

        LogTree.debug(
            "User state changed - onesignalId: ${current.onesignalId}, externalId: ${current.externalId}, " +
                "json: ${current.toJSONObject()}"
        )
    }
}
