/*
 * Inflates the page layout without attaching it and turns it into one object of typed view fields.
 * inflate checks twenty-three child IDs one after another in a nested chain. Every one must be
 * present, and the first one missing ends the chain with a NullPointerException naming its ID.
 * Four of the checked views (the app bar, the page content container, the toolbar and the toolbar
 * icons) must exist but are not kept. The inflated root, cast to CoordinatorLayout, fills both
 * rootView and rootCoordinator.
 */
package net.sydalor.android.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledBodyTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.lansano.otpublishers.headless.databinding.f;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import net.sydalor.android.views.ViewFinder;

public final class FragmentPageBinding implements ViewBinding {
  /**
   * When built by inflate, this is the same object as rootCoordinator, and getRoot returns it.
   */
  public final CoordinatorLayout rootView;

  public final ImageView alertsShortcut;

  /**
   * Holds what f.a returned for the included banner view, not the included view itself.
   */
  public final f bannerInclude;

  public final ImageView bookmark;

  /**
   * Filled from the view with ID comments_overlay_background_50_percent.
   */
  public final View commentsOverlayBackground;

  public final ImageView imageNavIcon;

  public final TextView nativeAmountOfComments;

  public final ComposeView nativeComments;

  public final ConstraintLayout nativeCommentsIcon;

  public final ImageView nativeImageComments;

  public final RecyclerView recycler;

  public final SwipeRefreshLayout refresh;

  /**
   * inflate passes the cast root here as well as to rootView.
   */
  public final CoordinatorLayout rootCoordinator;

  public final ComposeView sectionOverflow;

  public final ImageView share;

  public final ScaledHeadlineTextView textTitle;

  public final ScaledBodyTextView topStoriesDonate;

  public final ComposeView topStoriesOfflineBar;

  public final ScaledBodyTextView topStoriesSignIn;

  public final ImageView topStoriesSignOut;

  public final ComposeView trendingTopicListComposeView;

  /**
   * Stores each argument as given, with no null checks. The views are only guaranteed to exist
   * when the object is built through inflate.
   */
  public FragmentPageBinding(
      CoordinatorLayout rootView,
      ImageView alertsShortcut,
      f bannerInclude,
      ImageView bookmark,
      View commentsOverlayBackground,
      ImageView imageNavIcon,
      TextView nativeAmountOfComments,
      ComposeView nativeComments,
      ConstraintLayout nativeCommentsIcon,
      ImageView nativeImageComments,
      RecyclerView recycler,
      SwipeRefreshLayout refresh,
      CoordinatorLayout rootCoordinator,
      ComposeView sectionOverflow,
      ImageView share,
      ScaledHeadlineTextView textTitle,
      ScaledBodyTextView topStoriesDonate,
      ComposeView topStoriesOfflineBar,
      ScaledBodyTextView topStoriesSignIn,
      ImageView topStoriesSignOut,
      ComposeView trendingTopicListComposeView) {
    this.rootView = rootView;
    this.alertsShortcut = alertsShortcut;
    this.bannerInclude = bannerInclude;
    this.bookmark = bookmark;
    this.commentsOverlayBackground = commentsOverlayBackground;
    this.imageNavIcon = imageNavIcon;
    this.nativeAmountOfComments = nativeAmountOfComments;
    this.nativeComments = nativeComments;
    this.nativeCommentsIcon = nativeCommentsIcon;
    this.nativeImageComments = nativeImageComments;
    this.recycler = recycler;
    this.refresh = refresh;
    this.rootCoordinator = rootCoordinator;
    this.sectionOverflow = sectionOverflow;
    this.share = share;
    this.textTitle = textTitle;
    this.topStoriesDonate = topStoriesDonate;
    this.topStoriesOfflineBar = topStoriesOfflineBar;
    this.topStoriesSignIn = topStoriesSignIn;
    this.topStoriesSignOut = topStoriesSignOut;
    this.trendingTopicListComposeView = trendingTopicListComposeView;
  }

  public static FragmentPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing the parent with false lets the inflater use it for layout parameters without adding
    // the view to it, so the caller must attach the root itself.
    View view = inflater.inflate(R.layout.fragment_page, parent, false);
    // viewId is reassigned just before each lookup, so when a check fails it still holds the
    // missing ID. For example, if bookmark is absent, the chain falls through with viewId equal to
    // R.id.bookmark.
    int viewId = R.id.alerts_shortcut;
    final ImageView alertsShortcut = ViewFinder.findChildViewById(view, R.id.alerts_shortcut);
    if (alertsShortcut != null) {
      viewId = R.id.appBar;
      // The app bar must be present, but the binding keeps no reference to it.
      final AppBarLayout appBar = ViewFinder.findChildViewById(view, R.id.appBar);
      if (appBar != null) {
        viewId = R.id.bannerInclude;
        final View bannerInclude = ViewFinder.findChildViewById(view, R.id.bannerInclude);
        if (bannerInclude != null) {
          // f.a is called only after the included view is found, so this call never passes it
          // null.
          final f bannerIncludeBinding = f.a(bannerInclude);
          viewId = R.id.bookmark;
          final ImageView bookmark = ViewFinder.findChildViewById(view, R.id.bookmark);
          if (bookmark != null) {
            viewId = R.id.comments_overlay_background_50_percent;
            final View commentsOverlayBackground50Percent = ViewFinder.findChildViewById(view, R.id.comments_overlay_background_50_percent);
            if (commentsOverlayBackground50Percent != null) {
              viewId = R.id.imageNavIcon;
              final ImageView imageNavIcon = ViewFinder.findChildViewById(view, R.id.imageNavIcon);
              if (imageNavIcon != null) {
                viewId = R.id.native_amount_of_comments;
                final TextView nativeAmountOfComments = ViewFinder.findChildViewById(view, R.id.native_amount_of_comments);
                if (nativeAmountOfComments != null) {
                  viewId = R.id.native_comments;
                  final ComposeView nativeComments = ViewFinder.findChildViewById(view, R.id.native_comments);
                  if (nativeComments != null) {
                    viewId = R.id.native_comments_icon;
                    final ConstraintLayout nativeCommentsIcon = ViewFinder.findChildViewById(view, R.id.native_comments_icon);
                    if (nativeCommentsIcon != null) {
                      viewId = R.id.native_image_comments;
                      final ImageView nativeImageComments = ViewFinder.findChildViewById(view, R.id.native_image_comments);
                      if (nativeImageComments != null) {
                        viewId = R.id.page_content_container;
                        // This view is required like the others but is not stored.
                        final ConstraintLayout pageContentContainer = ViewFinder.findChildViewById(view, R.id.page_content_container);
                        if (pageContentContainer != null) {
                          viewId = R.id.recycler;
                          final RecyclerView recycler = ViewFinder.findChildViewById(view, R.id.recycler);
                          if (recycler != null) {
                            viewId = R.id.refresh;
                            final SwipeRefreshLayout refresh = ViewFinder.findChildViewById(view, R.id.refresh);
                            if (refresh != null) {
                              // The cast is reached only after the earlier lookups succeed, and it
                              // assumes the layout's root is a CoordinatorLayout. Any other root
                              // type throws ClassCastException instead of the missing-view error.
                              final CoordinatorLayout rootCoordinator = (CoordinatorLayout) view;
                              viewId = R.id.section_overflow;
                              final ComposeView sectionOverflow = ViewFinder.findChildViewById(view, R.id.section_overflow);
                              if (sectionOverflow != null) {
                                viewId = R.id.share;
                                final ImageView share = ViewFinder.findChildViewById(view, R.id.share);
                                if (share != null) {
                                  viewId = R.id.textTitle;
                                  final ScaledHeadlineTextView textTitle = ViewFinder.findChildViewById(view, R.id.textTitle);
                                  if (textTitle != null) {
                                    viewId = R.id.toolbar;
                                    // The toolbar and the toolbar icons below are checked but not
                                    // stored.
                                    final Toolbar toolbar = ViewFinder.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                      viewId = R.id.toolbar_icons;
                                      final LinearLayout toolbarIcons = ViewFinder.findChildViewById(view, R.id.toolbar_icons);
                                      if (toolbarIcons != null) {
                                        viewId = R.id.top_stories_donate;
                                        final ScaledBodyTextView topStoriesDonate = ViewFinder.findChildViewById(view, R.id.top_stories_donate);
                                        if (topStoriesDonate != null) {
                                          viewId = R.id.top_stories_offline_bar;
                                          final ComposeView topStoriesOfflineBar = ViewFinder.findChildViewById(view, R.id.top_stories_offline_bar);
                                          if (topStoriesOfflineBar != null) {
                                            viewId = R.id.top_stories_sign_in;
                                            final ScaledBodyTextView topStoriesSignIn = ViewFinder.findChildViewById(view, R.id.top_stories_sign_in);
                                            if (topStoriesSignIn != null) {
                                              viewId = R.id.top_stories_sign_out;
                                              final ImageView topStoriesSignOut = ViewFinder.findChildViewById(view, R.id.top_stories_sign_out);
                                              if (topStoriesSignOut != null) {
                                                viewId = R.id.trending_topic_list_compose_view;
                                                final ComposeView trendingTopicListComposeView = ViewFinder.findChildViewById(view, R.id.trending_topic_list_compose_view);
                                                if (trendingTopicListComposeView != null) {
                                                  // The root appears twice in this list, as rootView
                                                  // and as rootCoordinator. The argument order must
                                                  // match the constructor's parameter order, because
                                                  // several neighbouring parameters share a type and a
                                                  // swap would still compile.
                                                  return new FragmentPageBinding(
                                                      rootCoordinator, alertsShortcut, bannerIncludeBinding, bookmark, commentsOverlayBackground50Percent, imageNavIcon, nativeAmountOfComments,
                                                      nativeComments, nativeCommentsIcon, nativeImageComments, recycler, refresh, rootCoordinator, sectionOverflow, share, textTitle, topStoriesDonate,
                                                      topStoriesOfflineBar, topStoriesSignIn, topStoriesSignOut, trendingTopicListComposeView
                                                  );
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName turns the numeric ID into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
  }

  @Override
  public View getRoot() {
    // Returns the inflated CoordinatorLayout when the binding came from inflate.
    return rootView;
  }
}
