package io.reactivex.internal.functions;

import java.util.Comparator;

/** Compares objects by their natural ordering via rawtype force-cast to Comparable. */
public enum g implements Comparator {
  @SuppressWarnings("rawtypes")
  INSTANCE;

  @SuppressWarnings("unchecked")
  @Override
  public final int compare(Object a, Object b) {
    // A non-Comparable a throws ClassCastException and a null a throws NullPointerException.
    return ((Comparable) a).compareTo(b);
  }
}
