/*
 * Requests the favorites feed of the current account, reading AccountManager.account each time the
 * URL is built.
 */
package mnn.Android.api.tasks

import mnn.Android.api.AccountManager
import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoriesResponse

internal class SavedStoriesTask : BaseGetTask<StoriesResponse>(StoriesResponse::class.java) {
    init {
        // The zero cache time is set once, at construction.
        setMaxCacheTimeMs(0)
    }

    override fun createUrl(): String = Repository.createAPIEndpointUrl("feed/account/${AccountManager.account?.id}/favorites")
}
