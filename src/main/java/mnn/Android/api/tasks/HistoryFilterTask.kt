/*
 * Requests stories for a today-in-history tag, building the query from HistoryFilterParameters and
 * leaving out day when it is null.
 */
package mnn.Android.api.tasks

import mnn.Android.api.Repository
import mnn.Android.api.data.story.StoriesResponse

import si.garratia.inuit.android.serverapi.GetTask

internal class HistoryFilterTask(
        private val topicParams: HistoryFilterParameters?
) : GetTask<StoriesResponse>(StoriesResponse::class.java) {
    /**
     * With no parameters the URL is an empty string; for month "5", no day and the default tag it
     * is feed/today-in-history-tags?tag=apf-TodayInHistory&month=5.
     */
    override fun createUrl(): String {
        return topicParams?.let {
            if (topicParams.day == null) {
                Repository.createAPIEndpointUrl("feed/today-in-history-tags?tag=${topicParams.tag}&month=${topicParams.month}")
            } else {
                Repository.createAPIEndpointUrl(
                    "feed/today-in-history-tags?tag=${topicParams.tag}&day=${topicParams.day}&month=${topicParams.month}"
                )
            }
        } ?: ""
    }
}
