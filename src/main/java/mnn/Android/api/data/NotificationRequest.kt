/*
 * Request body that carries a single flag turning notifications on or off.
 */
package mnn.Android.api.data

data class NotificationRequest (
    val enableNotification: Boolean
)
