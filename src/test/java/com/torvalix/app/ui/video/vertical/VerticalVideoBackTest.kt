package com.torvalix.app.ui.video.vertical

import mnn.Android.start.AppStartTest
import com.torvalix.app.activity.ComposeWindows
import android.view.View
import androidx.activity.ComponentActivity
import androidx.media3.ui.PlayerView
import com.jwplayer.pub.view.JWPlayerView
import com.jwplayer.pub.view.StandInPlayer
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app started as StartApp starts it; the reader taps the Explore tab, whose page the local
 * content server holds with a row of short videos, and taps the second video: the vertical videos
 * screen opens with the served videos, at the tapped one, whose page's player gets its stream. Its
 * player goes fullscreen (the stand-in player has no control bar of its own, so the
 * test asks it, as the SDK's fullscreen button does): the back button then leaves fullscreen and
 * keeps the screen (the overlay's FullScreenBackListener), and once out of fullscreen back leaves
 * the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VerticalVideoBackTest : AppStartTest() {
    @Test
    fun backLeavesFullscreenFirst() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain() as ComponentActivity
            activity.findViewById<View>(mnn.Android.R.id.navigation_explore).performClick()
            val root = activity.window.decorView
            val video = ComposeWindows.waitFor { StartApp.find(root, "Rovers' fans on the pitch") }
            assertTrue("the Explore page shows the served short videos", video != null)
            generateSequence(video as View) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }.performClick()
            val pager = ComposeWindows.waitFor { activity.findViewById<androidx.viewpager2.widget.ViewPager2>(mnn.Android.R.id.viewPager)?.takeIf { it.isShown } }!!
            val player = ComposeWindows.waitFor {
                ComposeWindows.allViews(pager).filterIsInstance<JWPlayerView>().firstOrNull { view ->
                    ComposeWindows.allViews(view).filterIsInstance<PlayerView>().any {
                        it.player?.currentMediaItem?.localConfiguration?.uri.toString() == "http://127.0.0.1:9/streams/rovers-fans.m3u8"
                    }
                }
            }!!.player as StandInPlayer
            assertTrue("the vertical videos screen shows the served videos at the tapped one",
                pager.adapter!!.itemCount == 2 && pager.currentItem == 1)

            player.setFullscreen(true, true)
            ComposeWindows.settle()
            activity.onBackPressedDispatcher.onBackPressed()
            ComposeWindows.settle()
            assertFalse("back leaves fullscreen", player.playerState.fullscreen)
            assertTrue("back in fullscreen keeps the vertical videos screen", pager.isShown)

            activity.onBackPressedDispatcher.onBackPressed()
            ComposeWindows.settle()
            assertFalse("out of fullscreen, back leaves the vertical videos screen", pager.isShown)
        } finally {
            server.stop()
        }
    }
}
