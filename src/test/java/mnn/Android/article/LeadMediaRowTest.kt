package mnn.Android.article

import mnn.Android.start.AppStartTest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import com.jwplayer.pub.view.JWPlayerView
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * An article's lead media, driven from the app's start (StartApp.launchMain): the reader taps the
 * home feed's second story (SampleContent's StoryPage /article/season-opener, whose lead is a
 * video) and the article's header shows the lead video's row with its title; swiping on to the
 * feed's third story (/article/ferry-timetable) shows its blended gallery: its pager holds the
 * gallery's video and photo, and the video's page takes a player from the article's player pool,
 * set up (through the player stand-in) with the video's stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LeadMediaRowTest : AppStartTest() {
    @Test
    fun leadRowsShowTheirMedia() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            val root = activity.window.decorView
            val story = waitFor { StartApp.find(root, "Rovers win the season opener") }
            assertNotNull("the home feed shows no second story; shown: " + StartApp.texts(root), story)
            generateSequence(story as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

            assertNotNull("the article shows no body; shown: " + StartApp.texts(root),
                waitFor { StartApp.find(root, "A late goal gave the Rovers a 2-1 win in the first match of the season.") })
            val lead = waitFor { ComposeWindows.shownText().takeIf { it.contains("Rovers' winning goal") } }
            assertNotNull("the lead video's row shows no title; shown: " + ComposeWindows.shownText(), lead)

            val pager = findPager(root)!!
            pager.setCurrentItem(pager.currentItem + 1, false)
            val galleryTitle = waitFor { StartApp.find(root, "The ferries in winter")?.takeIf { it.isShown } }
            assertNotNull("the third story shows no blended gallery; shown: " + StartApp.texts(root), galleryTitle)
            val media = (galleryTitle!!.parent as View).findViewById<ViewPager2>(R.id.blended_gallery_pager)
            assertEquals("the blended gallery's pager holds its video and its photo", 2, media.adapter?.itemCount)

            val stream = waitFor {
                val player = views(media).filterIsInstance<JWPlayerView>().firstOrNull()
                player?.let { views(it).filterIsInstance<PlayerView>().firstOrNull()?.player?.currentMediaItem }
                    ?.localConfiguration?.uri?.toString()
            }
            assertEquals("the video's page plays the video's stream", "http://127.0.0.1:9/streams/morning-crossing.m3u8", stream)
        } finally {
            server.stop()
        }
    }

    private fun <T> waitFor(found: () -> T?): T? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun findPager(view: View): ViewPager2? = when {
        view is ViewPager2 && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPager(view.getChildAt(it)) }
        else -> null
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
