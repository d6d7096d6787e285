package com.torvalix.app.libs.onesignal.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.Keep
import androidx.core.graphics.drawable.IconCompat
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.notification.NotificationData
import io.paperdb.Paper
import mnn.Android.R
import kotlinx.coroutines.BuildersKt
import net.sydalor.android.fy.s0
import net.sydalor.android.config.b
import net.sydalor.android.config.c
import net.sydalor.android.lx.d
import net.sydalor.android.ng0.f
import net.sydalor.android.callback.j
import net.sydalor.android.v6.m
import net.sydalor.android.v6.n
import net.sydalor.android.v6.p
import net.sydalor.android.v6.y
import net.sydalor.android.wg.e
import net.sydalor.android.appdi.h

@Keep
class ApOneSignalNotificationService {
    fun onNotificationReceived(event: c) {
        val callback = (event as f).b
        net.sydalor.android.logging.LogTree.a.e("[Notification]", callback.h_2, callback.i, callback.j, callback.x)
        val notificationData = s0.z(callback)
        if (notificationData == null) {
            return
        }
        notificationData.toString()
        net.sydalor.android.logging.LogTree.a.e()
        // Only CMS notifications are stored and restyled. Others return here, before the channel
        // is set up or the builder callback is installed.
        if (!notificationData.isFromCMS) {
            return
        }
        val newNotification = notificationData
        // Stores the new notification first, dropping expired ones and any it collapses
        runCatching {
            // A failed read falls back to an empty list, so the new notification is still saved.
            kotlin.runCatching {
                s0.w()
            }.onFailure {
                notificationData.toString()
                net.sydalor.android.logging.LogTree.a.o()
            }.getOrDefault(emptyList())
        }.mapCatching {
            it.filterNot(NotificationData::isExpired)
        }.mapCatching {
            // A blank collapseId collapses nothing. Only stored entries with the same non-blank id
            // are dropped.
            it.filterNot { if (newNotification.collapseId.isNotBlank()) it.collapseId == newNotification.collapseId else false }
        }.mapCatching {
            // Index 0 keeps the newest notification first.
            it.toMutableList().apply { add(0, newNotification) }
        }.mapCatching {
            // The whole stored list is replaced under "currentNotification". If this fails, it is
            // only logged and the notification is still shown.
            Paper.book().write("currentNotification", ArrayList(it))
        }.onFailure {
            notificationData.toString()
            net.sydalor.android.logging.LogTree.a.o()
        }
        net.sydalor.android.logging.LogTree.a.e()
        val context = event.a
        val id = context.getString(R.string.default_notification_channel_id)
        val name = context.getString(R.string.default_notification_channel_name)
        val description = context.getString(R.string.default_notification_channel_description)
        // 4 is NotificationManager.IMPORTANCE_HIGH.
        val importance: Int = 4
        val notificationChannel = NotificationChannel(id, name, importance)
        notificationChannel.description = description
        if (notificationChannel.canShowBadge()) {
            notificationChannel.setShowBadge(true)
        }
        y(context).b.createNotificationChannel(notificationChannel)
        callback.a = { notificationBuilder ->
            notificationBuilder.e(Notification.FLAG_AUTO_CANCEL, true)
            notificationBuilder.e(Notification.FLAG_ONLY_ALERT_ONCE, true)
            // highest priority
            notificationBuilder.j = 2
            // title, expanded text style and content text
            notificationBuilder.e = p.c(notificationData.title)
            val bigTextStyle = n(0)
            bigTextStyle.f = p.c(notificationData.body)
            notificationBuilder.h(bigTextStyle)
            notificationBuilder.f = p.c(notificationData.body)
            if (notificationData.imageUrl.length > 0) {
                val imageUrl = notificationData.imageUrl
                // The image is fetched while the notification is being built. A null result leaves
                // a text-only notification.
                val bitmap = BuildersKt.runBlocking(j.b, net.sydalor.android.eh.a(imageUrl, null, 1)) as Bitmap?
                if (bitmap != null) {
                    // large icon plus a picture style showing the image
                    notificationBuilder.f(bitmap)
                    val bigPictureStyle = m()
                    val icon = IconCompat(1)
                    icon.b = bitmap
                    bigPictureStyle.e = icon
                    bigPictureStyle.f = null
                    bigPictureStyle.g = true
                    notificationBuilder.h(bigPictureStyle)
                }
            }
            notificationBuilder.a(0, context.getString(R.string.save), getPendingIntentForSave(context, notificationData))
            notificationBuilder.a(0, context.getString(R.string.share), getPendingIntentForShare(context, notificationData))
            notificationBuilder
        }
    }

    private fun getPendingIntentForSave(context: Context, payload: NotificationData): PendingIntent {
        val graphqlType = if (payload.url.isNotBlank()) {
            val repository = (net.sydalor.android.c20.b.r(context, net.sydalor.android.yg.a::class.java) as h).h.get() as e
            // A null lookup result falls back to the type carried in the payload.
            val queryType = BuildersKt.runBlocking(j.b, net.sydalor.android.ar.b(repository, payload, null, 1)) as GraphqlQueryType?
            queryType ?: d.Q(payload.graphqlQueryType)
        } else {
            d.Q(payload.graphqlQueryType)
        }
        val article = Article().apply {
            title = payload.title
            url = payload.url
            imageUrl = payload.imageUrl
            // The bookmark state is read when the notification is built, not when the action is
            // tapped.
            isBookmarked = net.sydalor.android.fq.a.a.f(payload.url)
            graphqlQueryType = graphqlType
        }
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("bookmark", article)
            putExtra("is_from_save_notification", true)
            putExtra("notification_id", payload.notificationId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // The request code comes from keyFor. With FLAG_UPDATE_CURRENT, a later notification with
        // the same key refreshes the extras of the matching pending intent.
        return PendingIntent.getActivity(context, keyFor(payload), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun getPendingIntentForShare(context: Context, payload: NotificationData): PendingIntent {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, payload.url)
            putExtra(Intent.EXTRA_SUBJECT, payload.body)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_via)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        return PendingIntent.getActivity(context, keyFor(payload), shareIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * The key is collapseId.hashCode(), or url.hashCode() when collapseId is blank. Notifications
     * sharing a collapseId therefore share pending intents.
     */
    private fun keyFor(payload: NotificationData): Int =
        if (payload.collapseId.isNotBlank()) payload.collapseId.hashCode() else payload.url.hashCode()

    private fun b.torvaLixBasicFormat(context: Context) {
        (this as net.sydalor.android.ng0.c).a = { builder ->
            builder.e(Notification.FLAG_AUTO_CANCEL, true)
            builder.r = context.getColor(R.color.breakingRed)
            // highest priority
            builder.j = 2
            builder
        }
    }
}
