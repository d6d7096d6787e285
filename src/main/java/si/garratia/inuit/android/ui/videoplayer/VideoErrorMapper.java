package si.garratia.inuit.android.ui.videoplayer;

import android.media.MediaPlayer;

/**
 * Turns the error codes of the media player into the text handed to the player's listener.
 * Missing from the tree; written from its caller ({@link PlainVideoPlayerFragment}).
 */
class VideoErrorMapper {

  static String toMessage(int what, int extra) {
    String reason;
    switch (extra) {
      case MediaPlayer.MEDIA_ERROR_IO:
        reason = "network or file error";
        break;
      case MediaPlayer.MEDIA_ERROR_MALFORMED:
        reason = "malformed media";
        break;
      case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
        reason = "unsupported media";
        break;
      case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
        reason = "timed out";
        break;
      default:
        reason = what == MediaPlayer.MEDIA_ERROR_SERVER_DIED ? "media server died" : "unknown error";
        break;
    }
    return "Video error " + what + "/" + extra + ": " + reason;
  }
}
