/*
 * Fetches the forced-delete tag list from storage as a DeleteTopicResponse.
 */
package mnn.Android.api.tasks

import mnn.Android.api.data.DeleteTopicResponse

class BlockedTopicsTask : BaseGetTask<DeleteTopicResponse>(DeleteTopicResponse::class.java) {

    override fun createUrl(): String {
        return createStorageEndpointUrl("tags/force_delete.json")
    }

}
