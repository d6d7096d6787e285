/*
 * Draws home-screen widgets from per-widget data kept by SettingsManager, and schedules a
 * background job to fetch data when none is ready to show. onUpdate handles each widget id on its
 * own. Complete data is bound into RemoteViews (title, date, optional "more" text, two click
 * targets and a cover image loaded asynchronously), and the data is then saved with its completion
 * flag cleared. A no-content marker shows a message instead; otherwise a known tag id schedules an
 * APWidgetJobService job keyed by the widget id. A WidgetUpdateEvent on the default EventBus
 * re-runs onUpdate for one widget, and onDeleted drops the stored data and pending jobs of removed
 * widgets.
 */
package mnn.Android.ui.widget

import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.PersistableBundle
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import java.util.concurrent.TimeUnit
import mnn.Android.TorvaLixApplication
import mnn.Android.R
import mnn.Android.api.SettingsManager
import mnn.Android.api.event.WidgetUpdateEvent
import mnn.Android.ui.DeepLinkingActivity
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.gallery.SimpleImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import si.garratia.inuit.android.io.ImageHelper
import si.garratia.inuit.android.io.ImageRequest
import si.garratia.inuit.android.util.Descriptor

class APWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Only the first instance to get here is recorded and registered, so later provider
        // instances do not add further subscriptions to the bus.
        if (subscriber == null) {
            subscriber = this
            EventBus.getDefault().register(this)
        }
        for (widgetId in appWidgetIds) {
            // A null result matches none of the branches below, so the widget is neither redrawn
            // nor given a job.
            val widgetData = SettingsManager.getWidgetData(widgetId)

            if (widgetData != null && widgetData.dataIsComplete) {
                val views = RemoteViews(context.packageName, R.layout.ap_widget)

                val moreIntent = Intent(context, DeepLinkingActivity::class.java)
                moreIntent.data = Uri.parse("https://news.example/tag/${widgetData.tagId}")
                val morePendingIntent = PendingIntent.getActivity(context, 0, moreIntent, PendingIntent.FLAG_IMMUTABLE)

                val contentIntent = Intent(context, DeepLinkingActivity::class.java)
                contentIntent.data = Uri.parse("https://news.example/${widgetData.contentId}")
                // Both PendingIntents use request code 0, but their different data URIs keep them
                // distinct, so the "more" link and the main container open different pages.
                val contentPendingIntent = PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE)

                // The load is asynchronous. The views are pushed below without the picture, and
                // the listener pushes the same views again once the load ends, whether it succeeds
                // or fails.
                if (widgetData.mediaUrl.isNotEmpty()) {
                    // The image view is created here only as a load target; the bitmap is read
                    // back from its drawable when loading succeeds.
                    var coverImageView: StoryMediaImageView? = StoryMediaImageView(context)
                    ImageHelper.onImageView(coverImageView, widgetData.mediaUrl)
                            .addImageLoadListener(object : SimpleImageLoader() {
                                override fun onImageLoadFailed(request: ImageRequest?, e: Throwable?) {
                                    // Drop the reference to the temporary image view.
                                    coverImageView = null
                                    views.setViewVisibility(R.id._widget_progress_spinner, View.GONE)
                                    appWidgetManager.updateAppWidget(widgetId, views)
                                }

                                override fun onImageLoaded(request: ImageRequest?, result: Descriptor<Bitmap>?) {
                                    // If the loaded drawable is not a BitmapDrawable, the
                                    // background picture stays as it was, but the spinner is still
                                    // hidden and the update still sent.
                                    val bitmap: Bitmap? = (coverImageView?.drawable as? BitmapDrawable)?.bitmap
                                    bitmap?.let {
                                        views.setImageViewBitmap(R.id._widget_background_picture, it)
                                    }

                                    // Drop the reference to the temporary image view.
                                    coverImageView = null
                                    views.setViewVisibility(R.id._widget_progress_spinner, View.GONE)
                                    appWidgetManager.updateAppWidget(widgetId, views)
                                }
                            })
                            .load()
                }

                // The spinner is hidden at once, even while the cover image is still loading.
                views.setViewVisibility(R.id._widget_progress_spinner, View.GONE)
                views.setTextViewText(R.id._tv_widget_title, widgetData.title)
                views.setTextViewText(R.id._tv_widget_date, widgetData.date)
                bindOptionalText(context, views, R.id._tv_widget_more, R.string.widget_more_of, widgetData.tagName)
                views.setOnClickPendingIntent(R.id._tv_widget_more, morePendingIntent)
                views.setOnClickPendingIntent(R.id._widget_main_container, contentPendingIntent)

                // Clearing the flag means the next update for this widget no longer redraws from
                // this data. For example, widget 7 is drawn here; if its data is not marked
                // noContent and has a tag id, the next onUpdate for 7 schedules job 7 to refresh
                // it.
                appWidgetManager.updateAppWidget(widgetId, views)
                // Keeps the data but clears the completion flag.
                SettingsManager.saveWidgetData(widgetId, widgetData.copy(dataIsComplete = false))

            } else if (widgetData != null && widgetData.noContent) {
                val views = RemoteViews(context.packageName, R.layout.ap_widget)
                views.setViewVisibility(R.id._widget_progress_spinner, View.GONE)
                // Shows the no-content message in the title view, or hides the title when the tag
                // name is null or blank; the other views keep their layout defaults.
                bindOptionalText(context, views, R.id._tv_widget_title, R.string.widget_no_content_in_topic, widgetData.tagName)
                appWidgetManager.updateAppWidget(widgetId, views)
            } else if (widgetData?.tagId != null) {
                val extras = PersistableBundle()
                // The job gets the selected tag and the widget id through its extras.
                extras.putString("Widget.selectedTag", widgetData.tagId)
                extras.putInt("Widget.id", widgetId)

                try {
                    val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                    // The job id is the widget id, so cancelling first drops any earlier pending
                    // job for this widget before the new one is scheduled.
                    jobScheduler.cancel(widgetId)
                    jobScheduler.schedule(JobInfo.Builder(widgetId, ComponentName(context, APWidgetJobService::class.java))
                            .setExtras(extras)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                            .setOverrideDeadline(TimeUnit.SECONDS.toMillis(5))
                            .build())
                } catch (ex: Exception) {
                    // Scheduling failures are only printed, and the widget keeps whatever it
                    // showed before.
                    ex.printStackTrace()
                }

            }
        }
    }

    /**
     * Hides the view when formatArg is null or blank, and otherwise shows the string resource
     * formatted with it. For example, the tag name "Sport" gives getString(widget_more_of,
     * "Sport"), while "" or "  " makes the view GONE.
     */
    private fun bindOptionalText(
            context: Context,
            views: RemoteViews,
            @IdRes viewId: Int,
            @StringRes formatString: Int,
            formatArg: String?
    ) {
        val remove = formatArg.isNullOrBlank()
        views.setViewVisibility(viewId, if (remove) View.GONE else View.VISIBLE)
        if (!remove) {
            views.setTextViewText(viewId, context.getString(formatString, formatArg))
        }
    }

    @Subscribe
    fun onMessageEvent(event: WidgetUpdateEvent) {
        // Uses the application instance for both the context and the widget manager, then redraws
        // only the widget named in the event.
        val context = TorvaLixApplication.INSTANCE
        val appWidgetManager = AppWidgetManager.getInstance(TorvaLixApplication.INSTANCE)
        onUpdate(context, appWidgetManager, intArrayOf(event.widgetId))
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        EventBus.getDefault().unregister(this)
        val jobScheduler = context?.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Removes the stored data and cancels the pending job of each deleted widget id.
        for (widgetId in appWidgetIds.indices) {
            SettingsManager.removeWidgetData(appWidgetIds[widgetId])
            jobScheduler.cancel(appWidgetIds[widgetId])
        }
    }

    companion object {
        // The single provider instance registered on the event bus for this process.
        private var subscriber: APWidgetProvider? = null
    }

}
