/*
 * Reports a dismissed push to Analytics, using the payload FcmService attached to the delete
 * intent; a missing intent, extras or payload reports nothing.
 */
package mnn.Android.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import mnn.Android.analytics.Analytics

class NotificationDismissedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val notificationPayload =
            intent?.extras?.getParcelable<FcmPayload>("NotificationHandleActivity.payload")

        notificationPayload?.let { Analytics.reportPushDismissed(it) }
    }
}
