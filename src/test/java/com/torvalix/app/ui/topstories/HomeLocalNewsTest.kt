package com.torvalix.app.ui.topstories

import android.Manifest
import android.view.View
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.storage.db.paper.location.UserLocation
import io.paperdb.Paper
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.contentserver.TestContent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home page holds a "Local News" module of its own; the app's configuration names the
 * local news module (localNewsModuleUUID), which the content server holds for the location key
 * usa-il. With no location stored, the home feed's local news place asks for it in words, and its
 * button asks for the location permission. Once the reader's location is stored (as the
 * location helper stores it: the device's location comes through Play services, which the host has
 * not), the next start's home feed shows the configured module's story in the page's local news place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeLocalNewsTest : AppStartTest() {
    @Test
    fun homeFeedShowsTheConfiguredLocalNewsModule() {
        val data = TestContent.sample()
        TestContent.homeModules(data).add(1, FLAGS + mapOf("__typename" to "PageListModule", "__implements" to listOf("ScreenViewMainField"),
            "title" to "Local News", "listType" to "LocalNewsItemStream", "items" to emptyList<Any>()))
        @Suppress("UNCHECKED_CAST")
        ((data["AppConfig"] as Map<String, Any>)["/app/config"] as MutableMap<String, Any>)["localNewsModuleUUID"] = "springfield-news"
        data["PageListModule"] = mapOf("usa-il" to FLAGS + mapOf("__typename" to "PageListModule", "id" to "springfield-news", "title" to "Springfield",
            "listType" to "LocalNewsItemStream", "items" to listOf(mapOf("__typename" to "PagePromo", "__implements" to listOf("PageListViewItemsField"),
                "id" to "s1", "type" to "Story", "title" to "Springfield library extends its weekend hours", "url" to "/article/library-hours",
                "graphqlPath" to "/article/library-hours", "graphqlQueryType" to "Screen", "publishedTime" to 1797141600000L))))
        val server = LocalContentServer(data)
        server.start()
        try {
            val first = StartApp.launchMain()
            assertNotNull("the first start shows the home feed", StartApp.waitFor(first.window.decorView, "Harbour bridge reopens after repairs"))
            for (text in listOf(R.string.local_news_setup_prompt, R.string.local_news_setup_button)) {
                assertNotNull("the local news prompt shows \"${first.getString(text)}\"; shown: " + StartApp.texts(first.window.decorView),
                    StartApp.waitFor(first.window.decorView, first.getString(text)))
            }
            first.findViewById<View>(R.id.setUpButton).performClick()
            assertTrue("the prompt's button asks for the location",
                shadowOf(first).lastRequestedPermission?.requestedPermissions.orEmpty().contains(Manifest.permission.ACCESS_FINE_LOCATION))
            Paper.book().write("location_book", UserLocation("Springfield", "Illinois", "United States", "usa-il"))

            val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertNotNull("the home feed shows the configured local news module; shown: " + StartApp.texts(second.window.decorView),
                StartApp.waitFor(second.window.decorView, "Springfield library extends its weekend hours"))
        } finally {
            server.stop()
        }
    }

    /** The list options a page list module always has. */
    private val FLAGS = listOf("hideAuthors", "hideImages", "showListNumbers", "hideDate", "hideReadingTime", "displayImagesForHeadlines",
        "hideTopImage", "breakingNewsEyebrowEnabled", "hideStylePrompt", "hideDescription", "hideSubTitle").associateWith { false }
}
