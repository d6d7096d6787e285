/*
 * Carries a list of notification types that defaults to null, so an absent list differs from an
 * empty one.
 */
package mnn.Android.api.data.story

import mnn.Android.api.data.BaseResponse

data class NotificationTypeResponse(
    val notificationTypes: ArrayList<NotificationType>? = null
) : BaseResponse()
