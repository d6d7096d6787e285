package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

/**
 * Holds the views of the local_news_setup_list_item layout, the prompt row that asks for a
 * location (listitems.MultiTypeAdapter, view type 1); built by the row's initializeViewBinding
 * once every view is found.
 */
public final class LocalNewsSetupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final Button setUpButton;

  public final ScaledExcerptTextView textPrompt;

  public LocalNewsSetupBinding(ConstraintLayout rootView, ConstraintLayout container, Button setUpButton, ScaledExcerptTextView textPrompt) {
    this.rootView = rootView;
    this.container = container;
    this.setUpButton = setUpButton;
    this.textPrompt = textPrompt;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
