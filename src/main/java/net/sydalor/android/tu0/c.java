package net.sydalor.android.tu0;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.compose6.t1;

public final class c extends net.sydalor.android.xu0.b {
    public final net.sydalor.android.gr0.d a;
    public List b;
    public final Object c;

    public c(net.sydalor.android.gr0.d baseClass) {
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        this.a = baseClass;
        this.b = CollectionsKt.emptyList();
        // The object behind c is built on first use by a() and cast to lq0.g there, so its type
        // must match.
        this.c = t1.y(LazyThreadSafetyMode.PUBLICATION, new net.sydalor.android.od.d(this, 17));
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        return (kotlinx.serialization.descriptors.SerialDescriptor) ((kotlin.Lazy) this.c).getValue();
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        return (kotlinx.serialization.descriptors.SerialDescriptor) ((kotlin.Lazy) this.c).getValue();
    }

    @Override
    public final net.sydalor.android.gr0.d g() {
        return this.a;
    }

    @Override
    public final String toString() {
        String kClass = this.a.toString();
        StringBuilder sb = new StringBuilder("kotlinx.serialization.PolymorphicSerializer(baseClass: ");
        sb.append(kClass);
        sb.append(')');
        return sb.toString();
    }

    public c(net.sydalor.android.gr0.d baseClass, Annotation[] annotations) {
        this(baseClass);
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        // asList wraps the array without copying, so later writes to annotations show through b.
        this.b = ArraysKt.asList(annotations);
    }
}
