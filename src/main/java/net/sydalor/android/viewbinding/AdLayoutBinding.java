/*
 * Wraps an already inflated ad layout so its views can be reached as typed fields. bind checks the
 * one required child and fails fast when it is absent.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import net.sydalor.android.views.ViewFinder;

public final class AdLayoutBinding implements ViewBinding {
  /**
   * This is the same object as innerLayout, because bind passes the cast root for both.
   */
  public final ConstraintLayout rootView;

  public final RelativeLayout adLayout;

  public final ConstraintLayout innerLayout;

  public AdLayoutBinding(ConstraintLayout rootView, RelativeLayout adLayout,
      ConstraintLayout innerLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.innerLayout = innerLayout;
  }

  public static AdLayoutBinding bind(View view) {
    final RelativeLayout adLayout = ViewFinder.findChildViewById(view, R.id.adLayout);
    if (adLayout == null) {
      // getResourceName turns the numeric ID into its resource name for the message, so a layout
      // without adLayout fails here with a readable error.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.adLayout)));
    }
    // The cast runs only after adLayout is found, and it assumes the root itself is a
    // ConstraintLayout.
    final ConstraintLayout innerLayout = (ConstraintLayout) view;
    return new AdLayoutBinding(innerLayout, adLayout, innerLayout);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
