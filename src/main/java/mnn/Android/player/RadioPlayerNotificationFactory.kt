/*
 * Builds the media-style notification for the radio player from the session's current playback
 * state and metadata. It picks one toggle action, which is pause while the session is playing or
 * buffering and play in every other state. Swiping the notification away or pressing its cancel
 * button sends a stop media-button intent back to the session.
 */
package mnn.Android.player

import android.app.Notification
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import mnn.Android.R

/**
 * The private constructor leaves the companion's create as the only entry point, so no instance is
 * ever made.
 */
class RadioPlayerNotificationFactory private constructor() {

  companion object {
    fun create(context: Context, mediaSession: MediaSessionCompat, metadata: MediaMetadataCompat): Notification {
      // Buffering counts as playing, so the user can pause while the stream loads; STATE_PAUSED or
      // STATE_ERROR fall to the play action.
      val action = when (mediaSession.controller.playbackState.state) {
        PlaybackStateCompat.STATE_PLAYING,
        PlaybackStateCompat.STATE_BUFFERING -> NotificationCompat.Action(R.drawable.ic_notification_pause,
            context.getString(R.string.radio_player_action_title_pause),
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE))
        else -> NotificationCompat.Action(R.drawable.ic_notification_play,
            context.getString(R.string.radio_player_action_title_play),
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY))
      }

      val description = metadata.description
      val builder = NotificationCompat.Builder(context,
          context.getString(R.string.radio_player_notification_channel_id)).apply {
        setStyle(MediaStyle()
            .setMediaSession(mediaSession.sessionToken)
            .setShowActionsInCompactView(0)
            .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context,
                PlaybackStateCompat.ACTION_STOP)))

        setSmallIcon(R.drawable.ic_notification)
        setContentTitle(description.title)
        setContentText(description.subtitle)
        setShowWhen(false)
        setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context,
            PlaybackStateCompat.ACTION_STOP))
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // A large icon is set only when the metadata carries a bitmap.
        description.iconBitmap?.let { setLargeIcon(it) }
      }
      builder.addAction(action)

      return builder.build()
    }
  }
}
