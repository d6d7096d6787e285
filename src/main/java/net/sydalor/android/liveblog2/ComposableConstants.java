package net.sydalor.android.liveblog2;

import net.sydalor.android.callbacks2.h;
import net.sydalor.android.callbacks5.DispatchLambda;

public abstract class ComposableConstants {
  public static final h DEFAULT_CONTENT;

  static {
    DispatchLambda dispatchLambda = new DispatchLambda(16);
    // Created once at class load and shared by every user of DEFAULT_CONTENT.
    DEFAULT_CONTENT = new h(1448592798, dispatchLambda, false);
  }
}
