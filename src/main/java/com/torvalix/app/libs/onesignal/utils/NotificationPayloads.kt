package com.torvalix.app.libs.onesignal.utils

import com.onesignal.notifications.INotification
import com.torvalix.app.core.common.model.notification.NotificationData
import io.paperdb.Paper
import kotlinx.serialization.json.Json

/** The app's push payloads: read from a OneSignal notification, and the list kept on the device. */
object NotificationPayloads {
    private const val KEY = "currentNotification"
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }

    /**
     * The payload a notification carries in its additional data (the same keys as NotificationData),
     * with the notification's own title, body, id and collapse id; null when it carries none.
     */
    @JvmStatic
    fun toNotificationData(notification: INotification): NotificationData? {
        val data = notification.additionalData ?: return null
        val payload = runCatching { json.decodeFromString(NotificationData.serializer(), data.toString()) }.getOrNull() ?: return null
        return payload.copy(
            title = notification.title ?: payload.title,
            body = notification.body ?: payload.body,
            imageUrl = payload.imageUrl.ifEmpty { notification.bigPicture.orEmpty() },
            url = payload.url.ifEmpty { notification.launchURL.orEmpty() },
            notificationId = notification.androidNotificationId,
            collapseId = notification.collapseId ?: payload.collapseId,
        )
    }

    /** The notifications kept under "currentNotification", newest first; a failed read throws. */
    @JvmStatic
    fun stored(): List<NotificationData> = Paper.book().read<ArrayList<NotificationData>>(KEY) ?: emptyList()
}
