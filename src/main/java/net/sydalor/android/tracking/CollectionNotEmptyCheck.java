/*
 * Wraps Kotlin's Collection isNotEmpty as a one-argument function object, shared through instance;
 * invoke returns Boolean.TRUE exactly when the collection has at least one element.
 */
package net.sydalor.android.tracking;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionNotEmptyCheck extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the owner, name and JVM signature describe the referenced function to the
     * function-reference base class.
     */
    public static final CollectionNotEmptyCheck instance = new CollectionNotEmptyCheck(1, CollectionsKt.class, "isNotEmpty", "isNotEmpty(Ljava/util/Collection;)Z", 1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // A non-collection argument fails this cast; null passes it and is then rejected by the
        // check below.
        Collection collection = (Collection) p0;
        Intrinsics.checkNotNullParameter(collection, "p0");
        return Boolean.valueOf(!collection.isEmpty());
    }

    public CollectionNotEmptyCheck(int i, Class owner, String name, String signature, int flags) {
        super(i, owner, name, signature, flags);
    }
}
