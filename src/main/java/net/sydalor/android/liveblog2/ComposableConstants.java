/*
 * Holds one Compose lambda created at class load: a DispatchLambda built with 16, wrapped
 * untracked under a fixed key.
 */
package net.sydalor.android.liveblog2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks5.DispatchLambda;

public abstract class ComposableConstants {
  public static final ComposableLambdaImpl DEFAULT_CONTENT;

  static {
    DispatchLambda dispatchLambda = new DispatchLambda(16);
    DEFAULT_CONTENT = new ComposableLambdaImpl(1448592798, false, dispatchLambda);
  }
}
