/*
 * Checks, on Robolectric's application, that HomeWidgetNewsRepository gives back what it is given.
 * syncNewsItems flattens a nested tree of KitchenSinkData under a path, and loadNews reads that
 * path back as widget items. loadTopic parses a Gson-written WidgetTopic from the widget DataStore
 * under a key built from the widget id. Each test builds its own inputs and shares nothing with
 * the other.
 */
package net.sydalor.android.homewidget

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.image.ApImage
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import net.sydalor.android.e20.LanguageParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home widget's news store: a fetched page's stories (the leaves that have an image) are
 * stored under the topic's path and read back for the widget; a widget's topic reads back as
 * the topic sheet saved it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeWidgetNewsStoreTest {

    /**
     * Every story meant to read back needs an image, since leaves without one are not kept; the
     * same URL serves both image fields.
     */
    private fun image() = ApImage(rawUrl = "https://img.example/a.jpg", dims4Url = "https://img.example/a.jpg", width = 10, height = 10)

    @Test
    fun syncedStoriesReadBackForTheWidget() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        LanguageParser.init(context)
        val story = KitchenSinkData(title = "Story one", url = "/article/one", apImage = image(),
            graphqlQueryType = GraphqlQueryType.STORY, publishedTime = 1_700_000_000_000L)
        val noImage = KitchenSinkData(title = "No image", url = "/article/two")
        // The story sits two levels down (module, then group) beside an imageless leaf, so a
        // single read-back item shows both that nested leaves are reached and that the leaf
        // without an image is dropped.
        val module = KitchenSinkData(title = "Module", items = persistentListOf(
            KitchenSinkData(title = "Group", items = persistentListOf(story, noImage))))

        HomeWidgetNewsRepository.syncNewsItems("/hub/sports", listOf(module))

        // getOrThrow rethrows a failed load, so a read error fails the test instead of passing as
        // an empty list.
        val news = HomeWidgetNewsRepository.loadNews("/hub/sports").getOrThrow()
        assertEquals(1, news.size)
        assertEquals("Story one", news[0].headLine)
        assertEquals("/article/one", news[0].newsUrl)
        assertEquals(GraphqlQueryType.STORY, news[0].graphqlQueryType)
        // publishedTime carries over unchanged: 1_700_000_000_000 milliseconds in gives the same
        // number out as publishedTimestamp.
        assertEquals(1_700_000_000_000L, news[0].publishedTimestamp)
        // A path never synced gives an empty list rather than a failure, because getOrThrow
        // returns normally here.
        assertEquals(0, HomeWidgetNewsRepository.loadNews("/hub/other").getOrThrow().size)
    }

    @Test
    fun savedTopicReadsBack() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val topic = WidgetTopic("Sports", "/hub/sports", GraphqlQueryType.PAGE)
        // The key is "widget_topic_" followed by the widget id, here 7, and the value is the
        // topic's Gson JSON.
        context.widgetDataStore.edit { it[stringPreferencesKey("widget_topic_7")] = Gson().toJson(topic) }

        assertEquals(topic, HomeWidgetNewsRepository.loadTopic(7, context))
        // Nothing was written for widget 8, so loadTopic gives null rather than a default topic.
        assertEquals(null, HomeWidgetNewsRepository.loadTopic(8, context))
    }
}
