/*
 * Puts a column container holding a "Local News" list at the second place of the sample home page,
 * names the configured local news module in the app config, and serves that module under the
 * location key usa-il. A first start only shows the home feed. The test then stores a matching
 * location and builds a new MainActivity, whose feed must show the configured module's story.
 */
package com.torvalix.app.ui.topstories

import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.storage.db.paper.location.UserLocation
import io.paperdb.Paper
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.contentserver.TestContent
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * As HomeLocalNewsTest with the home page's "Local News" module in a column container
 * beside another list: once the reader's location is stored, the next start's home feed shows the
 * configured module's story in the container's local news place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeLocalNewsContainerTest : AppStartTest() {
    @Test
    fun containerShowsTheConfiguredLocalNewsModule() {
        val data = TestContent.sample()
        // Index 1 puts the container second on the home page; both columns are page list modules
        // with empty items, and the local news one has the LocalNewsItemStream list type.
        TestContent.homeModules(data).add(1, mapOf("__typename" to "ColumnContainer", "__implements" to listOf("ScreenViewMainField"), "id" to "cc",
            "eyebrowTreatmentEnabled" to false, "columns" to listOf(
                FLAGS + mapOf("__typename" to "PageListModule", "__implements" to listOf("ColumnContainerField"), "id" to "harbour-list",
                    "title" to "Around the harbour", "listType" to "PageListCarouselA", "items" to emptyList<Any>()),
                FLAGS + mapOf("__typename" to "PageListModule", "__implements" to listOf("ColumnContainerField"), "id" to "local-news",
                    "title" to "Local News", "listType" to "LocalNewsItemStream", "items" to emptyList<Any>()))))
        // The casts assume the sample data holds /app/config as a mutable map.
        @Suppress("UNCHECKED_CAST")
        ((data["AppConfig"] as Map<String, Any>)["/app/config"] as MutableMap<String, Any>)["localNewsModuleUUID"] = "springfield-news"
        // The outer key usa-il is the location key the stored location carries; the inner id
        // matches localNewsModuleUUID.
        data["PageListModule"] = mapOf("usa-il" to FLAGS + mapOf("__typename" to "PageListModule", "id" to "springfield-news", "title" to "Springfield",
            "listType" to "LocalNewsItemStream", "items" to listOf(mapOf("__typename" to "PagePromo", "__implements" to listOf("PageListViewItemsField"),
                "id" to "s1", "type" to "Story", "title" to "Springfield library extends its weekend hours", "url" to "/article/library-hours",
                "graphqlPath" to "/article/library-hours", "graphqlQueryType" to "Screen", "publishedTime" to 1797141600000L))))
        // Built after every change to data, so the server serves the edited set.
        val server = LocalContentServer(data)
        server.start()
        try {
            val first = StartApp.launchMain()
            // The first start runs before any location is stored, so only the sample's own
            // headline is awaited.
            assertNotNull("the first start shows the home feed", StartApp.waitFor(first.window.decorView, "Harbour bridge reopens after repairs"))
            // The location's last field, usa-il, is the key under which the local news module was
            // placed.
            Paper.book().write("location_book", UserLocation("Springfield", "Illinois", "United States", "usa-il"))

            // A fresh activity starts the app's flow again, so it reads the location stored by the
            // line above.
            val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The failure message lists every text the new activity shows.
            assertNotNull("the container shows the configured local news module; shown: " + StartApp.texts(second.window.decorView),
                StartApp.waitFor(second.window.decorView, "Springfield library extends its weekend hours"))
        } finally {
            // Stopped in finally, so a failed assertion still shuts the server.
            server.stop()
        }
    }

    /** The list options a page list module always has. */
    private val FLAGS = listOf("hideAuthors", "hideImages", "showListNumbers", "hideDate", "hideReadingTime", "displayImagesForHeadlines",
        "hideTopImage", "breakingNewsEyebrowEnabled", "hideStylePrompt", "hideDescription", "hideSubTitle").associateWith { false }
}
