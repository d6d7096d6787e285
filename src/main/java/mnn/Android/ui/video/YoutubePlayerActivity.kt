/*
 * Plays a YouTube video whose id comes from the launching intent, using the YouTube Android Player
 * API, and closes itself when the video ends. Every onResume re-initializes the player view. A
 * first successful initialization configures the player and loads the video, while a restored one
 * only resumes. Failures either show the library's recovery dialog, whose result triggers another
 * initialization, or a short snackbar. Lifecycle callbacks are also forwarded to ApplicationState,
 * and analytics are reported on creation and at the end.
 */
package mnn.Android.ui.video

import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import mnn.Android.ApplicationState
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.ui.ScreenRequestCodes

class YoutubePlayerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener,
    SimpleYoutubePlayerStateChangeListener {
    private var youtubePlayer: YouTubePlayer? = null
    /**
     * The intent must carry both extras, because !! throws on the first read otherwise; for
     * analyticsContent that read already happens in onCreate.
     */
    private val youtubeId: String by lazy { this.intent.getStringExtra("YoutubePlayerActivity.youtubeId")!! }
    private val analyticsContent: VideoAnalyticsContent by lazy {
        this.intent.getParcelableExtra<VideoAnalyticsContent>("VideoPlayerActivity.content")!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After the user acts on the recovery dialog, initialization is retried.
        if (requestCode == ScreenRequestCodes.YOUTUBE_ERROR_DIALOG) {
            resetState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApplicationState.onCreate(this, savedInstanceState)
        setContentView(R.layout.activity_youtube_player)
        Analytics.reportVideoPlayed(analyticsContent)
    }

    override fun onDestroy() {
        // Detaches this activity as listener and drops the reference, so the player no longer
        // calls back into a destroyed activity.
        youtubePlayer?.setPlayerStateChangeListener(null)
        youtubePlayer = null

        // Avoid leaving the "Video" page on the stack
        if (ReferringPageAnalytics.referringPage == "Video") {
            ReferringPageAnalytics.popReferringPage()
        }

        super.onDestroy()
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {
        // A recoverable error gets the library dialog, whose result returns through
        // onActivityResult; any other error only shows a generic message.
        if (result?.isUserRecoverableError == true) {
            result.getErrorDialog(this, ScreenRequestCodes.YOUTUBE_ERROR_DIALOG).show()
        } else {
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.error_general_message), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
        // A fresh player is configured and given the video; on restore, only a player already kept
        // in youtubePlayer from an earlier initialization is told to play.
        if (!wasRestored) {
            youtubePlayer = player
            player?.apply {
                setShowFullscreenButton(false)
                setPlayerStateChangeListener(this@YoutubePlayerActivity)
                loadVideo(youtubeId)
            }
        } else {
            youtubePlayer?.play()
        }
    }

    override fun onPause() {
        super.onPause()
        ApplicationState.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-initializes the view on every resume, which ends in onInitializationSuccess or
        // onInitializationFailure.
        resetState()
        ApplicationState.onResume(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ApplicationState.onSaveInstance(this, outState)
    }

    override fun onStart() {
        super.onStart()
        ApplicationState.onStart(this)
    }

    override fun onStop() {
        super.onStop()
        ApplicationState.onStop(this)
    }

    /**
     * Reached through SimpleYoutubePlayerStateChangeListener once this activity is registered on
     * the player in onInitializationSuccess.
     */
    override fun onVideoEnded() {
        Analytics.reportVideoFinished(analyticsContent)
        finish()
    }

    private fun resetState() {
        // The tree holds no player API key.
        findViewById<YouTubePlayerView>(R.id._youtube_player).initialize("", this)
    }
}
