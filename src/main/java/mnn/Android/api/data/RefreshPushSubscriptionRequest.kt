/*
 * Push-token payload with notification tags and version; every field is non-null.
 */
package mnn.Android.api.data

data class RefreshPushSubscriptionRequest(
    val pushToken: String,
    val notificationTags: List<String>,
    val notificationVersion: String
)
