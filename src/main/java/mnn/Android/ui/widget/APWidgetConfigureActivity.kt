/*
 * Lets the user pick a featured topic for a widget. onCreate first marks the result cancelled,
 * then requests the featured topics. On success the list shows their names, and a tap saves that
 * topic's id and name under the widget id, broadcasts an update to APWidgetProvider for that one
 * id, and finishes with RESULT_OK.
 */
package mnn.Android.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import mnn.Android.R
import mnn.Android.api.Repository
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.WidgetData
import mnn.Android.api.data.story.FeaturedResponse
import si.garratia.inuit.android.serverapi.Result
import si.garratia.inuit.android.serverapi.TaskListener

/**
 * The widget's configuration step (named in ap_widget_info): lists the featured topics, stores the
 * chosen one as the widget's data and has the provider update the widget. Leaving without a
 * choice cancels the widget.
 */
class APWidgetConfigureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else so that finishing by back, or by any route other than a topic
        // tap, returns RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        setContentView(R.layout.activity_widget_configure)
        // If the launching intent has no id, widgetId is INVALID_APPWIDGET_ID, and that value is
        // still the key used for saving and updating.
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val list = findViewById<ListView>(R.id._lv_widget_topics)

        Repository.getFeaturedTopics(object : TaskListener<FeaturedResponse> {
            override fun onSuccess(result: Result<FeaturedResponse>?) {
                // A missing result, data or link list gives an empty list, so the adapter shows no
                // rows.
                val topics = result?.data?.featuredLinks.orEmpty()
                list.adapter = ArrayAdapter(this@APWidgetConfigureActivity, android.R.layout.simple_list_item_1, topics.map { it.name })
                // position indexes topics directly because the rows were built from topics in the
                // same order; for example, tapping the third row saves topics[2].
                list.setOnItemClickListener { _, _, position, _ ->
                    SettingsManager.saveWidgetData(widgetId, WidgetData(tagId = topics[position].id, tagName = topics[position].name))
                    // An explicit broadcast to the provider carrying only this widget's id, so the
                    // provider can render the data just saved.
                    sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                            .setComponent(ComponentName(this@APWidgetConfigureActivity, APWidgetProvider::class.java))
                            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
                    setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
                    finish()
                }
            }

            // Failure does nothing: the list stays empty and the result stays RESULT_CANCELED.
            override fun onFailed(error: Throwable?) {
            }
        })
    }
}
