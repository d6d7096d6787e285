/*
 * Holds the main promo row's image, title, description and time label along with its layouts. The
 * constructor only stores the given references, and getRoot returns rootView, so the ViewBinding
 * consumer sees the outer layout.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the list_d_main_promo layout that MainPromoItem binds; built by the row's
 * initializeViewBinding once every view is found.
 */
public final class MainPromoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScaledTagTextView helperTextTimeAgo;

  /**
   * ShapeableImageView is the Material image view that supports shaped corners.
   */
  public final ShapeableImageView imageMain;

  /**
   * root and rootView are separate ConstraintLayout parameters; despite its name, root is not what
   * getRoot returns.
   */
  public final ConstraintLayout root;

  public final ScaledExcerptTextView textDescription;

  public final ScaledExcerptTextView textTitle;

  public MainPromoBinding(ConstraintLayout rootView, ScaledTagTextView helperTextTimeAgo, ShapeableImageView imageMain, ConstraintLayout root, ScaledExcerptTextView textDescription, ScaledExcerptTextView textTitle) {
    this.rootView = rootView;
    this.helperTextTimeAgo = helperTextTimeAgo;
    this.imageMain = imageMain;
    this.root = root;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
