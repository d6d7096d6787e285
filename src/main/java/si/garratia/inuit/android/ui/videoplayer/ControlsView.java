package si.garratia.inuit.android.ui.videoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The subtitles under the video: the timed text track of the media, when it has one. Missing
 * from the tree; written from its callers.
 */
public class ControlsView extends FrameLayout {

  private TextView subtitles;

  public ControlsView(Context context) {
    super(context);
  }

  public void init() {
    subtitles = new TextView(getContext());
    subtitles.setTextColor(Color.WHITE);
    subtitles.setShadowLayer(2f, 1f, 1f, Color.BLACK);
    subtitles.setGravity(Gravity.CENTER_HORIZONTAL);
    addView(subtitles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
  }

  /**
   * Selects the first timed text track of the media and shows its text.
   *
   * @return true if the media has subtitles.
   */
  public boolean setupSubtitles(MediaPlayer mediaPlayer) {
    MediaPlayer.TrackInfo[] tracks;
    try {
      tracks = mediaPlayer.getTrackInfo();
    } catch (RuntimeException e) {
      return false;
    }
    for (int i = 0; tracks != null && i < tracks.length; i++) {
      if (tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
        mediaPlayer.selectTrack(i);
        mediaPlayer.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
          @Override
          public void onTimedText(MediaPlayer mp, TimedText text) {
            subtitles.setText(text != null ? text.getText() : null);
          }
        });
        return true;
      }
    }
    return false;
  }
}
