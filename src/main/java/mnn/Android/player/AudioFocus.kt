/*
 * Turns system audio focus changes for music playback into four listener calls. The same instance
 * is both the focus requester and the change listener passed to AudioManager, so abandon has to be
 * called on the object that made the request.
 */
package mnn.Android.player

import android.content.Context
import android.media.AudioManager

/**
 * Requests and abandons the audio focus for the radio, and reports its changes to the listener.
 */
class AudioFocus private constructor(context: Context, private val listener: Listener) :
    AudioManager.OnAudioFocusChangeListener {

  interface Listener {
    fun onAudioFocusLost()
    fun onAudioFocusTemporaryLost()
    fun onAudioFocusTemporaryLostCanDuck()
    fun onAudioFocusRegained()
  }

  object Factory {
    fun create(context: Context, listener: Listener): AudioFocus = AudioFocus(context, listener)
  }

  private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

  @Suppress("DEPRECATION")
  fun request(): Boolean =
      audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ==
          AudioManager.AUDIOFOCUS_REQUEST_GRANTED

  @Suppress("DEPRECATION")
  fun abandon() {
    audioManager.abandonAudioFocus(this)
  }

  override fun onAudioFocusChange(focusChange: Int) {
    // Any other value, such as the transient gain kinds, is ignored, so a regain is reported only
    // for a plain AUDIOFOCUS_GAIN.
    when (focusChange) {
      AudioManager.AUDIOFOCUS_LOSS -> listener.onAudioFocusLost()
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> listener.onAudioFocusTemporaryLost()
      AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> listener.onAudioFocusTemporaryLostCanDuck()
      AudioManager.AUDIOFOCUS_GAIN -> listener.onAudioFocusRegained()
    }
  }
}
