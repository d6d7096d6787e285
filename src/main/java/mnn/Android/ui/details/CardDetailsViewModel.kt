/*
 * Fetches a StoryCard by card id for ServerDataViewModel, with a null input mapped to an empty id.
 * The stale-data listener isn't forwarded, and only a null card counts as empty.
 */
package mnn.Android.ui.details

import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoryCard
import mnn.Android.ui.ServerDataViewModel
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

class CardDetailsViewModel : ServerDataViewModel<String, StoryCard>() {
    override fun isEmptyResponse(data: StoryCard?): Boolean {
        return data == null
    }

    override fun callRepository(input: String?, listener: TaskListener<StoryCard>, staleDataListener: TaskStaleDataListener<StoryCard>?) {
        Repository.getStoryCard(input ?: "", listener)
    }

    override fun invalidateCache(input: String?) {
        // Uses the same null-to-empty id mapping as callRepository.
        Repository.invalidateStoryCard(input ?: "")
    }
}
