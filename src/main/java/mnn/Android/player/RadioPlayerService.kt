/*
 * Runs the radio stream as a foreground media browser service driven by a media session. Each
 * start command posts the notification and asks the repository for the stream URL. On success it
 * releases any old player, requests audio focus and starts a new AudioPlayer on that URL. Pause
 * requests from audio focus loss and the becoming-noisy broadcast go through the session's
 * transport controls, so they land in MediaCallback like user actions. updatePlaybackState and
 * reportError share one PlaybackStateCompat.Builder and notification id 10000, which keeps the
 * session state and the notification in step.
 */
package mnn.Android.player

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import mnn.Android.R
import mnn.Android.api.Repository
import mnn.Android.api.data.RadioResponse
import mnn.Android.extensions.logD
import mnn.Android.ui.UiUtils

import si.garratia.inuit.android.serverapi.TaskListener
import si.garratia.inuit.android.serverapi.TaskRunner

class RadioPlayerService : MediaBrowserServiceCompat() {

  companion object {
    /**
     * Set true in onCreate and false in onDestroy, so other code can tell whether an instance
     * exists.
     */
    var isRunning = false
  }

  private lateinit var mediaSession: MediaSessionCompat
  /** The session's metadata, which the notification shows. */
  private lateinit var metadata: MediaMetadataCompat
  private lateinit var stateBuilder: PlaybackStateCompat.Builder
  private var audioPlayer: AudioPlayer? = null
  private lateinit var audioFocus: AudioFocus

  /**
   * Pending URL request, cleared in both listener outcomes and cancelled in onDestroy.
   */
  private var streamTask: TaskRunner<RadioResponse>? = null

  /**
   * Guards registration so the receiver is registered at most once and never unregistered twice,
   * since unregistering an unknown receiver throws.
   */
  var becomingNoisyReceiverRegistered = false
  private val noisyReceiver by lazy { NoisyReceiver() }
  private val notificationManager by lazy { NotificationManagerCompat.from(this) }

  /**
   * Set on a transient focus loss. It tells onPause to keep focus and tells onAudioFocusRegained
   * to call play again.
   */
  private var resumeOnFocusGain = false

  override fun onCreate() {
    super.onCreate()
    isRunning = true
    logD("RadioPlayerService onCreate")
    // This is passed as the session's media button receiver and targets this service with
    // ACTION_MEDIA_BUTTON.
    val mediaButtonReceiver = PendingIntent.getService(
      baseContext, 0, Intent(Intent.ACTION_MEDIA_BUTTON), PendingIntent.FLAG_IMMUTABLE
    )
    mediaSession = MediaSessionCompat(applicationContext, "TorvaLix", null, mediaButtonReceiver).apply {
      setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
      setCallback(MediaCallback())
      isActive = true
      val mediaMetaData = MediaMetadataCompat.Builder()
          .putString(MediaMetadataCompat.METADATA_KEY_TITLE,
              applicationContext.getString(R.string.radio_player_meta_data_title))
          .putString(MediaMetadataCompat.METADATA_KEY_ALBUM,
              applicationContext.getString(R.string.radio_player_meta_data_description))
          .putBitmap(MediaMetadataCompat.METADATA_KEY_ART,
            UiUtils.vectorToBitmap(applicationContext.resources,
              R.drawable.ic_logo,
              applicationContext.resources.getDimensionPixelSize(R.dimen.radio_player_notification_album_art_size)))
          .build()

      setMetadata(mediaMetaData)
      // Kept in a field because the notification factory needs it on every rebuild.
      this@RadioPlayerService.metadata = mediaMetaData
    }

    // Only the advertised actions are set here; the state stays unset until updatePlaybackState or
    // reportError calls setState.
    stateBuilder = PlaybackStateCompat.Builder().setActions(
        PlaybackStateCompat.ACTION_PLAY or
            PlaybackStateCompat.ACTION_STOP or
            PlaybackStateCompat.ACTION_PAUSE)
    mediaSession.setPlaybackState(stateBuilder.build())

    audioFocus = AudioFocus.Factory.create(applicationContext, AudioFocusListener())
    // Publishing the token lets MediaBrowser clients connect to this session.
    sessionToken = mediaSession.sessionToken
  }

  override fun onDestroy() {
    super.onDestroy()
    logD("RadioPlayerService onDestroy")
    releasePlayer()
    unregisterNoisyReceiver()
    audioFocus.abandon()
    streamTask?.cancel(true)
    mediaSession.release()
    resumeOnFocusGain = false
    isRunning = false
  }

  /**
   * Every client gets the same root, and onLoadChildren sends an empty list, so browsing exposes
   * no items.
   */
  override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? = BrowserRoot("RadioPlayerServer.browserRootId", null)

  override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>) {
    result.sendResult(ArrayList())
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    logD("RadioPlayerService onStartCommand")
    // Called first because a service started with startForegroundService must enter the foreground
    // promptly, before the network request finishes.
    startForeground(10000, RadioPlayerNotificationFactory.create(applicationContext, mediaSession, metadata))
    // Every start command, including the one onPlay triggers, fetches the URL again and builds a
    // fresh player.
    requestRadioStream()
    return super.onStartCommand(intent, flags, startId)
  }

  private fun requestRadioStream() {
    streamTask = Repository.getRadioStream(object : TaskListener<RadioResponse> {
      override fun onSuccess(response: si.garratia.inuit.android.serverapi.Result<RadioResponse>) {
        val radioUrl = response.data.radioURL
        // A response without a URL becomes STATE_ERROR instead of playback.
        if (radioUrl.isNullOrEmpty()) {
          reportError(Exception("url is null or empty"))
        } else {
          startPlayback(radioUrl)
        }
        streamTask = null
      }

      override fun onFailed(error: Throwable?) {
        reportError(error)
        streamTask = null
      }
    })
  }


  private fun startPlayback(streamUrl: String) {
    // Releasing first keeps a single player when a second start command arrives.
    releasePlayer()
    // If focus is denied, nothing plays and the session moves to STATE_ERROR.
    if (audioFocus.request()) {
      audioPlayer = AudioPlayer(applicationContext, streamUrl, PlayerCallback())
      audioPlayer?.start()
    } else {
      reportError(Exception("Audio focus not granted"))
    }
  }

  private fun releasePlayer() {
    audioPlayer?.destroy()
    audioPlayer = null
  }

  private fun registerNoisyReceiver() {
    if (!becomingNoisyReceiverRegistered) {
      becomingNoisyReceiverRegistered = true
      registerReceiver(noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
    }
  }

  private fun unregisterNoisyReceiver() {
    if (becomingNoisyReceiverRegistered) {
      becomingNoisyReceiverRegistered = false
      unregisterReceiver(noisyReceiver)
    }
  }

  private fun updateNotification() {
    notificationManager.notify(10000, RadioPlayerNotificationFactory.create(applicationContext, mediaSession, metadata))
  }

  private fun reportError(error: Throwable?) {
    stateBuilder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error?.message)
    // Position falls back to 0 when there is no player, for example after releasePlayer; playback
    // speed is 1.0f.
    stateBuilder.setState(PlaybackStateCompat.STATE_ERROR, audioPlayer?.currentPosition ?: 0, 1.0f)
    mediaSession.setPlaybackState(stateBuilder.build())
    updateNotification()
  }

  private fun updatePlaybackState(state: Int) {
    stateBuilder.setState(state, audioPlayer?.currentPosition ?: 0, 1.0f)
    mediaSession.setPlaybackState(stateBuilder.build())

    // the notification is not refreshed once playback is stopped
    if (state != PlaybackStateCompat.STATE_STOPPED) {
      updateNotification()
    }
  }

  private inner class MediaCallback : MediaSessionCompat.Callback() {
    override fun onPlay() {
      super.onPlay()
      logD("MediaSessionCallbacks onPlay")
      // Playback does not start here. Starting the service runs onStartCommand, which fetches the
      // stream and starts the player.
      registerNoisyReceiver()
      ContextCompat.startForegroundService(applicationContext, Intent(applicationContext, RadioPlayerService::class.java))
    }

    override fun onPause() {
      super.onPause()
      logD("MediaSessionCallbacks onPause")
      // The player is destroyed rather than paused, so resuming goes through onPlay and a new
      // stream fetch.
      releasePlayer()
      // Focus is kept after a transient loss so that regaining it can resume playback.
      if (!resumeOnFocusGain) {
        audioFocus.abandon()
      }
      unregisterNoisyReceiver()
      // Passing false keeps the notification posted after leaving the foreground, so its play
      // action stays available.
      stopForeground(false)
      updatePlaybackState(PlaybackStateCompat.STATE_PAUSED)
    }

    override fun onStop() {
      super.onStop()
      logD("MediaSessionCallbacks onStop")
      releasePlayer()
      // STATE_STOPPED skips the notification refresh before stopSelf ends the service.
      updatePlaybackState(PlaybackStateCompat.STATE_STOPPED)
      stopSelf()
    }
  }

  private inner class PlayerCallback : AudioPlayer.Callback {
    override fun onBufferingStatusChanged(buffering: Boolean) {
      // Buffering maps to STATE_BUFFERING, which the factory still shows with a pause action; the
      // end of buffering is treated as playing.
      if (buffering) {
        updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING)
      } else {
        updatePlaybackState(PlaybackStateCompat.STATE_PLAYING)
      }
    }

    override fun onError(error: Throwable) {
      audioPlayer?.destroy()
      // Leaves the foreground but keeps the notification, which reportError then updates to the
      // error state.
      stopForeground(false)
      reportError(error)
    }
  }

  private inner class AudioFocusListener : AudioFocus.Listener {

    override fun onAudioFocusLost() {
      // A permanent loss pauses through the session and disables resuming when focus returns.
      mediaSession.controller.transportControls.pause()
      resumeOnFocusGain = false
    }

    override fun onAudioFocusTemporaryLost() {
      // Set before pause is sent, so that onPause sees the flag and keeps the focus request.
      resumeOnFocusGain = true
      mediaSession.controller.transportControls.pause()
    }

    override fun onAudioFocusTemporaryLostCanDuck() {
      // Ducking lowers the volume to 0.2f without pausing, and that exact value marks the duck for
      // onAudioFocusRegained.
      audioPlayer?.setVolume(0.2f)
    }

    override fun onAudioFocusRegained() {
      // A volume of exactly 0.2f is read as a duck and restored to 1.0f. Otherwise a transient
      // pause is resumed with play, which restarts the service and fetches the stream again.
      if (audioPlayer?.volume == 0.2f) {
        audioPlayer?.setVolume(1.0f)
      } else if (resumeOnFocusGain) {
        resumeOnFocusGain = false
        mediaSession.controller.transportControls.play()
      }
    }
  }

  private inner class NoisyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // A becoming-noisy broadcast, such as unplugged headphones, pauses through the same session
      // path as a user pause.
      if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
        mediaSession.controller.transportControls.pause()
      }
    }
  }
}
