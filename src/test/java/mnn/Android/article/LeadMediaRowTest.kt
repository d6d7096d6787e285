package mnn.Android.article

import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.common.model.video.JwVideoPlayerModelLite
import com.uber.rxdogtag.EmbedItemFactory
import com.xwray.groupie.GroupieAdapter
import mnn.Android.start.StartApp
import net.sydalor.android.article4.LeadMediaItem
import net.sydalor.android.consent.ConsentProvider
import net.sydalor.android.consent.DianomiConsentInjector
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.player3.PlayerPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An article's lead rows in the running app (started as StartApp starts it), built as the article
 * body builds them (article2/ArticleViewExtensions' video enhancement, ArticleTopSectionItem's embed
 * lead through EmbedItemFactory), in a list of the main screen, since the article screen that holds
 * them is still out of the build: the lead video row shows its video's title and hands the video
 * on when the title is tapped; the embed row shows its caption and its html in a web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LeadMediaRowTest {
    @Test
    fun leadRowsShowTheirMedia() {
        // As in Start: a background thread's fault is printed instead of ending the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            println("Uncaught in " + thread.name + ":")
            e.printStackTrace(System.out)
        }
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain() as FragmentActivity
            val title = "Harbour bridge: the first cars cross"
            val video = JwVideoModel(
                JwVideoPlayerModelLite("p1", "v1", "http://127.0.0.1:9/streams/bridge-first-cars.m3u8", null, null),
                title, null, null, "/video/bridge-first-cars", null, "1:12", category = null,
            )
            var tapped: Any? = null
            val pool = PlayerPool(activity, activity, activity.supportFragmentManager.fragments.first())
            // ArticleViewExtensions' mask (8354840), with onItemClicked (bit 12) given.
            val videoRow = LeadMediaItem(
                false, false, video, null, null, activity, pool, null, false, null, null,
                { item: Any? -> tapped = item }, null, null, false, null, null, null, null, false, 8354840 and 4096.inv(),
            )
            val embedRow = EmbedItemFactory.createEmbedItem(
                activity, "<p>Tide tables</p>", false, "Tide tables for the week", false,
                DianomiConsentInjector(ConsentProvider(activity.applicationContext)),
            )
            val list = RecyclerView(activity)
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = GroupieAdapter().apply {
                add(videoRow)
                add(embedRow)
            }
            activity.findViewById<ViewGroup>(android.R.id.content).addView(list, ViewGroup.LayoutParams(-1, -1))
            ComposeWindows.idle()

            val shown = ComposeWindows.shownText()
            assertTrue("the embed row shows its caption; shown: $shown", shown.contains("Tide tables for the week"))
            ComposeWindows.click(title)
            assertEquals("tapping the lead video's title hands the video on", video, tapped)
            val web = webViewIn(list)
            assertNotNull("the embed row holds a web view", web)
            assertEquals("<p>Tide tables</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        } finally {
            server.stop()
        }
    }

    private fun webViewIn(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
