/*
 * Inflates or binds the overrides screen's layout and checks that its one required child, the
 * compose view, is present. inflate delegates to bind, and bind is the only path that builds an
 * instance. The private constructor means an instance always holds a found compose view and a
 * FrameLayout root.
 */
package net.sydalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mnn.Android.R;

/**
 * View binding of res/layout/fragment_feature_flag_overrides.xml (the feature-flag overrides screen of the debug settings): the compose view that draws it.
 */
public final class FragmentFeatureFlagOverridesBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView featureFlagOverridesComposeView;

  /**
   * Private, so every instance comes from bind after its lookup succeeds.
   */
  private FragmentFeatureFlagOverridesBinding(FrameLayout rootView, ComposeView featureFlagOverridesComposeView) {
    this.rootView = rootView;
    this.featureFlagOverridesComposeView = featureFlagOverridesComposeView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFeatureFlagOverridesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. Adding the
    // view afterwards only when asked keeps the choice of attaching with the caller.
    View root = inflater.inflate(R.layout.fragment_feature_flag_overrides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFeatureFlagOverridesBinding bind(View rootView) {
    int id = R.id.feature_flag_overrides_compose_view;
    ComposeView featureFlagOverridesComposeView = ViewBindings.findChildViewById(rootView, id);
    if (featureFlagOverridesComposeView != null) {
      // The root must be a FrameLayout; any other view type fails this cast.
      return new FragmentFeatureFlagOverridesBinding((FrameLayout) rootView, featureFlagOverridesComposeView);
    }
    // getResourceName gives the id in the form "package:id/feature_flag_overrides_compose_view",
    // so the exception names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
