/*
 * Handles Firebase Cloud Messaging pushes by turning each data payload into either an in-app event
 * or a system notification. Every message first registers the notification channel, then stops
 * early if the push feature flag is off. Payload fields are copied into a NotificationData, with
 * the message's notification block overriding title and body, and the result is added to
 * NotificationStore in both branches. If the app's main process is in the foreground, the store's
 * current entry is posted on the default EventBus. Otherwise a notification is built that opens
 * MainActivity carrying a Bookmark, with an optional downloaded picture.
 */
package com.torvalix.app

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import org.greenrobot.eventbus.EventBus
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.books.Bookmark
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import config.FeatureFlags
import kotlinx.coroutines.runBlocking
import net.sydalor.android.logging.LogTree
import storage.BookmarkStore
import time.TimeUtils

import mnn.Android.R

import org.joda.time.DateTime

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogTree.instance.log("FCMMessagingService")
        LogTree.debug()
        LogTree.instance.log("FCMMessagingService")
        LogTree.debug()

        // The channel is created on every message, even when pushes are disabled; re-creating a
        // channel with an existing ID updates its name and description instead of adding a second
        // channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        val channelDescription = getString(R.string.default_notification_channel_description)
        val channel =
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        channel.description = channelDescription
        if (channel.canShowBadge()) {
            channel.setShowBadge(true)
        }

        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.createNotificationChannel(channel)

        // If the flag for push notifications is off then ignore
        if (!FeatureFlags.isPushEnabled()) {
            LogTree.instance.log("FCMMessagingService")
            LogTree.debug()
            return
        }

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // Log all notification data
            for ((key, value) in remoteMessage.data) {
                LogTree.instance.log("FCMMessagingService")
                LogTree.debug()
            }
            val notificationData = NotificationData()

            // Defaults apply only to missing keys, so a key sent with an empty value stays empty;
            // a payload without "title" gets "Sample News".
            remoteMessage.data.apply {
                notificationData.title = getOrDefault("title", "Sample News")
                notificationData.message =
                    getOrDefault("body", "Sample news story happening now")
                notificationData.imageUrl = getOrDefault("imageUrl", "")
                notificationData.expiryDate = getOrDefault("expiryDate", "")
                notificationData.url = getOrDefault("url", "")
                notificationData.notificationType = getOrDefault("notificationType", "default")
                notificationData.uuid = getOrDefault("uuid", "")
                notificationData.graphqlQueryType = getOrDefault("graphqlQueryType", "")
            }

            // When a notification block exists it always wins, and a null field becomes an empty
            // string. For example, data title "A" plus a notification block with no title leaves
            // the title empty.
            remoteMessage.notification?.apply {
                notificationData.title = title ?: ""
                notificationData.message = body ?: ""
            }

            val activityManager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mainProcessName = packageName
            // A null process list counts as not running. Only IMPORTANCE_FOREGROUND matches, so a
            // visible but not foreground app takes the notification branch.
            val isAppRunning =
                activityManager.runningAppProcesses?.any {
                    it.processName == mainProcessName &&
                            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                } ?: false

            if (isAppRunning) {
                // App is in the foreground, store notification data and post it on the message bus
                NotificationStore.add(notificationData)
                LogTree.instance.log("FCMMessagingService")
                LogTree.debug()
                // The posted event is whatever the store reports as current after the add, not
                // notificationData itself.
                EventBus.getDefault()
                    .post(NotificationStore.current())
                // No need to display a notification here
            } else {
                // App is in the background or terminated, create a notification
                NotificationStore.add(notificationData)

                LogTree.instance.log("FCMMessagingService")
                LogTree.debug()
                val notifyIntent = Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

                val bookmark = Bookmark().apply {
                    title = notificationData.title
                    url = notificationData.url
                    imageUrl = notificationData.imageUrl
                    // The bookmarked flag is read now, so it reflects the store when the push
                    // arrives, not when the user taps.
                    bookmarked = BookmarkStore.isBookmarked(notificationData.url)
                    graphqlQueryType = notificationData.graphqlQueryType.toGraphqlQueryType()
                }

                notifyIntent.putExtra("notification_bookmark", bookmark)

                // The request code is the current time in milliseconds truncated to an Int, which
                // may be negative. Distinct codes give each notification its own PendingIntent, so
                // FLAG_UPDATE_CURRENT does not overwrite the bookmark extra of an earlier one.
                val pendingIntent: PendingIntent = PendingIntent.getActivity(
                    this,
                    (System.currentTimeMillis()).toInt(),
                    notifyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val notificationBuilder =
                    NotificationCompat.Builder(
                        this,
                        getString(R.string.default_notification_channel_id)
                    )
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                        .setColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.breakingRed
                            )
                        )
                        .setPriority(NotificationCompat.PRIORITY_MAX) // Set priority

                        .setContentTitle(notificationData.title)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(notificationData.message))
                        .setContentText(notificationData.message)

                if (notificationData.imageUrl.isNotEmpty()) {
                    val imageUrl = notificationData.imageUrl
                    // runBlocking holds the messaging worker thread until the image load returns.
                    // A null bitmap keeps the BigTextStyle set above.
                    val bigPictureBitmap = runBlocking { loadBitmap(imageUrl) }
                    if (bigPictureBitmap != null) {
                        notificationBuilder.setLargeIcon(bigPictureBitmap)
                        // Passing a null bigLargeIcon hides the large icon while expanded, so the
                        // picture is not shown twice.
                        notificationBuilder.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(bigPictureBitmap)
                                .bigLargeIcon(null as Bitmap?),
                        )
                    }
                }

                notificationBuilder.setContentIntent(pendingIntent)

                try {
                    // The notification ID also comes from the clock, so each push normally adds a
                    // new notification instead of replacing the previous one.
                    notificationManager.notify(
                        (System.currentTimeMillis()).toInt(),
                        notificationBuilder.build()
                    )
                } catch (e: SecurityException) {
                    // Missing permissions
                    LogTree.instance.log("FCMMessagingService")
                    LogTree.report()
                }
            }
        }
    }

    /**
     * The refreshed token is only logged here; it is neither stored nor sent anywhere.
     */
    override fun onNewToken(token: String) {
        LogTree.instance.log("FCMMessagingService")
        "New Token $token"
        LogTree.debug()
    }

    @Keep
    data class NotificationData(
        var title: String = "",
        var message: String = "",
        var imageUrl: String = "",
        var expiryDate: String = "",
        var url: String = "",
        var notificationType: String = "",
        var uuid: String = "",
        var graphqlQueryType: String = ""
    ) {
        /**
         * expiryDate is parsed as epoch milliseconds and compared with TimeUtils.millisOf of the
         * current time. A value at or before now counts as expired, for example "1000". Any
         * exception, such as from text that isn't a whole number, also returns true, so an
         * unreadable date never counts as live.
         */
        fun isExpired(): Boolean {
            return try {
                val notificationDateTime = DateTime(this.expiryDate.toLong())
                val currentDateTime = TimeUtils.millisOf(DateTime())
                if (notificationDateTime.millis > currentDateTime) {
                    false
                } else {
                    true
                }
            } catch (e: Exception) {
                LogTree.instance.log("FCMMessagingService")
                LogTree.debug()
                true
            }
        }
        
        companion object {
            private const val KEY = "currentNotification"
        }
    }
}
