/*
 * Owns one ExoPlayer, built at construction with a listener that maps playback states to the
 * buffering flag and forwards errors. start loads the stream URL and prepares it with
 * playWhenReady set, so playback begins once ready. After destroy, every call is a no-op and the
 * getters return zero.
 */
package mnn.Android.player

import android.content.Context
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Plays one audio stream through Media3's ExoPlayer and reports buffering and errors to the callback.
 */
class AudioPlayer(context: Context, private val streamUrl: String, private val callback: Callback) {

  interface Callback {
    fun onBufferingStatusChanged(buffering: Boolean)
    fun onError(error: Throwable)
  }

  private var player: ExoPlayer? = ExoPlayer.Builder(context).build().apply {
    addListener(object : Player.Listener {
      override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
          // Only buffering and ready change the flag; idle and ended states report nothing.
          Player.STATE_BUFFERING -> callback.onBufferingStatusChanged(true)
          Player.STATE_READY -> callback.onBufferingStatusChanged(false)
        }
      }

      override fun onPlayerError(error: PlaybackException) {
        callback.onError(error)
      }
    })
  }

  val currentPosition: Long
    get() = player?.currentPosition ?: 0

  val volume: Float
    get() = player?.volume ?: 0f

  fun setVolume(volume: Float) {
    player?.volume = volume
  }

  fun start() {
    player?.run {
      setMediaItem(MediaItem.fromUri(Uri.parse(streamUrl)))
      playWhenReady = true
      prepare()
    }
  }

  fun destroy() {
    player?.release()
    player = null
  }
}
