package net.sydalor.android.ads4;

import android.view.View;

import java.util.Collections;
import java.util.Set;

/** {@link AdInfo} whose result is always built from an empty set. */
public final class VisibleViewTracker extends AdInfo {
  public VisibleViewTracker(View view, AdWebView adWebView, ViewContext context, CallerContext callerContext) {
    super(view, adWebView, context, callerContext);
  }

  @Override
  public final SetWrapper buildEmptyResult(Set items) {
    return new SetWrapper(Collections.emptySet());
  }
}
