/*
 * Handles the will-display notification event by marking it default-prevented and handled, so the
 * normal display is suppressed. When the callback converts to notification data, it checks whether
 * this app's process is in the foreground. If it is not, it records a non-fatal Crashlytics report
 * carrying the payload. It then posts a new event on the default Tracker. The incoming argument
 * must be a NotificationHolder and the stored event a WillDisplayEvent, or the casts throw.
 */
package net.sydalor.android.push2

import android.app.ActivityManager
import android.content.Context
import com.torvalix.app.core.common.model.notification.NotificationData
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.torvalix.app.core.libs.onesignal.exceptions.OneSignalFLLCalledInBackgroundException
import net.sydalor.android.config.Event
import net.sydalor.android.debug.DebugLog
import net.sydalor.android.entrypoints.EntryPoints
import net.sydalor.android.events.WillDisplayEvent
import net.sydalor.android.holders.NotificationHolder
import net.sydalor.android.logging.LogTree
import net.sydalor.android.tracking.Tracker

class WillDisplayTrackEvent(val event: Event) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val notificationHolder = it as NotificationHolder
        LogTree.logger.log()
        val event = this.event as WillDisplayEvent
        val callback = event.callback
        DebugLog.log("NotificationWillDisplayEvent.preventDefault(true)")
        // If an earlier pass already prevented the default, the callback's result handler is told
        // false before the flags are set again.
        if (event.preventedDefault) {
            callback.resultHandler.handle(false)
        }

        event.preventedDefault = true
        event.handled = true
        val notification: NotificationData? = EntryPoints.toNotificationData(callback)
        if (notification != null) {
            val context = notificationHolder.app.defaultHelper as Context
            // If runningAppProcesses returns null, the elvis fallback counts the app as
            // backgrounded.
            val activityManager = context.getSystemService("activity") as ActivityManager
            // Foregrounded only when this app's own process reports foreground importance.
            val foregrounded = activityManager.runningAppProcesses?.any { info ->
                info.processName == context.packageName &&
                    info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            } ?: false
            if (!foregrounded) {
                Crashlytics.nonFatal(OneSignalFLLCalledInBackgroundException("Payload: $notification"))
            }
            notification.toString()
            LogTree.logger.log()
            // Posting happens whether or not the foreground check passed.
            Tracker.getDefault().post(EntryPoints.createEvent())
        }
    }
}
