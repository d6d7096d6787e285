/*
 * Serves values per fqName through packageFragments, a function the storage manager builds from an
 * r callback and whose c map b reads directly. a passes that function's result to ot0.l.b together
 * with the caller's list, b reports whether no d0 exists for the name, and p answers with an empty
 * set whatever the filter. createClassDescriptor is the loading path: it opens a stream only for
 * names accepted by fqName.h(mr0.n.j) and turns it into a ct0.c via c20.b.o.
 */
package net.sydalor.android.builtins;

import com.lansano.otpublishers.headless.UI.fragment.r;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.pr0.d0;
import net.sydalor.android.pr0.g0;
import net.sydalor.android.sr0.z;

public final class PackageFragmentProvider implements g0 {
  public final z module;
  public final net.sydalor.android.et0.j packageFragments;
  public com.lansano.otpublishers.headless.UI.UIProperty.o sourceCache;
  public final net.sydalor.android.et0.l storageManager;

  public PackageFragmentProvider(
      net.sydalor.android.et0.l storageManager, net.sydalor.android.ur0.c finder, z module) {
    this.storageManager = storageManager;
    this.module = module;
    this.packageFragments = storageManager.d(new r(this, 6));
  }

  @Override
  public final void a(net.sydalor.android.os0.c fqName, ArrayList arrayList) {
    Intrinsics.checkNotNullParameter(fqName, "fqName");
    net.sydalor.android.ot0.l.b(arrayList, this.packageFragments.invoke(fqName));
  }

  @Override
  public final boolean b(net.sydalor.android.os0.c fqName) {
    d0 fragment;
    Intrinsics.checkNotNullParameter(fqName, "fqName");
    net.sydalor.android.et0.j fragments = this.packageFragments;
    Object cached = fragments.c.get(fqName);
    net.sydalor.android.et0.k computing = net.sydalor.android.et0.k.COMPUTING;
    // A finished cached value is reused; an absent entry or the COMPUTING marker makes b load
    // directly through createClassDescriptor, so this check never goes through invoke for an
    // unfinished name.
    if (cached != null && cached != computing) {
      fragment = (d0) fragments.invoke(fqName);
    } else {
      fragment = createClassDescriptor(fqName);
    }
    return fragment == null;
  }

  public final net.sydalor.android.ct0.c createClassDescriptor(net.sydalor.android.os0.c fqName) {
    InputStream stream;
    Intrinsics.checkNotNullParameter(fqName, "fqName");
    if (!fqName.h(net.sydalor.android.mr0.n.j)) {
      stream = null;
    } else {
      // getClass() throws NullPointerException if ct0.a.m is null, before the path is built.
      net.sydalor.android.ct0.a.m.getClass();
      String path = net.sydalor.android.ct0.a.a(fqName);
      stream = net.sydalor.android.ct0.d.x(path);
    }
    if (stream != null) {
      return net.sydalor.android.c20.b.o(fqName, this.storageManager, this.module, stream);
    }
    return null;
  }

  @Override
  public final Collection p(net.sydalor.android.os0.c fqName, kotlin.jvm.functions.Function1 nameFilter) {
    Intrinsics.checkNotNullParameter(fqName, "fqName");
    return (Collection) SetsKt.emptySet();
  }
}
