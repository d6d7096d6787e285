/*
 * Holds a serializable notification payload whose fields default to empty strings and an id of -1,
 * and answers whether it still equals that default, has expired, or came from the CMS origin.
 */
package com.torvalix.app.notification.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import net.sydalor.android.cj0.a as Logger
import net.sydalor.android.je.a as Eyebrow
import org.joda.time.DateTime
import org.joda.time.chrono.ISOChronology

@Serializable
@Keep
data class NotificationData(
    var title: String = "",
    var body: String = "",
    var imageUrl: String = "",
    var expiryDate: String = "",
    var url: String = "",
    var notificationType: String = "",
    var uuid: String = "",
    var graphqlQueryType: String = "",
    val imageMimeType: String = "",
    val contentType: String = "",
    val origin: String = "",
    var notificationId: Int = -1
) {
    fun toEyebrow(isEnabled: Boolean) =
        Eyebrow(uuid, title, isEnabled)

    /**
     * Data class equality compares every constructor field, so setting even notificationId to 5
     * makes this false.
     */
    fun isDefault() = equals(NotificationData())

    // An expiry date that cannot be parsed counts as expired.
    fun isExpired(): Boolean {
        return try {
            // expiryDate is read as a millisecond count, so an empty or non-numeric string throws
            // and lands in the catch.
            val expiry = DateTime(expiryDate.toLong(), ISOChronology.S())
            val now = DateTime().b()
            // Only a strictly greater expiry counts as unexpired, so equal values are treated as
            // expired.
            !(expiry.b() > now)
        } catch (e: Throwable) {
            Logger.a.w()
            true
        }
    }

    /**
     * The comparison is case-sensitive, so "cms" does not count.
     */
    fun isFromCMS() = origin == ORIGIN_CMS

    companion object {
        private const val KEY = "currentNotification"
        private const val ORIGIN_CMS = "CMS"
    }
}
