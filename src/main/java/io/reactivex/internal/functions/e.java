/*
 * Supplies a new, empty HashSet on each call through one shared enum instance.
 */
package io.reactivex.internal.functions;

import java.util.HashSet;
import java.util.concurrent.Callable;

/** Provides HashSets. */
public enum e implements Callable {
  INSTANCE;

  @Override
  public final Object call() {
    return new HashSet();
  }
}
