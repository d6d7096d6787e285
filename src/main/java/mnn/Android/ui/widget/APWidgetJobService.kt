/*
 * Refreshes one widget's stored story in the background. onStartJob reads the widget id and tag
 * from the job extras, starts the tag's feed request and returns true, so the job keeps running
 * until a callback calls jobFinished. On success the first story is merged into the stored
 * WidgetData, or the data is marked as having no content; it is then saved and the provider is
 * told to update. feedTask is shared with onStopJob, which cancels the request.
 */
package mnn.Android.ui.widget

import android.app.job.JobParameters
import android.app.job.JobService
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.text.format.DateUtils
import mnn.Android.api.Repository
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.WidgetData
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.tasks.TopicFeedParameters
import mnn.Android.ui.ScreenIntentData
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskRunner

/**
 * Fetches the feed of a widget's tag, stores its first story as the widget's data and sends the
 * widget provider an update to render it.
 */
class APWidgetJobService : JobService() {

    /**
     * Holds the running request from onStartJob until a callback or onStopJob clears it.
     */
    private var feedTask: TaskRunner<StoriesResponse>? = null

    override fun onStartJob(params: JobParameters): Boolean {
        // Bundle.getInt returns 0 when the key is missing, so a job without a widget id works on
        // widget 0.
        val widgetId = params.extras.getInt(ScreenIntentData.ARG_WIDGET_ID)
        // With no tag the job returns false, telling the system there is no work in progress.
        val tagId = params.extras.getString(ScreenIntentData.ARG_WIDGET_SELECTED_TAG) ?: return false

        feedTask = Repository.getTopicFeed(TopicFeedParameters(tagId), object : TaskListener<StoriesResponse> {
            override fun onSuccess(result: Result<StoriesResponse>?) {
                // Existing stored data is the base and only the story fields are overwritten; if
                // nothing is stored, a fresh WidgetData holding just the tag is used.
                val stored = SettingsManager.getWidgetData(widgetId) ?: WidgetData(tagId = tagId)
                // Takes the first card whose contents are non-empty, then its first content; for
                // example, cards holding [], [], [a, b] give a.
                val content = result?.data?.cards?.firstOrNull { !it.contents.isNullOrEmpty() }?.contents?.first()
                // With no such content, the older story fields are kept while the data is flagged
                // as incomplete and empty.
                val widgetData = if (content == null) {
                    stored.copy(dataIsComplete = false, noContent = true)
                } else {
                    // Headline is preferred over title, each missing field becomes an empty
                    // string, and the date is rendered relative to now, such as "5 minutes ago".
                    stored.copy(
                            title = content.headline ?: content.title ?: "",
                            contentId = content.id ?: "",
                            mediaUrl = content.media?.firstOrNull()?.buildImageUrl() ?: "",
                            date = content.updated?.let { DateUtils.getRelativeTimeSpanString(it.time).toString() } ?: "",
                            dataIsComplete = true,
                            noContent = false)
                }
                SettingsManager.saveWidgetData(widgetId, widgetData)
                // A fresh update of the provider renders the stored data.
                sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(ComponentName(this@APWidgetJobService, APWidgetProvider::class.java))
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
                // Cleared before jobFinished so that a later onStopJob finds nothing to cancel.
                feedTask = null
                // false: a successful run needs no reschedule.
                jobFinished(params, false)
            }

            override fun onFailed(e: Throwable?) {
                feedTask = null
                // true asks the system to reschedule the job under its back-off policy.
                jobFinished(params, true)
            }
        }, null)
        return true
    }

    /**
     * Asks the running request to cancel and returns true, so the system reschedules the
     * interrupted job.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        feedTask?.cancel(true)
        feedTask = null
        return true
    }
}
