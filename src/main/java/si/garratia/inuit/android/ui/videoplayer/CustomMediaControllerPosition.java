/*
 * Shifts a media controller's popup window horizontally by a fixed pixel offset once the
 * controller exists. onCreated locks the controller to the given anchor view, then uses reflection
 * on the platform MediaController's private mDecorLayoutParams to add left gravity and set x to
 * the offset.
 */
package si.garratia.inuit.android.ui.videoplayer;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;

import java.lang.reflect.Field;

import si.garratia.inuit.android.log.Logger;

public class CustomMediaControllerPosition implements VideoPlayerFragment.MediaControllerListener {

  private final int offsetPx;
  private final View anchorView;

  public CustomMediaControllerPosition(View anchorView, int offsetPx) {
    this.anchorView = anchorView;
    this.offsetPx = offsetPx;
  }

  @Override
  public void onCreated(VideoPlayerMediaController mediaController) {
    mediaController.setLockedAnchorView(anchorView);
    applyPosition(mediaController);
  }

  @SuppressLint("RtlHardcoded")
  private void applyPosition(VideoPlayerMediaController mediaController) {
    // Any reflection failure, such as a missing field, is only logged, and the controller keeps
    // its default position.
    try {
      Field f = MediaController.class.getDeclaredField("mDecorLayoutParams");
      f.setAccessible(true);
      Object o = f.get(mediaController);
      if (o != null && o instanceof WindowManager.LayoutParams) {
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) o;
        // OR-ing keeps the existing gravity bits while adding LEFT, so x is measured from the left
        // edge.
        p.gravity |= Gravity.LEFT;
        p.x = offsetPx;
      }
    } catch (Exception e) {
      Logger.d("cant change media controller params " + e.toString());
    }
  }
}
