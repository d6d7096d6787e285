/*
 * Inflates and binds the non-news web screen, a toolbar above a TraceableWebView held in a
 * FrameLayout. inflate creates the layout and passes it to bind. bind resolves each required child
 * in a fixed order and stops at the first one missing, and the constructor then just stores what
 * bind found.
 */
package net.sydalor.android.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lansano.otpublishers.headless.databinding.b;
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;

import mnn.Android.R;
import net.sydalor.android.views.ViewFinder;

/**
 * Binding of non_news_web_fragment: the toolbar (back icon and title, bound like the other
 * screens' layoutToolbar) over the web view and the container behind it.
 */
public final class NonNewsWebFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final b layoutToolbar;
  public final TraceableWebView webViewContent;
  public final FrameLayout webviewContainer;

  public NonNewsWebFragmentBinding(LinearLayout rootView, b layoutToolbar, TraceableWebView webViewContent, FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.webViewContent = webViewContent;
    this.webviewContainer = webviewContainer;
  }

  public static NonNewsWebFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The view is
    // added by hand afterwards only when attachToParent is true, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.non_news_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds an inflated layout; the first missing view is named in the exception. */
  public static NonNewsWebFragmentBinding bind(View view) {
    // id is reassigned before each lookup, so on failure it holds the view that was missing: if
    // the toolbar is found but not the web view, the message names webViewContent.
    int id = R.id.layoutToolbar;
    View toolbar = ViewFinder.findChildViewById(view, id);
    if (toolbar != null) {
      b layoutToolbar = b.a(toolbar);
      id = R.id.webViewContent;
      TraceableWebView webViewContent = (TraceableWebView) ViewFinder.findChildViewById(view, id);
      if (webViewContent != null) {
        id = R.id.webviewContainer;
        FrameLayout webviewContainer = (FrameLayout) ViewFinder.findChildViewById(view, id);
        if (webviewContainer != null) {
          // The root must be a LinearLayout and each child must be of its cast type, or a
          // ClassCastException is thrown.
          return new NonNewsWebFragmentBinding((LinearLayout) view, layoutToolbar, webViewContent, webviewContainer);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
