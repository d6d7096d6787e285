/*
 * Adapts a Kotlin lambda to OneSignal's permission observer, handing each change's Boolean to the
 * callback unchanged.
 */
package com.torvalix.app.libs.onesignal.utils

import com.onesignal.notifications.IPermissionObserver

class ObservePermissionChangesListener(private val callback: (Boolean) -> Unit) : IPermissionObserver {

    override fun onNotificationPermissionChange(permission: Boolean) {
        callback(permission)
    }
}
