/*
 * Implements the d, c and j callbacks of net.sydalor.android.ot0.l in three modes chosen by tag,
 * each keeping its result in the mutable state object. Tag 0 looks up a signature in the IndexMap
 * sets and records a Visibility2, tag 1 flags whether the Function1 in value ever returned true,
 * and tag 2 keeps the first element that Function1 accepts. In each mode d returns true only while
 * no result has been recorded, and j reads that result back.
 */
package net.sydalor.android.builtins;

import java.io.Serializable;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClassFilter extends net.sydalor.android.ot0.l {
  public final int tag;
  public final Object value;
  public final Serializable state;

  public ClassFilter(Object value, Serializable state, int tag) {
    super();
    this.tag = tag;
    this.value = value;
    this.state = state;
  }

  @Override
  public final boolean d(Object o) {
    switch (this.tag) {
      case 0:
        net.sydalor.android.pr0.e descriptor = (net.sydalor.android.pr0.e) o;
        ObjectRef visibility = (ObjectRef) this.state;
        Intrinsics.checkNotNullParameter(descriptor, "javaClassDescriptor");
        String signature = net.sydalor.android.hy0.e.A(descriptor, (String) this.value);
        // The sets are checked in the order hidden, visible, dropped, so a signature in several
        // sets takes the first match; one in none leaves the element as it was.
        if (IndexMap.hiddenSignatures.contains(signature)) {
          visibility.element = Visibility2.HIDDEN;
        } else if (IndexMap.visibleSignatures.contains(signature)) {
          visibility.element = Visibility2.VISIBLE;
        } else if (IndexMap.droppedSignatures.contains(signature)) {
          visibility.element = Visibility2.DROP;
        }
        return visibility.element == null;
      case 1:
        boolean[] found = (boolean[]) this.state;
        if (((Boolean) ((kotlin.jvm.functions.Function1) this.value).invoke(o)).booleanValue()) {
          found[0] = true;
        }
        return !found[0];
      default:
        Intrinsics.checkNotNullParameter((net.sydalor.android.pr0.c) o, "current");
        return ((ObjectRef) this.state).element == null;
    }
  }

  @Override
  public void c(Object o) {
    switch (this.tag) {
      case 2:
        net.sydalor.android.pr0.c current = (net.sydalor.android.pr0.c) o;
        Intrinsics.checkNotNullParameter(current, "current");
        ObjectRef ref = (ObjectRef) this.state;
        // Only the first accepted element is kept; once ref is set, the predicate is no longer
        // called.
        if (ref.element == null
            && ((Boolean) ((kotlin.jvm.functions.Function1) this.value).invoke(current)).booleanValue()) {
          ref.element = current;
          break;
        }
    }
  }

  @Override
  public final Object j() {
    switch (this.tag) {
      case 0:
        Visibility2 visibility = (Visibility2) ((ObjectRef) this.state).element;
        // A null element means no set matched, which is reported as NOT_CONSIDERED rather than
        // null.
        return visibility == null ? Visibility2.NOT_CONSIDERED : visibility;
      case 1:
        return ((boolean[]) this.state)[0];
      default:
        return (net.sydalor.android.pr0.c) ((ObjectRef) this.state).element;
    }
  }

  /**
   * Shortcut for tag 2, where ref receives the first match and predicate tests each element passed
   * to c.
   */
  public ClassFilter(ObjectRef ref, kotlin.jvm.functions.Function1 predicate) {
    super();
    this.tag = 2;
    this.state = ref;
    this.value = (Lambda) predicate;
  }
}
