/*
 * Holds one live blog entry row: its title and time label, the live eyebrow frame, and two plain
 * views, an accent bullet and a side bar. The constructor stores the references as given, and
 * getRoot returns rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the live_blog_entry_item layout that LiveBlogEntryItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class LiveBlogEntryViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * accentBullet and sideBar are plain Views, so only generic View calls such as visibility or
   * background work on them without a cast.
   */
  public final View accentBullet;

  public final FrameLayout liveEyebrowFrame;

  /**
   * entryContainer is distinct from rootView, which is what getRoot returns.
   */
  public final ConstraintLayout entryContainer;

  public final View sideBar;

  public final ScaledTagTextView textTimeAgo;

  public final ScaledExcerptTextView textTitle;

  public LiveBlogEntryViewBinding(ConstraintLayout rootView, View accentBullet, FrameLayout liveEyebrowFrame, ConstraintLayout entryContainer, View sideBar, ScaledTagTextView textTimeAgo, ScaledExcerptTextView textTitle) {
    this.rootView = rootView;
    this.accentBullet = accentBullet;
    this.liveEyebrowFrame = liveEyebrowFrame;
    this.entryContainer = entryContainer;
    this.sideBar = sideBar;
    this.textTimeAgo = textTimeAgo;
    this.textTitle = textTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
