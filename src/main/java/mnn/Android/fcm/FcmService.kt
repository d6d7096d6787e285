/*
 * Turns incoming Firebase Cloud Messaging data messages into app behaviour. parsePayload reads the
 * string map into an FcmPayload. onMessageReceived then either runs a silent account refresh or
 * builds a custom-layout notification plus a group summary and posts both. Tapping opens the
 * intent from ScreenOpener, and dismissing sends the payload to NotificationDismissedReceiver. On
 * Android O and later, initNotificationChannel must run before anything is posted, because both
 * builders target the custom-sound channel it creates. Token refreshes go to Repository.
 */
package mnn.Android.fcm

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Locale

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.Repository
import mnn.Android.api.SettingsManager
import mnn.Android.api.event.BreakingNewsEvent
import mnn.Android.api.tasks.TopStoriesFeedParameters
import mnn.Android.extensions.logD
import mnn.Android.ui.ScreenOpener

import org.greenrobot.eventbus.EventBus

/**
 * FirebaseMessagingService calls onMessageReceived off the main thread, so the blocking Glide load
 * below does not stall the UI.
 */
class FcmService : FirebaseMessagingService() {


    companion object {
        @SuppressLint("NewApi")
        fun initNotificationChannel(appContext: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // for custom sound
                val generalNotificationChannel = NotificationChannel(
                    appContext.getString(R.string.general_notification_channel_id_custom_sound),
                    appContext.getString(R.string.general_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                // A channel's sound is fixed when its id is first created, so changing this URI
                // later does not change the sound of a channel already installed.
                generalNotificationChannel.setSound(
                    Uri.parse("android.resource://${appContext.packageName}/2131820544"),
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
                val radioPlayerNotificationChannel: NotificationChannel = NotificationChannel(
                    appContext.getString(R.string.radio_player_notification_channel_id),
                    appContext.getString(R.string.radio_player_notification_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
                val notificationManager = appContext
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Registering an id that already exists keeps the user's settings for it, so
                // calling this on every start is harmless.
                notificationManager.createNotificationChannels(
                    listOf(generalNotificationChannel, radioPlayerNotificationChannel)
                )

                // Remove the plain "General Notifications" channel
                notificationManager.deleteNotificationChannel(
                    appContext.getString(R.string.general_notification_channel_id)
                )
            }
        }
    }

    /**
     * Copies the data map into an FcmPayload without validation. Absent keys leave title, body,
     * cardId, sound, deviceId and leadImage null. contentType, contentId and notificationUrl
     * become "" instead, and isPr becomes "false".
     */
    private fun parsePayload(data : Map<String, String>) : FcmPayload {
        val title = data["title"]
        val body = data["body"]
        val cardId = data["cardId"]
        val silent = data["silent"]?.toBoolean() ?: false
        val sound = data["sound"]
        // Example: {"silent":"TRUE","action":"x"} gives silent true, since toBoolean ignores case,
        // and the default action value, since "x" is not an integer.
        val action = data["action"]?.toIntOrNull() ?: FcmPayloadAction.getDefault().value
        val deviceId = data["deviceId"]
        val leadImage = data["leadImage"]
        val contentType = if (data.containsKey("contentType")) data["contentType"] else ""
        val contentId = if (data.containsKey("contentId")) data["contentId"] else ""
        val isPr = if (data.containsKey("isPr")) data["isPr"] else "false"
        val notificationUrl = if (data.containsKey("notificationUrl")) data["notificationUrl"] else ""

        return FcmPayload(title, body, cardId, silent,
            sound, action, deviceId, leadImage, contentType, contentId, isPr, notificationUrl)
    }

    /**
     * Blocks until Glide returns the bitmap or fails. On any failure, including a null or
     * unreachable URL, it hides the image view in the given layout and returns null.
     */
    private fun loadLeadImage(imageUrl: String?,
                              notificationLayout: RemoteViews): Bitmap? {
        try {
            return Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .submit()
                .get()
        } catch (e: Exception) {
            notificationLayout.setViewVisibility(R.id.notification_image, View.GONE)
            e.printStackTrace()
        }
        return null
    }

    /**
     * A null cardId counts as not saved, so messages without a card id are not held back by this
     * check.
     */
    private fun isCardSaved(cardId: String?) : Boolean {
        return cardId?.let { SettingsManager.isNotificationIdSaved(it) } ?: false
    }

    /**
     * Silent messages never show anything. The only silent action handled is an account refresh.
     * Other messages are shown only when all of these hold: the body is non-empty, the action is
     * ACTION_OPEN_APP or ACTION_OPEN_CARD, and the card id is not saved. Every other combination
     * is dropped.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logD("FCM message received: ${remoteMessage.data}")
        val data = remoteMessage.data
        val payload = parsePayload(data)
        // Equal card ids give equal ids, so a repeated push for one card replaces its
        // notification. Without a card id, the current time is truncated to an Int, which may be
        // negative.
        val notificationId: Int = payload.cardId?.hashCode() ?: System.currentTimeMillis().toInt()
        // A missing body becomes "", which the check below treats as nothing to show.
        val title = payload.title ?: resources.getString(R.string.app_name)
        val body = payload.body ?: ""

        if (payload.silent) {
            when (payload.payloadAction) {
                FcmPayloadAction.ACTION_SILENT_UPDATE_ACCOUNT -> {
                    // Refresh the account unless this device sent the update
                    if (payload.deviceId != Repository.DEVICE_ID) {
                        // A missing deviceId also triggers the refresh, unless
                        // Repository.DEVICE_ID is null too.
                        Repository.getAccount(null)
                    }
                }
                else -> {
                }
            }
        } else if (body.isNotEmpty()) {
            when (payload.payloadAction) {
                FcmPayloadAction.ACTION_OPEN_APP, FcmPayloadAction.ACTION_OPEN_CARD -> {
                    if (!isCardSaved(payload.cardId)) {
                        var deepLinkIntent: Intent
                        var deepLinkPendingIntent: PendingIntent
                        val notificationLayout: RemoteViews
                        val notificationLayoutExpanded: RemoteViews
                        val notificationBuilder: NotificationCompat.Builder
                        val notificationSummaryBuilder: NotificationCompat.Builder
                        val notificationManagerCompat: NotificationManagerCompat

                        deepLinkIntent =
                            ScreenOpener.createNotificationHandleIntent(applicationContext, payload)
                        // Using notificationId as the request code keeps each card's tap intent
                        // separate. FLAG_UPDATE_CURRENT refreshes its extras when the same card is
                        // pushed again.
                        deepLinkPendingIntent = PendingIntent.getActivity(
                            applicationContext,
                            notificationId,
                            deepLinkIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        notificationLayout = RemoteViews(packageName, R.layout.notification_collapsed)
                        notificationLayoutExpanded = RemoteViews(packageName, R.layout.notification_expanded)

                        // handle image if it is set
                        if (!payload.leadImage.isNullOrEmpty()) {
                            // The notification is posted only after this image fetch succeeds or
                            // fails.
                            notificationLayoutExpanded.setImageViewBitmap(
                                R.id.notification_image,
                                loadLeadImage(payload.leadImage, notificationLayoutExpanded)
                            )
                        } else {
                            notificationLayoutExpanded.setViewVisibility(
                                R.id.notification_image,
                                View.GONE
                            )
                        }
                        notificationLayout.setTextViewText(R.id.notification_title, title)
                        notificationLayout.setTextViewText(R.id.notification_text, body)

                        notificationLayoutExpanded.setTextViewText(R.id.notification_title, title)
                        notificationLayoutExpanded.setTextViewText(R.id.notification_text, body)

                        val deleteIntent = Intent(applicationContext, NotificationDismissedReceiver::class.java)
                        // NotificationDismissedReceiver reads the payload under this exact key, so
                        // the two strings must match.
                        deleteIntent.putExtra("NotificationHandleActivity.payload", payload)
                        // The request code is the notification id, so each card's delete intent
                        // keeps its own payload and a dismissal reports the card that was
                        // dismissed.
                        val deletePendingIntent = PendingIntent.getBroadcast(
                            applicationContext,
                            notificationId,
                            deleteIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                        // setOnlyAlertOnce stops a re-post under the same id from alerting again,
                        // and setAutoCancel removes the notification once tapped.
                        notificationBuilder =
                            NotificationCompat.Builder(
                                applicationContext,
                                resources.getString(R.string.general_notification_channel_id_custom_sound)
                            )
                                .setSmallIcon(R.drawable.ic_notification)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.theme_notification
                                    )
                                )
                                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                                .setShowWhen(true)
                                .setAutoCancel(true)
                                .setOnlyAlertOnce(true)
                                .setContentIntent(deepLinkPendingIntent)
                                .setDeleteIntent(deletePendingIntent)
                                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                                .setCustomContentView(notificationLayout)
                                .setCustomBigContentView(notificationLayoutExpanded)
                                .setGroup("GROUP_KEY_WORK_EMAIL")

                        // group summary
                        notificationSummaryBuilder =
                            NotificationCompat.Builder(
                                applicationContext,
                                resources.getString(R.string.general_notification_channel_id_custom_sound)
                            )
                                .setSmallIcon(R.drawable.ic_notification)
                                .setContentTitle(title)
                                .setContentText(body)
                                .setColor(
                                    ContextCompat.getColor(
                                        applicationContext,
                                        R.color.theme_notification
                                    )
                                )
                                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                                .setShowWhen(true)
                                .setAutoCancel(
                                    true
                                )
                                .setOnlyAlertOnce(true)
                                .setContentIntent(
                                    deepLinkPendingIntent
                                )
                                .setDeleteIntent(deletePendingIntent)
                                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                                .setCustomContentView(notificationLayout)
                                .setCustomBigContentView(
                                    notificationLayoutExpanded
                                )
                                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                                .setGroupSummary(true)
                                .setGroup("GROUP_KEY_WORK_EMAIL")

                        // A missing sound value, or "none" in any case, silences both
                        // notifications. Any other value, such as "chime", plays the fixed
                        // resource URI rather than a sound named by the value. On Android O and
                        // later the channel's sound applies instead.
                        if (payload.sound != null) {
                            val sound = payload.sound?.lowercase(Locale.ROOT)
                            if (sound != "none") {
                                notificationBuilder.setSound(
                                    Uri.parse(
                                        "android.resource://${applicationContext.packageName}/2131820544"
                                    )
                                )
                                notificationSummaryBuilder.setSound(
                                    Uri.parse(
                                        "android.resource://${applicationContext.packageName}/2131820544"
                                    )
                                )
                            } else {
                                notificationBuilder.setNotificationSilent()
                                notificationSummaryBuilder.setNotificationSilent()
                            }
                        } else {
                            notificationBuilder.setNotificationSilent()
                            notificationSummaryBuilder.setNotificationSilent()
                        }

                        (applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager).apply {
                            // Receipt is reported only while the screen is not interactive. Pushes
                            // that arrive with the screen on are not reported here.
                            if (!isInteractive) {
                                Analytics.reportPushReceived(payload)
                            }
                        }

                        notificationManagerCompat =
                            NotificationManagerCompat.from(this)
                        notificationManagerCompat.notify(notificationId, notificationBuilder.build())
                        // The summary always uses id 0, so each push replaces the single summary
                        // with its own title, text and intents. GROUP_ALERT_CHILDREN leaves
                        // alerting to the child.
                        notificationManagerCompat.notify(0, notificationSummaryBuilder.build())

                        // Only ACTION_OPEN_CARD with a non-empty card id continues. It queues the
                        // id as pending breaking news, invalidates the top stories feed and posts
                        // BreakingNewsEvent to EventBus subscribers, all after the notification is
                        // shown.
                        if (payload.payloadAction == FcmPayloadAction.ACTION_OPEN_CARD
                            && !payload.cardId.isNullOrEmpty()) {
                            SettingsManager.addPendingBreakingNewsId(payload.cardId!!)
                            Repository.invalidateTopStories(TopStoriesFeedParameters("GCS"))
                            EventBus.getDefault().post(BreakingNewsEvent())
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Firebase calls this when the registration token changes, and the new token goes to
     * Repository to update the push subscription.
     */
    override fun onNewToken(token: String) {
        logD("FCM token refreshed")
        Repository.refreshPushSubscription(token)
    }
}
