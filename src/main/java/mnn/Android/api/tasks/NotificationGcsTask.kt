/*
 * Fetches the notifications list from the storage endpoint rather than the API endpoint.
 */
package mnn.Android.api.tasks

import java.util.concurrent.TimeUnit

import mnn.Android.api.data.NotificationResponse

internal class NotificationGcsTask : BaseGetTask<NotificationResponse>(NotificationResponse::class.java) {

    init {
        // TimeUnit turns 30 seconds into 30000 ms.
        setMaxCacheTimeMs(TimeUnit.SECONDS.toMillis(30))
    }

    override fun createUrl(): String = createStorageEndpointUrl("static/notifications_list")
}
