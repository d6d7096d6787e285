/*
 * Keeps one video tab row's views in final fields set once by the constructor, and getRoot returns
 * root.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the video_tab_item layout that MixedListItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class VideoTabBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ScaledTagTextView duration;

  public final ImageView previewImage;

  public final ScaledExcerptTextView onNowText;

  public final ScaledExcerptTextView titleText;

  /**
   * onNowText and titleText share a type, so passing them in the wrong order compiles and shows
   * each text in the other's view. duration is the only ScaledTagTextView, so its position is
   * checked by the compiler.
   */
  public VideoTabBinding(ConstraintLayout root, ScaledTagTextView duration, ImageView previewImage, ScaledExcerptTextView onNowText, ScaledExcerptTextView titleText) {
    this.root = root;
    this.duration = duration;
    this.previewImage = previewImage;
    this.onNowText = onNowText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
