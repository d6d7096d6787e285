/*
 * A b0 subclass tagged with kind; O() returns ys0.m.b for every kind, and the constructor
 * null-checks module and fqName only when kind is 1.
 */
package net.sydalor.android.builtins;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.pr0.y;
import net.sydalor.android.sr0.b0;

public final class PackageFragment extends b0 {
  public final int kind;

  @Override
  public final net.sydalor.android.ys0.n O() {
    switch (this.kind) {
      case 0:
        return net.sydalor.android.ys0.m.b;
      default:
        return net.sydalor.android.ys0.m.b;
    }
  }

  public PackageFragment(y module, net.sydalor.android.os0.c fqName, int kind) {
    super(module, fqName);
    this.kind = kind;
    switch (kind) {
      // These checks run after super(module, fqName) has already received both values.
      case 1:
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        break;
    }
  }
}
