package com.torvalix.app.libs.onesignal.utils

import net.sydalor.android.permission.NotificationPermissionObserver

/**
 * Forwards each permission change unchanged to the callback, true meaning granted.
 */
class ObservePermissionChangesListener(private val callback: (Boolean) -> Unit) : NotificationPermissionObserver {

    override fun onNotificationPermissionChange(permission: Boolean) {
        callback(permission)
    }
}
