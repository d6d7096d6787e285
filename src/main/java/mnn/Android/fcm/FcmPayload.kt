/*
 * Holds the fields of a push notification as a Parcelable data class. Every field is optional, and
 * the raw action code is private and read only through payloadAction.
 */
package mnn.Android.fcm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FcmPayload(
    val title: String? = null,
    val body: String? = null,
    val cardId: String? = null,
    val silent: Boolean = false,
    val sound: String? = null,
    private val action: Int? = null,
    val deviceId: String? = null,
    val leadImage: String? = null,
    val contentType: String? = null,
    val contentId : String? = null,
    val isPr : String? = null,
    val notificationUrl : String? = null,
): Parcelable {
    val payloadAction: FcmPayloadAction
        get() = FcmPayloadAction.fromValue(action)
}
