package com.torvalix.app.ui.video

import android.view.View
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.view.JWPlayerView
import com.jwplayer.pub.view.StandInPlayer
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The app started as StartApp starts it (the reader accepts the terms); the reader taps the
 * Videos tab, which lists the videos of the videos page the local content server holds, and
 * taps the second one: the tab's player is set up with that video's stream. The setup goes
 * through the player code's licence check: the player page reports the app's key (a key it
 * cannot read: edition invalid), the key bridge logs that this edition is not valid for the
 * player, the check hands the setup on to the player page, which sets nothing up with an invalid
 * key; the player follows that answer: the playlist asks to start by itself, but it does not
 * play; its sound button mutes and unmutes it. The
 * streaming analytics library measures through a native part built for Android only: the tests'
 * class path holds a double of its player measurement (com.comscore.streaming).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VideoTabApp {
    @Test
    fun videoTabListsAndOpensTheServedVideos() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(mnn.Android.R.id.navigation_videos).performClick()
            var titles = emptyList<View>()
            for (i in 0 until 40) {
                ComposeWindows.settle()
                titles = ComposeWindows.views(activity.window.decorView).filter { it.id == mnn.Android.R.id.video_title }
                if (titles.size >= 2) break
            }
            val shown = titles.map { (it as TextView).text.toString() }
            println("Videos tab shows: $shown")
            val rv = activity.findViewById<RecyclerView>(mnn.Android.R.id.rv)
            println("Videos list: ${rv?.adapter?.itemCount} rows, ${rv?.width}x${rv?.height}, shown ${rv?.isShown}")
            val fragment = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<com.torvalix.app.ui.video.player.PlayerDetailsFragment>().firstOrNull()
            println("Videos state: ${fragment?.videoViewModel?.showLoading?.value}")
            assertTrue("the Videos tab lists the served videos",
                "Harbour bridge: the first cars cross" in shown && "Rovers' winning goal" in shown)

            val row = titles.first { (it as TextView).text.toString() == "Rovers' winning goal" }
            generateSequence(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
            val jwPlayer = activity.findViewById<JWPlayerView>(mnn.Android.R.id.jwPlayer)
            val exoPlayer = { ComposeWindows.views(jwPlayer).filterIsInstance<PlayerView>().first().player!! }
            for (i in 0 until 40) {
                ComposeWindows.settle()
                if (exoPlayer().currentMediaItem?.localConfiguration?.uri.toString().contains("rovers")) break
            }
            val stream = exoPlayer().currentMediaItem?.localConfiguration?.uri.toString()
            println("Player stream: $stream")
            assertEquals("http://127.0.0.1:9/streams/rovers-winning-goal.m3u8", stream)
            val standIn = jwPlayer.player as StandInPlayer
            val setupScript = shadowOf(standIn.webView).lastEvaluatedJavascript
            println("Licence check: key edition ${standIn.licence.e?.edition}, ran: $setupScript")
            assertTrue("the setup went through the licence check to the player page",
                setupScript.startsWith("playerInstance.setup(") && "rovers-winning-goal.m3u8" in setupScript)
            assertEquals(com.longtailvideo.jwplayer.l.a.a.INVALID, standIn.licence.e.edition)
            assertTrue("the key bridge found the key's edition not valid for the player",
                ShadowLog.getLogsForTag("LICENSE ERROR").any { it.msg == activity.getString(
                    mnn.Android.R.string.license_edition_not_valid_for_player, "INVALID") })
            assertFalse("no licence allowed playback, so the player does not start", exoPlayer().playWhenReady)
            assertNotEquals(PlayerState.PLAYING, jwPlayer.player.state)
            // The reader taps the controls' sound button twice: it mutes the video, then unmutes it.
            val soundButton = jwPlayer.findViewById<View>(mnn.Android.R.id.audioBtn)
            soundButton.performClick()
            assertEquals("the sound button mutes the video", 0f, exoPlayer().volume)
            soundButton.performClick()
            assertEquals("the sound button unmutes the video", 1f, exoPlayer().volume)
        } finally {
            server.stop()
        }
    }
}
