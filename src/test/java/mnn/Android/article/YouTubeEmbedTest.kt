package mnn.Android.article

import mnn.Android.start.AppStartTest
import com.torvalix.app.activity.ComposeWindows
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A YouTube video in an article's body, from the app's start: the reader taps the home feed's
 * third story (/article/ferry-timetable, whose body ends with a YouTube video) and scrolls to its
 * end; the video's row holds the served YouTube player. Once the device reports its network and
 * the player's page reports the YouTube API ready (nothing is fetched here), the player is handed
 * the video: it cues the served video id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class YouTubeEmbedTest : AppStartTest() {
    @Test
    fun theArticlesYouTubeVideoPlaysInTheYouTubePlayer() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            val root = activity.window.decorView
            val story = ComposeWindows.waitFor { StartApp.find(root, "Ferries keep to the winter timetable") }
            assertNotNull("the home feed shows no third story; shown: " + StartApp.texts(root), story)
            generateSequence(story as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            val body = ComposeWindows.waitFor { StartApp.find(root, "The ferries keep to the winter timetable until March.")?.takeIf { it.isShown } }
            assertNotNull("the article shows no body; shown: " + StartApp.texts(root), body)
            val list = generateSequence(body as View) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
            list.scrollToPosition(list.adapter!!.itemCount - 1)

            val youTube = ComposeWindows.waitFor { ComposeWindows.allViews(list).filterIsInstance<YouTubePlayerView>().firstOrNull() }
            assertNotNull("the article's YouTube video shows no YouTube player", youTube)
            val connectivity = activity.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
            ComposeWindows.settle()
            val page = ComposeWindows.allViews(youTube!!).filterIsInstance<WebView>().single()
            val bridge = shadowOf(page).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
            bridge.sendYouTubeIFrameAPIReady()
            bridge.sendReady()
            val cued = ComposeWindows.waitFor { shadowOf(page).lastLoadedUrl?.takeIf { it.startsWith("javascript:cueVideo") } }
            assertTrue("the YouTube player cues the served video, not " + cued, cued?.contains("'yt-ferry-1'") == true)
        } finally {
            server.stop()
        }
    }
}
