package si.garratia.inuit.android.ui.videoplayer;

/**
 * Reports the seeks of a video to a {@link VideoSeekListener}: a drag on the media controller's
 * seek bar counts as one seek, from where the touch started to where it ended. Missing from the
 * tree; written from its caller ({@link VideoPlayerFragment}).
 */
public class VideoSeekBinder implements VideoPlayerView.SeekCallback, VideoPlayerMediaController.TouchListener2 {

  private final VideoPlayerView videoView;
  private VideoSeekListener seekListener;
  private boolean touching;
  private boolean seeked;
  private int startPos;

  public VideoSeekBinder(VideoPlayerView videoView, VideoPlayerMediaController mediaController) {
    this.videoView = videoView;
    videoView.setSeekListener(this);
    mediaController.setTouchListener(this);
  }

  public void setSeekListener(VideoSeekListener seekListener) {
    this.seekListener = seekListener;
  }

  @Override
  public void onSeek(int fromPos, int toPos, boolean fromUser) {
    if (touching) {
      seeked = true;
    } else if (seekListener != null) {
      seekListener.onSeekStart(fromPos);
      seekListener.onSeekEnd(toPos);
    }
  }

  @Override
  public void onTouchDown() {
    touching = true;
    seeked = false;
    startPos = videoView.getCurrentPosition();
  }

  @Override
  public void onTouchUp() {
    touchEnded();
  }

  @Override
  public void onTouchCancel() {
    touchEnded();
  }

  private void touchEnded() {
    touching = false;
    if (seeked && seekListener != null) {
      seekListener.onSeekStart(startPos);
      seekListener.onSeekEnd(videoView.getCurrentPosition());
    }
    seeked = false;
  }
}
