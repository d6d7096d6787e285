package com.torvalix.app.ui.video.vertical

import mnn.Android.start.AppStartTest
import android.view.View
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app started as StartApp starts it; the reader taps the Explore tab, whose page the local
 * content server holds with a row of short videos, and taps the second video: the vertical videos
 * screen opens with the served videos, at the tapped one, whose page's player gets its stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VerticalVideosTest : AppStartTest() {
    @Test
    fun aVideoOfThePlaylistRowOpensTheVerticalVideos() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(mnn.Android.R.id.navigation_explore).performClick()
            val root = activity.window.decorView
            var video: View? = null
            for (i in 0 until 40) {
                ComposeWindows.settle()
                video = StartApp.find(root, "Rovers' fans on the pitch")
                if (video != null) break
            }
            println("Explore shows: ${StartApp.texts(root)}")
            assertTrue("the Explore page shows the served short videos", video != null)
            generateSequence(video) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }.performClick()
            var pager: androidx.viewpager2.widget.ViewPager2? = null
            for (i in 0 until 40) {
                ComposeWindows.settle()
                pager = activity.findViewById(mnn.Android.R.id.viewPager)
                if ((pager?.adapter?.itemCount ?: 0) >= 2) break
            }
            println("Vertical videos: ${pager?.adapter?.itemCount} pages, at ${pager?.currentItem}; shown: ${StartApp.texts(root)}")
            assertTrue("the vertical videos screen opened", pager != null && pager.isShown)
            assertTrue("the vertical videos screen shows the served videos at the tapped one",
                pager!!.adapter!!.itemCount == 2 && pager.currentItem == 1)
            val players = ComposeWindows.allViews(pager).filterIsInstance<androidx.media3.ui.PlayerView>()
            val streams = players.map { it.player?.currentMediaItem?.localConfiguration?.uri.toString() }
            println("Vertical videos' players: $streams")
            assertTrue("the tapped video's page plays its stream", "http://127.0.0.1:9/streams/rovers-fans.m3u8" in streams)
        } finally {
            server.stop()
        }
    }
}
