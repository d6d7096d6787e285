package mnn.Android.article

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import com.jwplayer.pub.view.JWPlayerView
import com.jwplayer.pub.view.StandInPlayer
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.ui.article.presentation.ArticleFragment
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.contentserver.TestContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An article's lead video, from the app's start: the reader taps the home feed's second story
 * (/article/season-opener, whose lead is a JW video); the lead row hosts the article's pooled
 * player, set up with the video's stream, and the row's play tap reaches the pool's play for the
 * video. The player's start goes through the licence check, which refuses: the player does not
 * play.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LeadVideoPlayTest : AppStartTest() {
    @Test
    fun theLeadVideosPlayTapReachesThePlayer() {
        val server = LocalContentServer(TestContent.sample())
        server.start()
        try {
            val activity = StartApp.launchMain()
            val root = activity.window.decorView
            val story = StartApp.waitFor(root, "Rovers win the season opener")
            assertNotNull("the home feed shows no second story; shown: " + StartApp.texts(root), story)
            generateSequence(story as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

            val player = ComposeWindows.waitFor { ComposeWindows.views(root).filterIsInstance<JWPlayerView>().firstOrNull() }
            assertNotNull("the lead row hosts no player", player)
            val exo = { ComposeWindows.views(player!!).filterIsInstance<PlayerView>().first().player!! }
            val stream = ComposeWindows.waitFor { exo().currentMediaItem?.localConfiguration?.uri?.toString() }
            assertEquals("the lead's player is set up with the video's stream", "http://127.0.0.1:9/streams/rovers-winning-goal.m3u8", stream)

            var play = ComposeWindows.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Rovers' winning goal") == true }
            while (play.config.getOrNull(SemanticsActions.OnClick) == null) play = play.parent!!
            play.config[SemanticsActions.OnClick].action!!.invoke()
            ComposeWindows.idle()

            // The pool keys a video without a playlist by its key, the stream's address.
            val pool = articles((activity as FragmentActivity).supportFragmentManager.fragments)
                .first { it.jwPlayerPool.getPlayerState(stream!!) != null }.jwPlayerPool
            assertEquals("the play tap reached the pool's player for the video", stream, pool.currentKey)
            assertTrue("the pool plays the video", pool.getPlayerState(stream!!)!!.isPlaying)
            assertEquals(com.longtailvideo.jwplayer.l.a.a.INVALID, (player!!.player as StandInPlayer).licence.e.edition)
            assertFalse("the licence check refused, so the player does not start", exo().playWhenReady)
        } finally {
            server.stop()
        }
    }

    private fun articles(fragments: List<Fragment>): List<ArticleFragment> =
        fragments.flatMap { listOfNotNull(it as? ArticleFragment) + articles(it.childFragmentManager.fragments) }
}
