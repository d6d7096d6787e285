/*
 * Kotlin function-reference object that stands for CollectionsKt.isNotEmpty and exposes it as a
 * Function1 taking a List and returning a Boolean.
 */
package net.sydalor.android.identification;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to CollectionsKt.isNotEmpty.
 */
public final class NonEmptyCheck extends FunctionReference implements Function1 {
    /**
     * Shared single instance. The owner, name and signature passed to FunctionReference identify
     * the referenced function.
     */
    public static final NonEmptyCheck nonEmptyCheck = new NonEmptyCheck(1, CollectionsKt.class, "isNotEmpty", "isNotEmpty(Ljava/util/Collection;)Z", 1);

    public NonEmptyCheck(int i, Class p1, String str, String cls, int i2) {
        super(i, p1, str, cls, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        List list = (List) p0;
        // A null list throws here instead of returning false.
        Intrinsics.checkNotNullParameter(list, "p0");
        return !((Collection) list).isEmpty();
    }
}
