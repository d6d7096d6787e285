/*
 * Fetches a JSON file of notification types from the storage endpoint, typed as
 * NotificationTypeResponse.
 */
package mnn.Android.api.tasks

import mnn.Android.api.Repository
import mnn.Android.api.data.story.NotificationTypeResponse

internal class NotificationTypesTask : BaseGetTask<NotificationTypeResponse>(NotificationTypeResponse::class.java) {
    override fun createUrl(): String = Repository.createStorageEndpointUrl("files/notification_types_apdroid.json")
}
