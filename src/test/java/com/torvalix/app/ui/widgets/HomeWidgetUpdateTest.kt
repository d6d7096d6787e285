package com.torvalix.app.ui.widgets

import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import com.torvalix.app.activity.MainActivity
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.torvalix.app.core.common.section.SectionTopicV2
import io.paperdb.Paper
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.sydalor.android.continuations3.runWidgetTopics
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.contentserver.TestContent
import net.sydalor.android.homewidget.HomeWidgetNewsRepository
import net.sydalor.android.parsely.ParselyLogger
import net.sydalor.android.sections.TopicsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.torvalix.app.ui.widgets.WidgetHost.awaitTrue
import com.torvalix.app.ui.widgets.WidgetHost.deliver

/**
 * The top-news widget, from the app's start: the host places a widget (HomeWidget's update), opens
 * its topic picker, the user picks a section; the fetch worker WorkManager runs stores the stories of
 * that section's page from the local content server and the widget shows them under the section's
 * title. Picking another section changes what the widget shows; a tap on a story opens the app
 * on its article screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeWidgetUpdateTest : AppStartTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun pickedTopicFillsTheWidgetWithItsStories() {
        val data: Map<String, Any> = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
            .fromJson(DATA, object : TypeToken<Map<String, Any>>() {}.type)
        // Over the sample content (the home feed, the stories' article pages).
        val sample = TestContent.sample()
        sample["Navigation"] = data["Navigation"]!!
        @Suppress("UNCHECKED_CAST")
        (sample["Screen"] as MutableMap<String, Any>).putAll(data["Screen"] as Map<String, Any>)
        val server = LocalContentServer(sample)
        server.start()
        try {
            // As Android names an app's process with no android:process of its own (WorkManager runs
            // work only in the app's default process).
            app.applicationInfo.processName = app.packageName
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, app.packageName + ".androidx-startup")
            // A fresh install: no sections stored yet (another test of this JVM may have stored some).
            Paper.book().delete("save_section_topics_v2")
            Paper.book().delete("sections_from_graphql")
            val widgets = AppWidgetManager.getInstance(app)
            val info = AppWidgetProviderInfo().apply { provider = ComponentName(app, HomeWidget::class.java) }
            shadowOf(widgets).addInstalledProvider(info)
            shadowOf(widgets).addBoundWidget(WIDGET_ID, info)
            // The host's first update of the placed widget, sent to HomeWidget alone.
            deliver(HomeWidget(), Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(WIDGET_ID)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

            pickTopic("Sports")
            awaitTrue("the Sports stories are stored") { stored("/hub/sports").contains("Rovers win the season opener") }
            awaitTrue("the widget shows the Sports stories") { widgetText().contains("Rovers win the season opener") }
            assertTrue(widgetText().startsWith("Sports\n"))

            pickTopic("Local")
            awaitTrue("the widget shows the Local stories") { widgetText().contains("Harbour bridge reopens after repairs") }
            assertTrue(widgetText().startsWith("Local\n"))
            assertFalse(widgetText().contains("Rovers win the season opener"))
            assertEquals(listOf("Harbour bridge reopens after repairs", "Ferries stop for the night"), stored("/hub/local"))

            // The reader, who has opened the app once (its terms accepted), taps the first story:
            // the app opens on its article screen.
            StartApp.launchMain()
            var story: View? = WidgetHost.find(WidgetHost.shown(WIDGET_ID, 1080, 1600), "Harbour bridge reopens after repairs")
            while (story != null && !story.hasOnClickListeners()) story = story.parent as? View
            shadowOf(app).clearNextStartedActivities()
            story!!.performClick()
            val main = Robolectric.buildActivity(MainActivity::class.java, WidgetHost.started(MainActivity::class.java)).setup().get()
            assertNotNull("the story's article screen is not shown; shown: " + StartApp.texts(main.window.decorView),
                StartApp.waitFor(main.window.decorView, "Harbour bridge reopens after two years of repairs"))
        } finally {
            server.stop()
        }
    }

    /**
     * Opens the widget's topic picker as the host does; once its view model has the sections from
     * the content server, runs what a tap on the sheet's row for [title] runs (runWidgetTopics).
     */
    private fun pickTopic(title: String) {
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET_ID)
        val activity = Robolectric.buildActivity(HomeWidgetTopicSelectionActivity::class.java, intent).setup().get()
        val topics = ViewModelProvider(activity)[TopicsViewModel::class.java].topics
        fun section() = topics.value?.values?.filterIsInstance<SectionTopicV2>()?.firstOrNull { it.title == title }
        awaitTrue("the picker offers $title") { section() != null }
        activity.lifecycleScope.launch { runWidgetTopics(activity, section()!!) }
        awaitTrue("the picker closes") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private fun stored(url: String): List<String?> =
        runBlocking { HomeWidgetNewsRepository.loadNews(url).getOrThrow().map { it.headLine } }

    /** The text the widget shows. */
    private fun widgetText(): String {
        val out = StringBuilder()
        fun walk(view: View?) {
            if (view is TextView) out.append(view.text).append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(WidgetHost.shown(WIDGET_ID, 1080, 1600))
        return out.toString()
    }

    companion object {
        const val WIDGET_ID = 41

        @JvmStatic
        @AfterClass
        fun endProcess() {
            ParselyLogger.pendingTask = null
        }

        fun section(text: String, path: String) = """{ "__typename": "NavigationItem", "__implements": ["NavigationItemViewItemsField"], "contentId": "${path.hashCode()}",
            "graphqlPath": "$path", "graphqlQueryType": "page", "href": "$path", "iconUrl": null, "isCurrent": false,
            "itemType": "hub", "target": null, "text": "$text", "topStories": [], "items": [] }"""

        fun story(title: String, url: String) = """{ "__typename": "PagePromo", "__implements": ["PageListViewItemsField"],
            "title": "$title", "url": "$url", "graphqlPath": "$url", "graphqlQueryType": "Screen", "type": "Story",
            "publishedTime": 1797141600000, "media": [ { "__typename": "Image", "id": "i-$url",
              "imageUrl": { "entries": [ { "key": "src", "value": "https://img.example$url.jpg" } ] },
              "rawImageUrl": { "entries": [ { "key": "src", "value": "https://img.example$url.jpg" },
                { "key": "width", "value": "1200" }, { "key": "height", "value": "800" } ] } } ] }"""

        fun page(name: String, vararg stories: String) = """{ "__typename": "Screen", "requiresLogin": false, "production": true,
            "headerStickyTimeMs": 0, "pageTypeName": "Section", "displayName": "$name",
            "main": [ { "__typename": "PageListModule", "__implements": ["ScreenViewMainField"], "title": "$name",
              "gtmModuleName": "list", "hideAuthors": false, "hideImages": false, "showListNumbers": false, "hideDate": false,
              "hideReadingTime": false, "displayImagesForHeadlines": true, "hideTopImage": false, "breakingNewsEyebrowEnabled": false,
              "hideStylePrompt": false, "hideDescription": false, "hideSubTitle": false, "items": [ ${stories.joinToString(",")} ] } ] }"""

        /** The content server's data set for this test: the section navigation and two section pages. */
        val DATA = """{
            "Navigation": { "*": { "__typename": "Navigation", "items": [
              ${section("Local", "/hub/local")}, ${section("Sports", "/hub/sports")} ] } },
            "Screen": {
              "/hub/local": ${page("Local", story("Harbour bridge reopens after repairs", "/article/harbour-bridge-reopens"),
                story("Ferries stop for the night", "/article/ferries-stop"))},
              "/hub/sports": ${page("Sports", story("Rovers win the season opener", "/article/season-opener"))}
            } }"""
    }
}
