/*
 * Handles each incoming push before it is shown. It converts the push to NotificationData and
 * returns early if that fails or the data is not marked as from the CMS. Otherwise it stores the
 * notification at the head of the list saved under "currentNotification", after dropping expired
 * entries and entries with the same non-blank collapse id. It then registers a high-importance
 * channel and installs an extender that sets the text, an optional downloaded image, and Save and
 * Share actions. Storage failures are caught, so the notification is still built.
 */
package com.torvalix.app.libs.onesignal.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.Keep
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.notification.NotificationData
import io.paperdb.Paper
import mnn.Android.R
import kotlinx.coroutines.runBlocking
import com.torvalix.app.libs.onesignal.utils.NotificationPayloads as s0
import com.onesignal.notifications.IMutableNotification as b
import com.onesignal.notifications.INotificationReceivedEvent as c
import com.onesignal.notifications.INotificationServiceExtension
import net.sydalor.android.results.ResultChecks as d
import kotlinx.coroutines.Dispatchers as j
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat as y
import net.sydalor.android.continuations3.runLinkType

@Keep
class ApOneSignalNotificationService : INotificationServiceExtension {
    override fun onNotificationReceived(event: c) {
        val callback = event.notification
        net.sydalor.android.logging.LogTree.a.e("[Notification]", callback.notificationId, callback.title, callback.body, callback.additionalData)
        val notificationData = s0.toNotificationData(callback)
        // A payload that cannot be converted returns before any storage or extender setup.
        if (notificationData == null) {
            return
        }
        notificationData.toString()
        net.sydalor.android.logging.LogTree.a.e()
        // Only CMS-origin notifications are stored and restyled; any other stops here with no
        // extender installed.
        if (!notificationData.isFromCMS) {
            return
        }
        val newNotification = notificationData
        // Stores the new notification first, dropping expired ones and any it collapses
        runCatching {
            // If the stored list cannot be read, an empty list is used instead, so the new
            // notification is still written on its own rather than the whole chain failing.
            kotlin.runCatching {
                s0.stored()
            }.onFailure {
                notificationData.toString()
                net.sydalor.android.logging.LogTree.a.o()
            }.getOrDefault(emptyList())
        }.mapCatching {
            it.filterNot(NotificationData::isExpired)
        }.mapCatching {
            // Example: the stored collapse ids are "a" and "b" and the new one is "a", so only "b"
            // remains before the new entry is prepended. A blank new collapse id removes nothing.
            it.filterNot { if (newNotification.collapseId.isNotBlank()) it.collapseId == newNotification.collapseId else false }
        }.mapCatching {
            // Inserting at index 0 keeps the list ordered newest first.
            it.toMutableList().apply { add(0, newNotification) }
        }.mapCatching {
            // Each successful run replaces the whole list under this key.
            Paper.book().write("currentNotification", ArrayList(it))
        }.onFailure {
            notificationData.toString()
            net.sydalor.android.logging.LogTree.a.o()
        }
        net.sydalor.android.logging.LogTree.a.e()
        val context = event.context
        val id = context.getString(R.string.default_notification_channel_id)
        val name = context.getString(R.string.default_notification_channel_name)
        val description = context.getString(R.string.default_notification_channel_description)
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        // This runs on every CMS notification. For an id that already exists, Android keeps the
        // channel's original importance and only updates its name and description.
        val notificationChannel = NotificationChannel(id, name, importance)
        notificationChannel.description = description
        if (notificationChannel.canShowBadge()) {
            notificationChannel.setShowBadge(true)
        }
        y.from(context).createNotificationChannel(notificationChannel)
        // The extender captures notificationData and context and applies them when the
        // notification is built.
        callback.setExtender { notificationBuilder ->
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setOnlyAlertOnce(true)
            // highest priority
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
            // title, expanded text style and content text
            notificationBuilder.setContentTitle(notificationData.title)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(notificationData.body)
            // The big text style is the default; a successfully loaded image replaces it with the
            // picture style below.
            notificationBuilder.setStyle(bigTextStyle)
            notificationBuilder.setContentText(notificationData.body)
            // An empty imageUrl skips the download, and a null bitmap keeps the big text style.
            if (notificationData.imageUrl.length > 0) {
                val imageUrl = notificationData.imageUrl
                // runBlocking holds the calling thread until the load on the IO dispatcher
                // finishes, so a slow image delays the whole notification.
                val bitmap = runBlocking(j.IO) { com.torvalix.app.loadBitmap(imageUrl) }
                if (bitmap != null) {
                    // large icon plus a picture style showing the image
                    notificationBuilder.setLargeIcon(bitmap)
                    val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    bigPictureStyle.bigPicture(bitmap)
                    // A null large icon in the expanded view hides the thumbnail there, so only
                    // the big picture is shown.
                    bigPictureStyle.bigLargeIcon(null as Bitmap?)
                    notificationBuilder.setStyle(bigPictureStyle)
                }
            }
            // An icon id of 0 gives the action no icon.
            notificationBuilder.addAction(0, context.getString(R.string.save), getPendingIntentForSave(context, notificationData))
            notificationBuilder.addAction(0, context.getString(R.string.share), getPendingIntentForShare(context, notificationData))
            notificationBuilder
        }
    }

    private fun getPendingIntentForSave(context: Context, payload: NotificationData): PendingIntent {
        // For a non-blank url, runLinkType supplies the query type. If it returns null, the
        // payload's graphqlQueryType string is converted instead. A blank url skips the lookup.
        val graphqlType = if (payload.url.isNotBlank()) {
            val queryType: GraphqlQueryType? = runBlocking(j.IO) { runLinkType(payload.url) }
            queryType ?: d.toGraphqlQueryType(payload.graphqlQueryType)
        } else {
            d.toGraphqlQueryType(payload.graphqlQueryType)
        }
        val article = Article().apply {
            title = payload.title
            url = payload.url
            imageUrl = payload.imageUrl
            // The bookmark state is read when the notification is built, so it reflects bookmarks
            // at arrival time.
            bookmarked = net.sydalor.android.mappers.ArticleMappers.mapper.isBookmarked(payload.url)
            graphqlQueryType = graphqlType
        }
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("bookmark", article)
            putExtra("is_from_save_notification", true)
            putExtra("notification_id", payload.notificationId)
            // CLEAR_TOP with NEW_TASK brings an existing MainActivity forward and removes the
            // activities above it, instead of stacking a new copy.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // FLAG_UPDATE_CURRENT swaps in this payload's extras when a matching PendingIntent with
        // the same request code already exists.
        return PendingIntent.getActivity(context, keyFor(payload), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getPendingIntentForShare(context: Context, payload: NotificationData): PendingIntent {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, payload.url)
            putExtra(Intent.EXTRA_SUBJECT, payload.body)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The chooser wraps the send intent, so the user picks a target app each time instead of a
        // remembered default.
        val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_via)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        return PendingIntent.getActivity(context, keyFor(payload), shareIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Notifications sharing a collapse id get the same request code. Otherwise the url's hash is
     * used, so two pushes with the same url and no collapse id also share one.
     */
    private fun keyFor(payload: NotificationData): Int =
        if (payload.collapseId.isNotBlank()) payload.collapseId.hashCode() else payload.url.hashCode()

    private fun b.torvaLixBasicFormat(context: Context) {
        setExtender { builder ->
            builder.setAutoCancel(true)
            builder.setColor(context.getColor(R.color.breakingRed))
            // highest priority
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            builder
        }
    }
}
