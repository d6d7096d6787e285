/*
 * A response with an id, an optional end time and a notification type, plus BaseResponse status
 * fields.
 */
package mnn.Android.api.data

import java.util.Date
import mnn.Android.api.data.story.NotificationType

data class EyebrowResponse(
    val id: String = "",
    val endDateTime: Date? = null,
    val notificationType: NotificationType? = null
):BaseResponse()
