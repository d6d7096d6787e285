/*
 * Binds an inflated carousel layout by checking four child IDs in turn and collecting the typed
 * views into one object. Each lookup must succeed before the next one runs, and the first missing
 * view stops the chain and puts its ID in the exception message. The root view also fills
 * containerLayout, and the nested scroll host is required but not kept.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.ui.article.presentation.ui.NestedScrollableHost;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import net.sydalor.android.views.ViewFinder;

public final class CarouselBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ViewPager2 carouselViewPager;

  public final LinearLayout containerLayout;

  public final ScaledExcerptTextView description;

  public final ScaledHeadlineTextView title;

  public CarouselBinding(LinearLayout rootView, ViewPager2 carouselViewPager,
      LinearLayout containerLayout, ScaledExcerptTextView description,
      ScaledHeadlineTextView title) {
    this.rootView = rootView;
    this.carouselViewPager = carouselViewPager;
    this.containerLayout = containerLayout;
    this.description = description;
    this.title = title;
  }

  public static CarouselBinding bind(View view) {
    // viewId always holds the ID currently being looked up, so after a failed check it still names
    // that view for the exception below. For example, if descriptionTv is absent, the chain falls
    // through with viewId equal to R.id.descriptionTv.
    int viewId = R.id.carrouselVp;
    final ViewPager2 carouselViewPager = ViewFinder.findChildViewById(view, R.id.carrouselVp);
    if (carouselViewPager != null) {
      final LinearLayout containerLayout = (LinearLayout) view;
      viewId = R.id.descriptionTv;
      final ScaledExcerptTextView description = ViewFinder.findChildViewById(view, R.id.descriptionTv);
      if (description != null) {
        viewId = R.id.nestedViewPagerHost;
        // The host must exist for bind to succeed, yet the binding holds no reference to it.
        final NestedScrollableHost nestedViewPagerHost = ViewFinder.findChildViewById(view, R.id.nestedViewPagerHost);
        if (nestedViewPagerHost != null) {
          viewId = R.id.titleTv;
          final ScaledHeadlineTextView title = ViewFinder.findChildViewById(view, R.id.titleTv);
          if (title != null) {
            return new CarouselBinding(containerLayout, carouselViewPager, containerLayout, description, title);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
