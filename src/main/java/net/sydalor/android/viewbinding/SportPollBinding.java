/*
 * Keeps one poll ranking row's views in final fields that the constructor sets once. getRoot
 * returns the single root field, since this binding has no separate rootView.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the sport_poll_item layout (one ranking row of the sports poll) that
 * HubRowItem binds.
 */
public final class SportPollBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView pollLogo;

  public final ScaledExcerptTextView pollRankTv;

  /**
   * pollTeamAliasTV is the only ScaledTagTextView, so it is the only text argument whose position
   * the compiler checks.
   */
  public final ScaledTagTextView pollTeamAliasTV;

  public final ScaledExcerptTextView pollTeamBestScoreTv;

  public final ImageView pollTeamDirection;

  public final ScaledExcerptTextView pollTeamPointsTv;

  public final ScaledExcerptTextView pollTeamShortNameTv;

  public final ScaledExcerptTextView pollTeamTrendTv;

  /**
   * Takes five ScaledExcerptTextView arguments (rank, best score, points, short name, trend) and
   * two ImageView arguments (logo, direction). Within each group a swap compiles without error, so
   * callers must keep this exact order.
   */
  public SportPollBinding(ConstraintLayout root, ImageView pollLogo, ScaledExcerptTextView pollRankTv, ScaledTagTextView pollTeamAliasTV, ScaledExcerptTextView pollTeamBestScoreTv, ImageView pollTeamDirection, ScaledExcerptTextView pollTeamPointsTv, ScaledExcerptTextView pollTeamShortNameTv, ScaledExcerptTextView pollTeamTrendTv) {
    this.root = root;
    this.pollLogo = pollLogo;
    this.pollRankTv = pollRankTv;
    this.pollTeamAliasTV = pollTeamAliasTV;
    this.pollTeamBestScoreTv = pollTeamBestScoreTv;
    this.pollTeamDirection = pollTeamDirection;
    this.pollTeamPointsTv = pollTeamPointsTv;
    this.pollTeamShortNameTv = pollTeamShortNameTv;
    this.pollTeamTrendTv = pollTeamTrendTv;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
