package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

/**
 * Holds the views of the article_hub_item layout (a hub promo row) that HubRowItem binds; root and
 * rootView are the same layout, as the row builds it.
 */
public final class PromoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout root;

  public final ScaledTagTextView helperTextTimeAgo;

  public final ImageView imageIv;

  public final ScaledExcerptTextView textTv;

  public PromoBinding(ConstraintLayout rootView, ConstraintLayout root, ScaledTagTextView helperTextTimeAgo, ImageView imageIv, ScaledExcerptTextView textTv) {
    this.rootView = rootView;
    this.root = root;
    this.helperTextTimeAgo = helperTextTimeAgo;
    this.imageIv = imageIv;
    this.textTv = textTv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
