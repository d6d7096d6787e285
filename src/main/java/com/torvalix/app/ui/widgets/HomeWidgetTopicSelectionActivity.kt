/*
 * Configuration screen opened when a top-news widget is placed. It reads the widget id from the
 * launch intent and closes at once if none was given. Otherwise it shows the topic picker for that
 * id, with a canceled result preset.
 */
package com.torvalix.app.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import net.sydalor.android.config3.EnvironmentConfig
import net.sydalor.android.homewidget.TopicSelectionActivityBase
import net.sydalor.android.sections.TopicsViewModel

@AndroidEntryPoint
class HomeWidgetTopicSelectionActivity : TopicSelectionActivityBase() {

    var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    private val viewModel: TopicsViewModel by viewModels()

    val accountId: String = EnvironmentConfig.config?.pageNavigationUUID ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // Without a widget id there is no widget to configure.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        setContent {
            HomeWidgetTopicSelectionScreen(viewModel, appWidgetId)
        }

        // Canceled is the default result, so leaving without choosing a topic reports the widget
        // setup as not completed.
        window.decorView.post {
            setResult(
                RESULT_CANCELED,
                Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            )
        }
    }
}
