/*
 * Gives callers the inflated admin menu layout's root frame and its compose view as fields instead
 * of id lookups. inflate builds the view tree unattached, adds it to the parent only when asked,
 * and always finishes through bind, which looks up the compose view once and throws when the
 * layout lacks it.
 */
package mnn.Android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mnn.Android.R;

/**
 * View binding of res/layout/fragment_admin_menu.xml (the admin menu of the debug settings): the compose view that draws it.
 */
public final class FragmentAdminMenuBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView adminMenuComposeView;

  private FragmentAdminMenuBinding(FrameLayout rootView, ComposeView adminMenuComposeView) {
    this.rootView = rootView;
    this.adminMenuComposeView = adminMenuComposeView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentAdminMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent;
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_admin_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAdminMenuBinding bind(View rootView) {
    int id = R.id.admin_menu_compose_view;
    ComposeView adminMenuComposeView = ViewBindings.findChildViewById(rootView, id);
    if (adminMenuComposeView != null) {
      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAdminMenuBinding((FrameLayout) rootView, adminMenuComposeView);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
