/*
 * Holds one notification's payload as a serializable data class whose fields default to empty
 * strings, and derives two flags from it: whether the expiry time has passed and whether the
 * origin marks it as CMS.
 */
package com.torvalix.app.core.common.model.notification

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import net.sydalor.android.logging.LogTree
import org.joda.time.DateTime
import org.joda.time.chrono.ISOChronology

@Serializable
@Keep
public data class NotificationData(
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
    var notificationId: Int = -1,
    var collapseId: String = "",
) {
    // An unparsable expiry date counts as expired.
    public val isExpired: Boolean
        get() = try {
            // expiryDate is read as epoch milliseconds, and an expiry exactly equal to now counts
            // as expired. For example, "0" is expired.
            DateTime(
                expiryDate.toLong(),
                ISOChronology.getInstance(),
            ).millis <= DateTime().millis
        } catch (e: Throwable) {
            LogTree.logger.log()
            true
        }

    /**
     * Exact, case-sensitive match, so "cms" is false.
     */
    public val isFromCMS: Boolean
        get() = origin == ORIGIN_CMS

    public companion object {
        private const val ORIGIN_CMS = "CMS"
    }
}
