/*
 * Supplies one of two values for a BuiltInsCustomizer, chosen by caseIndex: case 0 returns
 * whatever the module's f_2.e() gives, and any other index builds a list of qr0.i values. That
 * list holds one qr0.i for mr0.m.m whose arguments are a fixed message string, a nested qr0.i for
 * mr0.m.o wrapped in ts0.a, and the enum entry WARNING of the class id made from mr0.m.n_2.
 */
package net.sydalor.android.builtins;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class DeprecatedAnnotations extends Lambda implements kotlin.jvm.functions.Function0 {
  public final int caseIndex;
  public final BuiltInsCustomizer owner;

  public DeprecatedAnnotations(BuiltInsCustomizer owner, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    int i = this.caseIndex;
    BuiltInsCustomizer customizer = this.owner;
    switch (i) {
      case 0:
        return customizer.module.f_2.e();
      default:
        net.sydalor.android.mr0.h builtIns = customizer.module.f_2;
        net.sydalor.android.os0.f name = net.sydalor.android.qr0.d.a;
        // Fails fast if customizer.module.f_2 is null, before any value is built.
        Intrinsics.checkNotNullParameter(builtIns, "<this>");
        Pair[] pairs = new Pair[2];
        net.sydalor.android.os0.c fqName = net.sydalor.android.mr0.m.o;
        net.sydalor.android.os0.f name2 = net.sydalor.android.qr0.d.d;
        // replaceWith gets two arguments, an empty string under qr0.d.d and a ts0.b of an empty
        // list and a j5.k under qr0.d.e; it is then used only as the value stored under qr0.d.b.
        pairs[0] = new Pair(name2, new net.sydalor.android.ts0.w(""));
        net.sydalor.android.os0.f name3 = net.sydalor.android.qr0.d.e;
        List emptyList = CollectionsKt.emptyList();
        net.sydalor.android.j5.k typeLambda = new net.sydalor.android.j5.k(builtIns, 21);
        pairs[1] = new Pair(name3, new net.sydalor.android.ts0.b(emptyList, typeLambda));
        Map mapOf = MapsKt.mapOf(pairs);
        net.sydalor.android.qr0.i replaceWith = new net.sydalor.android.qr0.i(builtIns, fqName, mapOf);
        Pair[] pairs2 = new Pair[3];
        net.sydalor.android.os0.c fqName2 = net.sydalor.android.mr0.m.m;
        net.sydalor.android.os0.f name4 = net.sydalor.android.qr0.d.a;
        pairs2[0] =
            new Pair(
                name4,
                new net.sydalor.android.ts0.w(
                    "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version"));
        net.sydalor.android.os0.f name5 = net.sydalor.android.qr0.d.b;
        // The ts0.a value wraps the replaceWith qr0.i, so one qr0.i nests inside the other's
        // argument map.
        pairs2[1] = new Pair(name5, new net.sydalor.android.ts0.a((Object) replaceWith));
        net.sydalor.android.os0.f name6 = net.sydalor.android.qr0.d.c;
        net.sydalor.android.os0.b enumClassId =
            net.sydalor.android.os0.b.j(net.sydalor.android.mr0.m.n_2);
        net.sydalor.android.os0.f entryName = net.sydalor.android.os0.f.e("WARNING");
        pairs2[2] = new Pair(name6, new net.sydalor.android.ts0.i(enumClassId, entryName));
        Map mapOf2 = MapsKt.mapOf(pairs2);
        List listOf =
            CollectionsKt.listOf(new net.sydalor.android.qr0.i(builtIns, fqName2, mapOf2));
        Intrinsics.checkNotNullParameter(listOf, "annotations");
        // With the single element built above, the list is non-empty, so a qr0.h wrapping it is
        // returned.
        return listOf.isEmpty()
            ? net.sydalor.android.qr0.f.a
            : new net.sydalor.android.qr0.h(listOf, 0);
    }
  }
}
