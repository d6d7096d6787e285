/*
 * Parcelable notification category in which only id is required; colour and title default to null.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationType(
        val colorHex: String? = null,
        val notificationTitle: String? = null,
        val id: String
): Parcelable
