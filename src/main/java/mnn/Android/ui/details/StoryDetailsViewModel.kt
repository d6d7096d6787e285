/*
 * Loads a story's content through the ServerDataViewModel hooks at the bottom, then loads the
 * extra data the story refers to and publishes it through LiveData fields. fetchAdditionalData
 * fetches the sports poll card first, when there is one, because the batched request built in
 * fireAdditionalDataMultiRequest reads that card's teams to decide which logo media to request.
 * The batch also holds medal count cards, related headlines and rich embed cards; each request's
 * merge callback writes into one shared MultiContentAdditionalData. The joint success handler
 * turns that data into image URLs and posts it. A Vimeo streaming URL lookup is separate and
 * reports through its own pair of fields.
 */
package mnn.Android.ui.details

import androidx.lifecycle.MutableLiveData
import mnn.Android.api.MultiTaskListener
import mnn.Android.api.Repository
import mnn.Android.api.data.story.AdditionalStoryData
import mnn.Android.api.data.story.MultiContentAdditionalData
import mnn.Android.api.data.story.RelatedStoryHeadlinesResponse
import mnn.Android.api.data.story.RichEmbed
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryContentAdditionalData
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.vimeo.VimeoDetailsResponse
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.ServerDataViewModel
import si.garratia.inuit.android.serverapi.MultiRequest
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskRunner
import si.garratia.inuit.android.serverapi.TaskStaleDataListener

/**
 * Observers of additionalContentData can get two values for one story: a poll-only value, then the
 * full value.
 */
class StoryDetailsViewModel : ServerDataViewModel<String, StoryContent>() {

    /**
     * Set to true only when the joint request as a whole reports failure; a single failed
     * sub-request does not set it.
     */
    val additionalDataError = MutableLiveData<Boolean>()
    /**
     * Posted first with only the poll card, when one loads, and again when the batched request
     * succeeds.
     */
    val additionalContentData = MutableLiveData<StoryContentAdditionalData>()

    /**
     * Receives the streaming URL from getVimeoStreamingUrl, which can be null if the response has
     * no data.
     */
    val vimeoStreamData = MutableLiveData<String>()
    val vimeoStreamError = MutableLiveData<Throwable>()

    /**
     * On poll card failure the batch still runs, but sportPollCard stays unset, so no team logo
     * requests are added to it.
     */
    fun fetchAdditionalData(contentShortID: String? = null, additionalStoryData: AdditionalStoryData) {

        if (additionalStoryData.sportsPollId != null)
            Repository.getStoryCard(additionalStoryData.sportsPollId, object : TaskListener<StoryCard> {
                override fun onSuccess(result: Result<StoryCard>?) {
                    // Stores the card on additionalStoryData because
                    // fireAdditionalDataMultiRequest and its success handler read the poll card
                    // from there, not from this callback.
                    additionalStoryData.sportPollCard = result?.data
                    // Posts the poll early so it can be shown before the slower batched request
                    // finishes.
                    additionalContentData.value = StoryContentAdditionalData(sportsPollData = additionalStoryData.sportPollCard)
                    fireAdditionalDataMultiRequest(contentShortID, additionalStoryData)
                }

                override fun onFailed(error: Throwable?) {
                    fireAdditionalDataMultiRequest(contentShortID, additionalStoryData)
                }

            })
        else
            fireAdditionalDataMultiRequest(contentShortID, additionalStoryData)
    }

    // Loads poll team logos, medal count cards, related headlines and embedded cards in one joint request
    fun fireAdditionalDataMultiRequest(contentShortID: String? = null, additionalStoryData: AdditionalStoryData) {
        // The joint response starts as an empty MultiContentAdditionalData. The merges below only
        // add to its lists when those lists are non-null, so a null list silently drops every
        // response of that kind.
        val multiRequest: MultiRequest<Result<MultiContentAdditionalData>, MultiContentAdditionalData>
                = MultiRequest(Result(MultiContentAdditionalData(), 0L, 0L, null), MultiContentAdditionalData(), MultiTaskListener(
                object : TaskListener<MultiContentAdditionalData> {
                    override fun onSuccess(result: Result<MultiContentAdditionalData>?) {
                        // Same condition that decided whether logo requests were added below, so
                        // logos are mapped only when they were requested.
                        if (additionalStoryData.sportPollCard?.teams != null &&
                                additionalStoryData.sportPollCard?.teamLimit != null)
                            // Each fetched media is matched by id to the first team whose logo
                            // equals it, and gets a URL built at width 400. If two teams share a
                            // logo id, only the first one receives the URL.
                            result?.data?.sportsPollMediaItems?.forEach { obtainedMedia ->
                                additionalStoryData.sportPollCard?.teams?.firstOrNull { it.logo == obtainedMedia.id }?.logoUrl =
                                        obtainedMedia.buildImageUrl(400)

                            }
                        // Country logos get URLs from buildImageUrl with its default argument,
                        // unlike team logos, which use 400.
                        if (!additionalStoryData.medalCountIds.isNullOrEmpty())
                            result?.data?.medalCountCards?.forEach { card ->
                                card.medalCounts?.forEach { medalCounter ->
                                    if (medalCounter.country != null) {
                                        medalCounter.country?.logoUrl = medalCounter.country?.logo?.buildImageUrl()
                                    }
                                }
                            }

                        // Arguments are positional: poll card, related headlines, reporter images,
                        // hub peek cards, medal count cards. No request in this batch fills
                        // reporterImages.
                        additionalContentData.value = StoryContentAdditionalData(additionalStoryData.sportPollCard,
                                result?.data?.relatedStoriesHeadlines, result?.data?.reporterImages, result?.data?.hubPeekCards, result?.data?.medalCountCards)
                    }

                    override fun onFailed(error: Throwable?) {
                        // additionalContentData is left alone here, so a poll-only value posted
                        // earlier stays the latest value.
                        additionalDataError.value = true
                    }
                }))

        if (additionalStoryData.sportPollCard?.teams != null &&
                additionalStoryData.sportPollCard?.teamLimit != null) {
            // Only the teams that FormatUtils.getItemsBeforeIndex returns for teamLimit get a logo
            // request. Teams with a null logo are skipped.
            FormatUtils.getItemsBeforeIndex(additionalStoryData.sportPollCard?.teams,
                    additionalStoryData.sportPollCard?.teamLimit).forEach { team ->
                if (team.logo != null) {
                    multiRequest.addRequest(object : MultiRequest.Request<StoryMedia, Result<MultiContentAdditionalData>, MultiContentAdditionalData>() {

                        override fun makeRequest(listener: TaskListener<StoryMedia>, staleListener: TaskStaleDataListener<StoryMedia>?): TaskRunner<StoryMedia> {
                            return Repository.getStoryMedia(team.logo, listener)
                        }

                        // A null response adds nothing, so that team keeps a null logoUrl after
                        // the success handler runs.
                        override fun merge(response: StoryMedia?, error: Throwable?, jointResponse: Result<MultiContentAdditionalData>?) {
                            if (response != null && jointResponse?.data != null &&
                                    jointResponse.data.sportsPollMediaItems != null)
                                jointResponse.data.sportsPollMediaItems?.add(response)
                        }

                        override fun mergeError(error: Throwable?, jointResponse: Result<MultiContentAdditionalData>?) {

                        }

                        // Stale data is added straight to the unwrapped data, not to a Result
                        // wrapper, so duplicates could appear if both stale and fresh responses
                        // are merged.
                        override fun mergeStale(response: StoryMedia?, jointResponse: MultiContentAdditionalData?) {
                            if (response != null && jointResponse != null &&
                                    jointResponse.sportsPollMediaItems != null)
                                jointResponse.sportsPollMediaItems?.add(response)
                        }
                    })
                }
            }
        }

        // Adds one card request per medal count id. A null or empty id list adds none, and the
        // success handler then skips the country logo pass.
        additionalStoryData.medalCountIds?.forEach { cardId ->
            multiRequest.addRequest(object : MultiRequest.Request<StoryCard, Result<MultiContentAdditionalData>, MultiContentAdditionalData>() {

                override fun makeRequest(listener: TaskListener<StoryCard>, staleListener: TaskStaleDataListener<StoryCard>): TaskRunner<StoryCard> {
                    return Repository.getCard(cardId, listener)
                }

                override fun merge(response: StoryCard?, error: Throwable?, jointResponse: Result<MultiContentAdditionalData>?) {
                    if (response != null && jointResponse?.data != null &&
                            jointResponse.data.medalCountCards != null)
                        jointResponse.data.medalCountCards?.add(response)
                }

                override fun mergeError(error: Throwable?, jointResponse: Result<MultiContentAdditionalData>?) {

                }

                override fun mergeStale(response: StoryCard?, jointResponse: MultiContentAdditionalData?) {
                    if (response != null && jointResponse?.medalCountCards != null)
                        jointResponse.medalCountCards?.add(response)
                }
            })
        }
        if (additionalStoryData.relatedStoriesQuery != null) {
            multiRequest.addRequest(object : MultiRequest.Request<RelatedStoryHeadlinesResponse, Result<MultiContentAdditionalData>, MultiContentAdditionalData>() {

                override fun makeRequest(listener: TaskListener<RelatedStoryHeadlinesResponse>,
                                         staleListener: TaskStaleDataListener<RelatedStoryHeadlinesResponse>): TaskRunner<RelatedStoryHeadlinesResponse> {
                    return Repository.getRelatedStoryHeadlines(additionalStoryData.relatedStoriesQuery, listener)
                }

                override fun merge(response: RelatedStoryHeadlinesResponse?,
                                   error: Throwable?, jointResponse: Result<MultiContentAdditionalData>?) {
                    // A null response still sets an empty list, so a completed headlines request
                    // never leaves the field null.
                    jointResponse?.data?.relatedStoriesHeadlines = response?.headlines ?: emptyList()
                }

                override fun mergeError(error: Throwable?, jointResponse: Result<MultiContentAdditionalData>?) {
                    // Failure also sets an empty list, so the UI sees "no related stories" rather
                    // than a missing value.
                    jointResponse?.data?.relatedStoriesHeadlines = emptyList()
                }

                override fun mergeStale(response: RelatedStoryHeadlinesResponse?, jointResponse: MultiContentAdditionalData?) {

                }
            })
        }

        // Embeds with a null id are skipped. Every other embed card is added to hubPeekCards.
        additionalStoryData.richEmbeds?.forEach { richEmbed->
            if (richEmbed.id != null){
                multiRequest.addRequest(object : MultiRequest.Request<StoryCard, Result<MultiContentAdditionalData>, MultiContentAdditionalData>() {

                    override fun makeRequest(listener: TaskListener<StoryCard>, staleListener: TaskStaleDataListener<StoryCard>): TaskRunner<StoryCard> {
                        // The content short ID switches the call to getCardEmbed; without one, the
                        // plain getCard lookup is used.
                        if (contentShortID.isNullOrEmpty())
                            return Repository.getCard(richEmbed.id, listener)
                        else
                            return Repository.getCardEmbed(richEmbed.id, contentShortID, listener)
                    }

                    override fun merge(response: StoryCard?, error: Throwable?, jointResponse: Result<MultiContentAdditionalData>?) {
                        if (response != null && jointResponse?.data != null &&
                                jointResponse.data.hubPeekCards != null)
                            jointResponse.data.hubPeekCards?.add(response)
                    }

                    override fun mergeError(error: Throwable?, jointResponse: Result<MultiContentAdditionalData>?) {

                    }

                    override fun mergeStale(response: StoryCard?, jointResponse: MultiContentAdditionalData?) {
                        if (response != null && jointResponse?.hubPeekCards != null)
                            jointResponse.hubPeekCards?.add(response)
                    }
                })
            }
        }

        // Must run after every addRequest call above, since requests are only collected until this
        // point.
        multiRequest.execute()
    }

    /**
     * The result arrives only through vimeoStreamData or vimeoStreamError; nothing is returned to
     * the caller.
     */
    fun getVimeoStreamingUrl(vimeoId: String) {
        Repository.getVimeoStreamingUrl(vimeoId, object : TaskListener<VimeoDetailsResponse> {
            override fun onSuccess(taskResult: Result<VimeoDetailsResponse>?) {
                vimeoStreamData.value = taskResult?.data?.vimeoStreamingURL
            }

            override fun onFailed(error: Throwable?) {
                // The Throwable is posted as-is and may be null.
                vimeoStreamError.value = error
            }

        })
    }

    override fun callRepository(input: String?, listener: TaskListener<StoryContent>, staleTaskListener: TaskStaleDataListener<StoryContent>?) {
        // A null input is passed on as an empty string instead of null.
        Repository.getStoryContent(input ?: "", listener)
    }

    override fun invalidateCache(input: String?) {
        // Uses the same null-to-empty-string mapping as callRepository, so the key here matches
        // the one that call used.
        Repository.invalidateStoryContent(input ?: "")
    }

    override fun isEmptyResponse(data: StoryContent?): Boolean {
        // Only null counts as empty. A StoryContent with no fields filled is still treated as
        // data.
        return data == null
    }

}
