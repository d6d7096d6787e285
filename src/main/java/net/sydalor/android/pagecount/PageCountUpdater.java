/*
 * One-argument Kotlin lambda that copies the count of the given CountableHolder's countable into a
 * shared IntRef. The code holding that ref can read the count after the callback runs, and a null
 * holder throws.
 */
package net.sydalor.android.pagecount;

import kotlin.Unit;
import net.sydalor.android.countable.CountableHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageCountUpdater extends Lambda implements Function1 {
  public final IntRef $countRef;

  public PageCountUpdater(IntRef intRef) {
    super(1);
    this.$countRef = intRef;
  }

  @Override
  public final Object invoke(Object p1) {
    CountableHolder it2 = (CountableHolder) p1;
    Intrinsics.checkNotNullParameter(it2, "it");
    this.$countRef.element = it2.countable.getCount();
    return Unit.INSTANCE;
  }
}
