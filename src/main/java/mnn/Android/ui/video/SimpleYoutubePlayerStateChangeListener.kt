package mnn.Android.ui.video

import com.google.android.youtube.player.YouTubePlayer

/**
 * Empty defaults so implementers override only the callbacks they need.
 */
interface SimpleYoutubePlayerStateChangeListener: com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener {
    override fun onError(error: YouTubePlayer.ErrorReason?) { //do nothing by default
    }

    override fun onAdStarted() { //do nothing by default
    }

    override fun onLoading() { //do nothing by default
    }

    override fun onVideoEnded() { //do nothing by default
    }

    override fun onLoaded(p0: String?) { //do nothing by default
    }

    override fun onVideoStarted() { //do nothing by default
    }
}
