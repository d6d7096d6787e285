package net.sydalor.android.homewidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.ui.widgets.HomeWidgetNews
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull

class TopNewsWidget : GlanceAppWidget() {

    override val sizeMode: SizeMode = SizeMode.Single

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Retrieve the ID of the instance that triggered this update.
        val widgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // Widgets with no saved topic fall back to "Top News" at "/".
        val topic = HomeWidgetNewsRepository.loadTopic(widgetId, context) ?: defaultTopic
        val newsUrl = topic.url
        val newsItems=fetchNews(newsUrl)
        // Stored news is used straight away when present; otherwise the widget tries to fill it
        // first.
        val initialState = if (newsItems.isNotEmpty()) {
            TopStoriesWidgetState(topic, newsItems)
        } else {
            // Waits up to 10 seconds before reading the stored news again.
            withTimeoutOrNull(10_000L) {
                awaitStoredNews(context, newsUrl)
            }

            val newItema=fetchNews(newsUrl)
            TopStoriesWidgetState(topic, newItema)
        }

        val dataStore =
            WidgetDataStore.getDataStore(context)
        // The widget's stored topic (JSON under "widget_topic_<id>"); distinctUntilChanged keeps
        // identical snapshots from re-emitting downstream.
        val result: Flow<String?> = dataStore.data
            .map { prefs -> prefs[stringPreferencesKey("widget_topic_$widgetId")] }
            .distinctUntilChanged()
        // A widget with no topic stored shows the default one; flatMapLatest drops the news of an
        // older topic once a newer one arrives, and follows the news stored for the current one.
        val mappedNewsFlow = result
            .map { json -> json?.let { Gson().fromJson(it, WidgetTopic::class.java) } ?: defaultTopic }
            .distinctUntilChanged()
            .flatMapLatest { current ->
                dataStore.data
                    .map { prefs -> prefs[HomeWidgetNewsRepository.newsKey(current.url)] }
                    .distinctUntilChanged()
                    .map { TopStoriesWidgetState(current, fetchNews(current.url)) }
            }

        provideContent {
            TopNewsContent(mappedNewsFlow, initialState, context, this@TopNewsWidget, widgetId)
        }
    }

    /**
     * Waits until news is stored under [url] (the fetch worker writes it); the caller bounds the
     * wait.
     */
    private suspend fun awaitStoredNews(context: Context, url: String) {
        WidgetDataStore.getDataStore(context).data.first { prefs ->
            prefs[HomeWidgetNewsRepository.newsKey(url)] != null
        }
    }

    /**
     * Any load failure is treated as having no news.
     */
    suspend fun fetchNews(url: String): List<HomeWidgetNews> =
        HomeWidgetNewsRepository.getInstance().loadNews(url).getOrDefault(emptyList())

    companion object {
        /** What a widget shows before a topic is chosen for it. */
        val defaultTopic = WidgetTopic("Top News", "/", GraphqlQueryType.STORY)
    }
}
