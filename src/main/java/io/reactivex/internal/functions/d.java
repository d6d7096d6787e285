package io.reactivex.internal.functions;

import android.view.accessibility.AccessibilityNodeInfo;

import io.reactivex.functions.Predicate;

/** Matches values equal to the one given at construction. */
public final class d implements Predicate {
  /** The value to compare against. */
  public final Object b;

  /**
   * The predicate keeps this reference and compares it on every test; a null value makes a
   * predicate that matches only null.
   */
  public d(Object value) {
    this.b = value;
  }

  @Override
  public boolean test(Object t) {
    // Null-safe equality: t's equals decides, and a null t matches only a null b.
    return i.a(t, b);
  }

  /**
   * Wraps a new {@code CollectionItemInfo} for the given row and column position. The list is
   * 0-indexed; the heading flag is always false.
   *
   * @param rowIndexArg The 0-indexed row index at which this item is located.
   * @param rowSpanArg The number of rows compressed into this item.
   * @param columnIndexArg The 0-indexed column index at which this item is located.
   * @param columnSpanArg The number of columns compressed into this item.
   * @param selectedArg Whether the item is selected.
   */
  public static d a(
      int rowIndexArg,
      int rowSpanArg,
      boolean selectedArg,
      int columnIndexArg,
      int columnSpanArg) {
    // Callers pass selected third, but obtain takes it last, after both column arguments and the
    // heading flag.
    return new d(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndexArg,
              rowSpanArg,
              columnIndexArg,
              columnSpanArg,
              /* heading= */ false,
              selectedArg));
  }
}
