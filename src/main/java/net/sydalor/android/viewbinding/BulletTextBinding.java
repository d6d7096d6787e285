/*
 * Holds the ten views of a bulleted text row, passed in already found. getRoot returns root. Three
 * of the labels are plain TextViews, and only the time-ago label is a scaled tag view.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the list_e_bullet_text layout that BulletTextItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class BulletTextBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * A plain View used as the bullet mark, kept without a narrower type.
   */
  public final View bullet;

  public final ScaledExcerptTextView bulletText;

  public final ConstraintLayout itemBackground;

  /**
   * The LinearLayout that holds the live labels.
   */
  public final LinearLayout liveMetaContainer;

  public final View sideBar;

  public final TextView textBreaking;

  public final TextView textLive;

  public final TextView textLiveDate;

  public final ScaledTagTextView textTimeAgo;

  /**
   * The arguments follow the field order. Nothing is checked here, so a view the caller did not
   * find stays null.
   */
  public BulletTextBinding(ConstraintLayout root, View bullet, ScaledExcerptTextView bulletText, ConstraintLayout itemBackground, LinearLayout liveMetaContainer, View sideBar, TextView textBreaking, TextView textLive, TextView textLiveDate, ScaledTagTextView textTimeAgo) {
    this.root = root;
    this.bullet = bullet;
    this.bulletText = bulletText;
    this.itemBackground = itemBackground;
    this.liveMetaContainer = liveMetaContainer;
    this.sideBar = sideBar;
    this.textBreaking = textBreaking;
    this.textLive = textLive;
    this.textLiveDate = textLiveDate;
    this.textTimeAgo = textTimeAgo;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
