/*
 * Gives the full-screen vertical video row typed access to its JW Player view, the custom overlay
 * shown with it, and the bookmark and share icons. References arrive ready-made through the
 * constructor and are only stored, and getRoot returns the enclosing layout.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.jwplayer.pub.view.JWPlayerView;
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

/**
 * Holds the views of the item_full_screen_vertical_video layout that FullScreenVideoItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class FullScreenVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FullScreenVerticalVideoJwpOverlay customOverlay;

  public final ImageView bookmarkButton;

  public final ImageView shareButton;

  /**
   * The player view from the JW Player SDK; this class holds the reference only and starts
   * nothing.
   */
  public final JWPlayerView player;

  public FullScreenVideoBinding(ConstraintLayout rootView, FullScreenVerticalVideoJwpOverlay customOverlay, ImageView bookmarkButton, ImageView shareButton, JWPlayerView player) {
    this.rootView = rootView;
    this.customOverlay = customOverlay;
    this.bookmarkButton = bookmarkButton;
    this.shareButton = shareButton;
    this.player = player;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
