package si.garratia.inuit.android.ui.videoplayer;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The layout of the video player (video, subtitles, progress); its listener sees the touches
 * first. Missing from the tree; written from its callers.
 */
public class VideoPlayerContainer extends RelativeLayout {

  public interface ContainerListener {
    /**
     * @return true if the listener handled the touch.
     */
    boolean dispatchTouchEvent(MotionEvent ev);
  }

  private ContainerListener containerListener;

  public VideoPlayerContainer(Context context) {
    super(context);
  }

  public void setContainerListener(ContainerListener containerListener) {
    this.containerListener = containerListener;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (containerListener != null && containerListener.dispatchTouchEvent(ev)) {
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }
}
