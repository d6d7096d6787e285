/*
 * Builds the main screen's binding from the activity_main layout. inflate creates the layout with
 * no parent and hands its root to bind. bind then looks up the eleven child views by ID in a fixed
 * order and stops at the first one it cannot find. It wraps the notification banner's view in its
 * own AlertBannerIncludeBinding before it continues. Only when every lookup succeeds does it call
 * the constructor, which stores the views without checking them.
 */
package net.sydalor.android.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import mnn.Android.R;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.views.ViewFinder;

/**
 * Holds the views of the activity_main layout of MainActivity, looked up once by inflate. Every
 * field is non-null when built through inflate.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns. bind casts the view it is given to FrameLayout, so the
   * layout's root must be a FrameLayout.
   */
  public final FrameLayout root;

  public final FrameLayout commentsContainer;

  public final ComposeView contentView;

  public final ComposeView headerView;

  public final MotionLayout mainMl;

  public final BottomNavigationView bottomNavigation;

  public final FragmentContainerView navHostFragmentActivityMain;

  public final FrameLayout noInternetFragment;

  /**
   * A nested binding around the view found at R.id.notification_binding. Its root and its
   * alertBanner are the same ConstraintLayout.
   */
  public final AlertBannerIncludeBinding notificationBinding;

  public final FrameLayout overlayContainer;

  public final FrameLayout snackbarContainer;

  /**
   * Kept as a plain View with no cast, so any view type at that ID binds.
   */
  public final View topStoriesOverlayBackground50Percent;

  /**
   * The parameters are not in field order: bottomNavigation comes second, right after root.
   * Callers must match this order. Nothing here checks for null; only bind guarantees non-null
   * views.
   */
  public ActivityMainBinding(
      FrameLayout root,
      BottomNavigationView bottomNavigation,
      FrameLayout commentsContainer,
      ComposeView contentView,
      ComposeView headerView,
      MotionLayout mainMl,
      FragmentContainerView navHostFragmentActivityMain,
      FrameLayout noInternetFragment,
      AlertBannerIncludeBinding notificationBinding,
      FrameLayout overlayContainer,
      FrameLayout snackbarContainer,
      View topStoriesOverlayBackground50Percent) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
    this.commentsContainer = commentsContainer;
    this.contentView = contentView;
    this.headerView = headerView;
    this.mainMl = mainMl;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.noInternetFragment = noInternetFragment;
    this.notificationBinding = notificationBinding;
    this.overlayContainer = overlayContainer;
    this.snackbarContainer = snackbarContainer;
    this.topStoriesOverlayBackground50Percent = topStoriesOverlayBackground50Percent;
  }

  /**
   * With a null parent and attachToRoot false, the root's own layout_ attributes are not applied
   * until the caller attaches the view.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  /**
   * Looks up each bound view; the first missing one is named in the exception.
   */
  public static ActivityMainBinding bind(View view) {
    // viewId is updated before each lookup, so when the chain falls through it holds the ID that
    // was missing. For example, if comments_container is absent, the throw names
    // R.id.comments_container. A view found with the wrong type fails at its cast with
    // ClassCastException instead.
    int viewId = R.id.bottom_navigation;
    final BottomNavigationView bottomNavigation = (BottomNavigationView) ViewFinder.findChildViewById(view, R.id.bottom_navigation);
    if (bottomNavigation != null) {
      viewId = R.id.comments_container;
      final FrameLayout commentsContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.comments_container);
      if (commentsContainer != null) {
        viewId = R.id.content_view;
        final ComposeView contentView = (ComposeView) ViewFinder.findChildViewById(view, R.id.content_view);
        if (contentView != null) {
          viewId = R.id.header_view;
          final ComposeView headerView = (ComposeView) ViewFinder.findChildViewById(view, R.id.header_view);
          if (headerView != null) {
            viewId = R.id.main_ml;
            final MotionLayout mainMl = (MotionLayout) ViewFinder.findChildViewById(view, R.id.main_ml);
            if (mainMl != null) {
              viewId = R.id.nav_host_fragment_activity_main;
              final FragmentContainerView navHost = (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.nav_host_fragment_activity_main);
              if (navHost != null) {
                viewId = R.id.noInternetFragment;
                final FrameLayout noInternetFragment = (FrameLayout) ViewFinder.findChildViewById(view, R.id.noInternetFragment);
                if (noInternetFragment != null) {
                  viewId = R.id.notification_binding;
                  // The banner view is taken as a plain View. AlertBannerIncludeBinding.bind then
                  // casts it to ConstraintLayout, and that cast throws ClassCastException rather
                  // than the NullPointerException below.
                  final View notificationView = ViewFinder.findChildViewById(view, R.id.notification_binding);
                  if (notificationView != null) {
                    final AlertBannerIncludeBinding notificationBinding = AlertBannerIncludeBinding.bind(notificationView);
                    viewId = R.id.overlay_container;
                    final FrameLayout overlayContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.overlay_container);
                    if (overlayContainer != null) {
                      viewId = R.id.snackbar_container;
                      final FrameLayout snackbarContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.snackbar_container);
                      if (snackbarContainer != null) {
                        viewId = R.id.top_stories_overlay_background_50_percent;
                        final View overlayBackground = ViewFinder.findChildViewById(view, R.id.top_stories_overlay_background_50_percent);
                        if (overlayBackground != null) {
                          // The root cast happens only after all eleven lookups have passed.
                          return new ActivityMainBinding((FrameLayout) view, bottomNavigation, commentsContainer, contentView, headerView, mainMl, navHost, noInternetFragment, notificationBinding, overlayContainer, snackbarContainer, overlayBackground);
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
    // Reached only after a null lookup. getResourceName returns the full package:id/name form of
    // the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
